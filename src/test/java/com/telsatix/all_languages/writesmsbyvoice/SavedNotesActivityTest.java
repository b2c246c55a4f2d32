/*
 * Robolectric test of SavedNotesActivity. Two notes are written through DatabaseHelper before the
 * activity starts, and they must appear in insertion order. Tapping the first row's delete control
 * must remove that note from the database and from the list and show a toast.
 */
package com.telsatix.all_languages.writesmsbyvoice;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsatix.all_languages.writesmsbyvoice.helpers.DatabaseHelper;
import com.telsatix.all_languages.writesmsbyvoice.model.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedNotesActivityTest {

    @Test
    public void listsNotesAndDeletesTheTappedOne() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertRecord("first note\n");
        db.insertRecord("second note\n");

        SavedNotesActivity activity = Robolectric.buildActivity(SavedNotesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_saved_note);
        assertEquals("first note\n", rowText(list, 0));
        assertEquals("second note\n", rowText(list, 1));

        list.getChildAt(0).findViewById(R.id.txt_delete).performClick();
        // Idling the main looper runs anything the click posted before the checks.
        ShadowLooper.idleMainLooper();

        // A fresh DatabaseHelper reads the stored rows, so this checks the database itself, not
        // just the adapter.
        List<Model> left = new DatabaseHelper(activity).getAllData();
        assertEquals(1, left.size());
        assertEquals("second note\n", left.get(0).getSentences());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("second note\n", rowText(list, 0));
        assertEquals("Remove Record ", ShadowToast.getTextOfLatestToast());
    }

    private static String rowText(RecyclerView list, int row) {
        // RecyclerView creates its child views only after measure and layout, and the size leaves
        // room for the rows that are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_save_sample)).getText().toString();
    }
}
