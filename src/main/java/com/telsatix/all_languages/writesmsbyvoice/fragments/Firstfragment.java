/*
 * Provides a voice-typing screen in which speech recognition appends recognized text to an edit
 * box, and buttons backspace, copy, paste, share, read aloud and save that text. defaultValues
 * reads the chosen language from shared preferences when the view is created and again on every
 * resume, and the voice and read-aloud handlers use those fields. Reading aloud uses the device
 * TextToSpeech engine, created on first use, and falls back to streaming audio from an online
 * speech service when the engine lacks the language. Saving shows a loaded interstitial ad first
 * and writes the text through DatabaseHelper when the ad closes.
 */
package com.telsatix.all_languages.writesmsbyvoice.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.telsatix.all_languages.writesmsbyvoice.R;
import com.telsatix.all_languages.writesmsbyvoice.SelectionActivity;
import com.telsatix.all_languages.writesmsbyvoice.helpers.DatabaseHelper;
import com.telsatix.all_languages.writesmsbyvoice.helpers.GlobalVariables;
import com.telsatix.all_languages.writesmsbyvoice.helpers.SharedPref;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class Firstfragment extends Fragment {

    EditText inputeditText;
    TextView langNameTv;
    LinearLayout selectionlayout;
    ImageView clearBtn, copyBtn, pastebtn, shareBtn, pronounceBtn, img_flag,saveBtn,voiceBtn;
    DatabaseHelper myDB;
    /**
     * Filled by defaultValues from shared preferences. mLocale (default "en_US") drives the
     * recognizer and the speech-engine locale, mLangCode (default "en") the online speech request,
     * and mFlagName the flag drawable.
     */
    String mLocale = "", mLangCode = "", mFlagName = "", mLangName = "", mLangPosition = "";

    /**
     * Player for the online fallback; each getAudioFromUrl call replaces it, and onDestroy
     * releases it.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Created on the first read-aloud press rather than in onCreateView, and reset to null if the
     * engine fails to start.
     */
    private TextToSpeech textToSpeech;
    protected Intent speechIntent;

    AdView mAdView;
    /**
     * Holds a loaded interstitial until it is shown. It is null while none is loaded, and then the
     * save button saves at once.
     */
    InterstitialAd mInterstitialAd;


    public Firstfragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_firstfragment, container, false);

        //admob

        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //admob
        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Starts loading the first interstitial so that one may be ready by the first save.
        loadInterstitialAd();

        myDB = new DatabaseHelper(getContext());

        inputeditText = view.findViewById(R.id.input_text);
        langNameTv = view.findViewById(R.id.lang_name_tv);
        selectionlayout = view.findViewById(R.id.lang_layout);
        clearBtn = view.findViewById(R.id.clear_btn);
        copyBtn = view.findViewById(R.id.copy_btn);
        pastebtn = view.findViewById(R.id.paste_btn);
        shareBtn = view.findViewById(R.id.share_btn);
        pronounceBtn = view.findViewById(R.id.speech_btn);
        voiceBtn = view.findViewById(R.id.voiceBtn);
        img_flag = view.findViewById(R.id.img_flag);
        saveBtn = view.findViewById(R.id.save);
        // Must run after the views are found, since it writes the language name and flag into
        // them.
        defaultValues();
        buttonListners();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 102 is the request code that voiceMsg starts recognition with.
        switch (requestCode) {
            case 102:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the top-ranked alternative is kept, and a newline is added so that each
                    // utterance lands on its own line; speaking twice gives "hello\nworld\n".
                    inputeditText.append(result.get(0) + "\n");
                }
                break;

        }
    }

    /**
     * Builds and launches a speech-recognition intent for the given locale string; the result
     * comes back through onActivityResult with code 102.
     */
    private void voiceMsg(String code)
    {
        speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Chinese locales are matched by substring and mapped to recognizer tags, so "zh-TW"
        // becomes "cmn-Hant-TW". Any other value, such as "en_US", is passed through as given.
        if (code.contains("zh-CN"))
        {
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "cmn-Hans-CN");
        }
        else if (code.contains("zh-TW"))
        {
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "cmn-Hant-TW");
        }else if (code.contains("zh-HK"))
        {
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "yue-Hant-HK");
        }
        else
        {
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, code);
        }
        speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak for Voice Typing");
        // A device with no recognizer activity throws here, and that case is reported as an
        // unsupported language.
        try {
            startActivityForResult(speechIntent, 102);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getContext(), "Language is not supported", Toast.LENGTH_SHORT).show();
        }
    }


    private void buttonListners() {
        // Opens the language picker; a new choice is shown when onResume reruns defaultValues.
        selectionlayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), SelectionActivity.class);
            startActivity(intent);
        });

        // Acts as backspace and removes only the last character, so "Hi!" becomes "Hi".
        clearBtn.setOnClickListener(v -> {
            String data = inputeditText.getText().toString();
            if (inputeditText.getText().length() > 0) {
                inputeditText.setText((data.substring(0, data.length() - 1)));
                // Puts the cursor back at the end after the text is replaced, so later appends and
                // typing continue from there.
                inputeditText.setSelection(inputeditText.getText().length());
            } else {
                Toast.makeText(getContext(), "No Text", Toast.LENGTH_SHORT).show();
            }
        });

        copyBtn.setOnClickListener(view -> GlobalVariables.copyText(getContext(), "copy", inputeditText.getText().toString()));

        pastebtn.setOnClickListener(view -> {
            String text = GlobalVariables.getClipboardText(getActivity());
            // A trailing space separates pasted pieces. When the clipboard can't be read, the
            // helper returns "" and only the space is added.
            inputeditText.append(text + " ");

        });


        shareBtn.setOnClickListener(view -> {
            Intent share_Intent = new Intent();
            share_Intent.setAction(Intent.ACTION_SEND);
            share_Intent.putExtra(Intent.EXTRA_TEXT, inputeditText.getText().toString());
            share_Intent.setType("text/plain");
            startActivity(share_Intent);
        });


        pronounceBtn.setOnClickListener(view -> {
            // Pressing with an empty box does nothing and shows no message.
            if (inputeditText.getText().length() > 0) {
                // mLocale holds language and country ("en_US", "zh-TW"), which the one-argument
                // constructor would take whole as a language that no engine has.
                Locale locale = Locale.forLanguageTag(mLocale.replace('_', '-'));
                // The locale chooses the device voice, while mLangCode is passed on for the online
                // fallback.
                speakVoiceTypingData(locale, mLangCode, inputeditText.getText().toString());
            }

        });

        voiceBtn.setOnClickListener(view -> {

            // Recognition starts only when a network is connected, and this is checked before the
            // intent is built.
            if (GlobalVariables.isNetworkConnected(getContext())){
                voiceMsg(mLocale);
            }else{
                Toast.makeText(getContext(), "Internet Connection Required!", Toast.LENGTH_SHORT).show();
            }

        });



        //Save the  Text in save_records
        saveBtn.setOnClickListener(view -> {

            // The emptiness test is exact, so a box holding only spaces is still saved.
            if (inputeditText.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "First Enter Text", Toast.LENGTH_SHORT).show();
            }else{
                // When an ad is ready it is shown first, and the record is saved once the ad is
                // dismissed or fails to show; a new ad is then loaded. A shown ad can't show again,
                // so until the new one loads, and without an ad, the text is saved at once.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(getActivity());
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            saveRecord();
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            saveRecord();
                            loadInterstitialAd();
                        }
                    });
                    mInterstitialAd = null;
                } else {
                    saveRecord();
                }
            }

        });
    }

    /**
     * Reloads the five language settings, applying their defaults, and shows the name and flag.
     * Because onCreateView and onResume both call it, a choice made in the picker appears when the
     * fragment comes back.
     */
    private void defaultValues() {
        mLangName = SharedPref.getInstance(getContext()).getStringPref(GlobalVariables.KEY_LAN, "English");
        mLocale = SharedPref.getInstance(getContext()).getStringPref(GlobalVariables.KEY_LOCALE, "en_US");
        mLangCode = SharedPref.getInstance(getContext()).getStringPref(GlobalVariables.KEY_LANG_CODE, "en");
        mLangPosition = SharedPref.getInstance(getContext()).getStringPref(GlobalVariables.KEY_POS, "21");
        mFlagName = SharedPref.getInstance(getContext()).getStringPref(GlobalVariables.KEY_FLAG_NAME, "fg_us");

        langNameTv.setText(mLangName);

        // getIdentifier returns 0 when no drawable has that name; the previous flag then stays.
        int flagId = getContext().getResources().getIdentifier("drawable/" + mFlagName, null, getContext().getPackageName());
        if (flagId > 0) {
            img_flag.setImageResource(flagId);
        }
    }


    //Save in record
    public void saveRecord() {
        // Each save inserts a new row, so saving the same text twice stores it twice, each copy
        // ending in a newline.
        String notes = inputeditText.getText().toString() + "\n";
        DatabaseHelper db = new DatabaseHelper(getActivity());
        db.insertRecord(notes);
        Toast.makeText(getContext(), "Saved Successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Works in stages. With no engine yet, it only starts one, and the init callback calls back
     * into this method. With an engine, setLanguage decides between the device voice and the
     * online fallback.
     */
    private void speakVoiceTypingData(Locale locale,String code, String textToRead) {
        if (textToSpeech == null) {
            initializeTextToSpeech(locale,code, textToRead);
        } else {
            int result = textToSpeech.setLanguage(locale);
            // A missing or unsupported language falls back to online audio keyed by mLangCode,
            // such as "en". Any other result, including a partly available locale, uses the device
            // engine.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                if (GlobalVariables.isNetworkConnected(getContext())) {
                    getAudioFromUrl(textToRead, code);
                } else {
                    Toast.makeText(getContext(), "Please connect with internet!", Toast.LENGTH_SHORT).show();
                }

            } else {

                // The four-argument speak exists only from API 21; older devices use the HashMap
                // form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    ttsGreater21(textToRead);
                else
                    ttsUnder20(textToRead);
            }
        }
    }

    private void initializeTextToSpeech(Locale locale, String code, String textToRead) {
        // The engine starts asynchronously, and the listener re-enters speakVoiceTypingData once
        // it is ready. The engine is then non-null there, so the first press still speaks.
        textToSpeech = new TextToSpeech(getContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                if (locale != null)
                    speakVoiceTypingData(locale,code, textToRead);
            } else {
                // Resetting to null makes the next press try to create the engine again.
                textToSpeech = null;
                Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Streams speech from an online text-to-speech service, with tl carrying the language code and
     * q the UTF-8 URL-encoded text, so "a b" is sent as "a+b".
     */
    private void getAudioFromUrl(String textToRead, String code) {
        try {
            String url = "https://translate.google.com/translate_tts?ie=UTF-8&client=tw-ob&tl=" + code + "&q=" + URLEncoder.encode(textToRead, "UTF-8");

            // A player from an earlier press is released, which also stops its audio.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(url);
            // prepareAsync returns at once, and playback starts in the prepared listener after the
            // stream is buffered.
            mMediaPlayer.prepareAsync();

            mMediaPlayer.setOnPreparedListener(mediaPlayer1 -> {
                if (!mediaPlayer1.isPlaying()) {
                    mediaPlayer1.start();
                }
            });

            // Returning true marks the error as handled, so the completion listener is not called
            // for it.
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(getContext(), "Language not supported", Toast.LENGTH_SHORT).show();
                return true;
            });

            mMediaPlayer.setOnCompletionListener(mp -> {
            });
        } catch (IOException e) {
            // setDataSource can throw IOException; any other exception, such as an
            // IllegalStateException from the player, gets the same message.
            e.printStackTrace();
            Toast.makeText(getContext(), "Language not supported", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Language not supported", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("deprecation")
    private void ttsUnder20(String text) {
        if (textToSpeech != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
            // QUEUE_FLUSH cuts off any utterance still playing, so each press speaks only the
            // latest text.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, map);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void ttsGreater21(String text) {
        if (textToSpeech != null) {
            // The utterance id comes from this fragment's hash code and is the same for every
            // press.
            String utteranceId = this.hashCode() + "";
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Refreshes the language settings each time the fragment returns to the front.
        defaultValues();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shuts down the speech engine and releases the player, the two native resources this
        // fragment creates.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    /**
     * Loading is asynchronous, so mInterstitialAd is set only when the callback fires. On failure
     * it is set to null, so saves skip the ad.
     */
    private void loadInterstitialAd() {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad unit id comes from the interstitial string resource.
            InterstitialAd.load(getActivity(), getString(R.string.interstitial), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });
    }

}
