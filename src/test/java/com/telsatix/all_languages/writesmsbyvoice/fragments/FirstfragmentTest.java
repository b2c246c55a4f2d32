/*
 * Robolectric tests of Firstfragment's buttons, each starting MainActivity fresh through start,
 * which returns the input field. click performs a click and then idles the main looper, so posted
 * work and toasts finish before the checks. The tests cover dictation through the speech
 * recognizer, backspace, copy and paste, sharing, speaking text through TextToSpeech or a streamed
 * audio address, and saving notes to DatabaseHelper. They also cover the save path when an
 * interstitial ad is already loaded.
 */
package com.telsatix.all_languages.writesmsbyvoice.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telsatix.all_languages.writesmsbyvoice.MainActivity;
import com.telsatix.all_languages.writesmsbyvoice.R;
import com.telsatix.all_languages.writesmsbyvoice.helpers.DatabaseHelper;
import com.telsatix.all_languages.writesmsbyvoice.helpers.SharedPref;
import com.telsatix.all_languages.writesmsbyvoice.model.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The main screen's buttons, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class FirstfragmentTest {

    /**
     * start sets this field and the other helpers read it, so start must run first in each test.
     */
    private Activity activity;

    private EditText start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity.findViewById(R.id.input_text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void goOffline() {
        // A null active network is how these tests make the app see no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void dictateStartsRecognizerAndAppendsFirstResult() {
        // The locale is saved before start, so it is already stored when the screen is created;
        // the check below expects zh-TW to reach the recognizer as the tag cmn-Hant-TW.
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).savePref("locale", "zh-TW");
        EditText input = start();
        input.setText("before\n");

        click(R.id.voiceBtn);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
        assertEquals("cmn-Hant-TW", started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("ni hao", "ni hau")));
        // receiveResult delivers a result as if the recognizer had returned; only the first of the
        // two candidates, plus a newline, may be appended to the existing text.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals("before\nni hao\n", input.getText().toString());
    }

    @Test
    public void dictateWithoutRecognizerOrOffline() {
        start();
        // checkActivities makes starting an activity with no handler throw, so the speech intent
        // finds no recognizer and the unsupported-language toast is expected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.voiceBtn);
        assertEquals("Language is not supported", ShadowToast.getTextOfLatestToast());

        // Offline, the button must stop at a toast and start nothing.
        goOffline();
        click(R.id.voiceBtn);
        assertEquals("Internet Connection Required!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backspaceRemovesLastCharacter() {
        EditText input = start();
        input.setText("abc");
        click(R.id.clear_btn);
        assertEquals("ab", input.getText().toString());
        // The cursor must sit at the new end of the text.
        assertEquals(2, input.getSelectionEnd());

        input.setText("");
        click(R.id.clear_btn);
        assertEquals("No Text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyThenPasteAppendsClipboardText() {
        EditText input = start();
        input.setText("hello");
        click(R.id.copy_btn);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        click(R.id.paste_btn);
        // Paste appends the clip text and a trailing space to the text already there.
        assertEquals("hellohello ", input.getText().toString());

        // An empty clipboard must give the error toast rather than change the text.
        clipboard.clearPrimaryClip();
        click(R.id.paste_btn);
        assertEquals("Error. Please try again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsText() {
        start().setText("share me");
        click(R.id.share_btn);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("share me", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Clicks the speech button and runs the engine's init callback, as a connected engine would. */
    private void pronounce() {
        click(R.id.speech_btn);
        // getLastTextToSpeechInstance returns the engine that the click just created.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pronounceSpeaksWithEngineThatHasTheLanguage() {
        // With US English marked available, the engine reports the language as supported, so the
        // text must be spoken through it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        start().setText("good morning");
        pronounce();
        assertEquals("good morning", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void pronounceStreamsAudioWhenEngineLacksTheLanguage() {
        // The expected address carries the language code en and the text form-encoded: the space
        // becomes a plus and the accented letter becomes its UTF-8 bytes in percent form.
        String url = "https://translate.google.com/translate_tts?ie=UTF-8&client=tw-ob&tl=en&q=hello+w%C3%B6rld";
        // Registering media info for that address lets the player accept it as a data source. The
        // create listener records each MediaPlayer the code makes, so the test can check the first
        // one's source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo());
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        start().setText("hello w\u00f6rld");
        pronounce();
        assertEquals(DataSource.toDataSource(url), players.get(0).getDataSource());
    }

    @Test
    public void pronounceOfflineOrEmpty() {
        EditText input = start();
        click(R.id.speech_btn);
        // With empty text, no engine may be created at all.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());

        input.setText("hello");
        goOffline();
        pronounce();
        assertEquals("Please connect with internet!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveStoresEachNoteWithNewline() {
        EditText input = start();
        // Saving empty text only shows a warning, and the table stays empty.
        click(R.id.save);
        assertEquals("First Enter Text", ShadowToast.getTextOfLatestToast());
        DatabaseHelper db = new DatabaseHelper(activity);
        assertEquals(0, db.getAllData().size());

        input.setText("first");
        click(R.id.save);
        input.setText("second");
        click(R.id.save);
        List<Model> notes = db.getAllData();
        assertEquals(2, notes.size());
        // Each note is stored with a newline appended, in insertion order.
        assertEquals("first\n", notes.get(0).getSentences());
        assertEquals("second\n", notes.get(1).getSentences());
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
    }

    /** An interstitial that was loaded, for the save button's ad path (the stand-in never loads one). */
    private static class LoadedAd extends InterstitialAd {
        /**
         * Counts the calls to show.
         */
        int shown;
        /**
         * Kept so the test can fire the failed-to-show callback itself.
         */
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
            shown++;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }

    @Test
    public void saveWithAdShowsItOnceAndSavesWhenItFailsToShow() {
        EditText input = start();
        LoadedAd ad = new LoadedAd();
        Firstfragment fragment = (Firstfragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.container);
        // The fragment's mInterstitialAd field is set directly, so the save button takes its ad
        // path.
        fragment.mInterstitialAd = ad;
        DatabaseHelper db = new DatabaseHelper(activity);

        input.setText("first");
        // With an ad present, the first save stores nothing. The second save calls show once and
        // stores one note, and the failed-to-show callback then stores another, so two rows
        // follow.
        click(R.id.save);
        assertEquals(0, db.getAllData().size());
        click(R.id.save);
        assertEquals(1, ad.shown);
        assertEquals(1, db.getAllData().size());
        ad.callback.onAdFailedToShowFullScreenContent(new AdError());
        assertEquals(2, db.getAllData().size());
    }
}
