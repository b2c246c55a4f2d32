/*
 * Robolectric tests of MainActivity after a full setup lifecycle. The first test checks that the
 * language row shows English with the US flag and a banner AdView. The second checks that the
 * drawer lists two options and that the second opens SavedNotesActivity and becomes the selected
 * row.
 */
package com.telsatix.all_languages.writesmsbyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsDefaultLanguageAndBanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("English", ((TextView) activity.findViewById(R.id.lang_name_tv)).getText().toString());
        ImageView flag = activity.findViewById(R.id.img_flag);
        // getCreatedFromResId tells which drawable resource the flag came from, since a drawable
        // carries no resource id of its own.
        assertEquals(R.drawable.fg_us, shadowOf(flag.getDrawable()).getCreatedFromResId());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void drawerListsOptionsAndOpensSavedNotes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView options = activity.findViewById(R.id.option_list);
        // ListView creates its rows only during layout, so it is measured and laid out by hand
        // before the children are counted.
        options.measure(0, 0);
        options.layout(0, 0, 600, 1200);

        assertEquals(2, options.getChildCount());
        assertEquals("Home", title(options, 0).getText().toString());
        assertEquals("Saved Notes", title(options, 1).getText().toString());
        assertEquals(Color.WHITE, title(options, 1).getCurrentTextColor());

        shadowOf(options).performItemClick(1);

        assertEquals(SavedNotesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The click goes through the item-click listener; only the clicked row may end up
        // selected.
        assertTrue(options.getChildAt(1).isSelected());
        assertFalse(options.getChildAt(0).isSelected());
    }

    /** The title TextView where Menuadapter finds it in the option row. */
    private static TextView title(ListView options, int row) {
        // Walks the DuoOptionView tree: row child 0 is the root layout, its child 1 is the content
        // layout, and that layout's child 1 is the title.
        ViewGroup content = (ViewGroup) ((ViewGroup) options.getChildAt(row)).getChildAt(0);
        return (TextView) ((ViewGroup) content.getChildAt(1)).getChildAt(1);
    }
}
