/*
 * Robolectric walk through choosing a language. A click on the main screen's language row starts
 * SelectionActivity, and the test builds it from that intent. Its list of 22 languages is filtered
 * through the search view. A tap on a row stores the locale, language code, flag name and position
 * in SharedPref and finishes the activity. Pausing and resuming MainActivity must then show the
 * new name and flag.
 */
package com.telsatix.all_languages.writesmsbyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatix.all_languages.writesmsbyvoice.helpers.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Choosing the language, from the main screen's language row and back. */
@RunWith(RobolectricTestRunner.class)
public class SelectionActivityTest {

    @Test
    public void searchThenPickStoresLanguageShownOnResume() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.lang_layout).performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), opened.getComponent().getClassName());

        // Building the activity from the captured intent starts it as the click would have.
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, opened).setup().get();
        RecyclerView list = selection.findViewById(R.id.lang_rv);
        SearchView search = selection.findViewById(R.id.search_view);
        assertEquals(22, list.getAdapter().getItemCount());
        assertEquals("Afrikaans", rowName(list, 0));
        assertEquals(R.drawable.fg_za, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.image_reccycler_flag)).getDrawable()).getCreatedFromResId());

        // These queries show that the filter ignores case ("ENG" finds English), that an empty
        // query restores all 22 rows, and that "chin" matches three names with the Simplified one
        // second.
        search.setQuery("ENG", false);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("English", rowName(list, 0));
        search.setQuery("", false);
        assertEquals(22, list.getAdapter().getItemCount());
        search.setQuery("chin", false);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Chinese (Simplified)", rowName(list, 1));

        // Row 1 of the filtered list is tapped, yet the stored position is 15, so langPos is the
        // language's place in the full list, not in the filtered one.
        list.getChildAt(1).performClick();
        assertTrue(selection.isFinishing());
        SharedPref prefs = SharedPref.getInstance(selection);
        assertEquals("zh-CN", prefs.getStringPref("locale", null));
        assertEquals("zh", prefs.getStringPref("lang_code", null));
        assertEquals("fg_cn", prefs.getStringPref("flag_name", null));
        assertEquals("15", prefs.getStringPref("langPos", null));

        // MainActivity is paused and resumed, as when it comes back from the selection screen; the
        // row must then show the stored language.
        main.pause().resume();
        assertEquals("Chinese (Simplified)", ((TextView) main.get().findViewById(R.id.lang_name_tv)).getText().toString());
        ImageView flag = main.get().findViewById(R.id.img_flag);
        assertEquals(R.drawable.fg_cn, shadowOf(flag.getDrawable()).getCreatedFromResId());
    }

    private static String rowName(RecyclerView list, int row) {
        list.measure(0, 0);
        // The tall layout makes every filtered row exist as a child.
        list.layout(0, 0, 720, 4000);
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_sample_recycler)).getText().toString();
    }
}
