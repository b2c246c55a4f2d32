/*
 * Sets up the launcher screen: a toolbar wired to a navigation drawer through an
 * ActionBarDrawerToggle, a drawer list that Menuadapter fills from the menu_options string array,
 * and Firstfragment placed in the container. A tap on the list marks that row selected, opens
 * SavedNotesActivity for the second option, then closes the drawer.
 */
package com.telsatix.all_languages.writesmsbyvoice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.telsatix.all_languages.writesmsbyvoice.adapters.Menuadapter;
import com.telsatix.all_languages.writesmsbyvoice.fragments.Firstfragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Launcher: hosts Firstfragment, with a drawer whose options lead to the main screen and the saved
 * notes.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the toolbar's drawer indicator to match the drawer's current open or
        // closed state.
        toggle.syncState();

        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to hand the
        // adapter a resizable one.
        Menuadapter menuadapter = new Menuadapter(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menu_options))), null);
        ListView optionList = findViewById(R.id.option_list);
        optionList.setAdapter(menuadapter);
        optionList.setOnItemClickListener((parent, view, position, id) -> {
            menuadapter.setViewSelected(position, true);
            // Option 0 is the main screen, already shown; option 1 is the saved notes.
            if (position == 1) {
                startActivity(new Intent(this, SavedNotesActivity.class));
            }
            drawer.closeDrawers();
        });

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would build a second Firstfragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new Firstfragment()).commit();
        }
    }
}
