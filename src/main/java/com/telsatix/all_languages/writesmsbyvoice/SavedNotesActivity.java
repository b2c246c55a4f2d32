/*
 * Shows the notes stored in the database as a vertical list, with a banner ad and a toolbar whose
 * title is drawn by a separate text view. All setup happens once in onCreate. The adapter loads
 * the stored rows itself when it is built, so the list reflects the database as it stood when the
 * screen opened.
 */
package com.telsatix.all_languages.writesmsbyvoice;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.telsatix.all_languages.writesmsbyvoice.adapters.RecordListAdapter;


public class SavedNotesActivity extends AppCompatActivity {


    RecyclerView mRecyclerView;
    Toolbar mToolbar;
    TextView title;
    private RecordListAdapter mAdapter;
    AdView mAdView;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_notes);

        // The completion callback is empty, and the ad load below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mToolbar = findViewById(R.id.toolbar);
        title = findViewById(R.id.title_text);
        setSupportActionBar(mToolbar);
        // The action bar's own title is cleared so that only the title_text view shows a caption.
        getSupportActionBar().setTitle(null);
        title.setText("Saved Notes");


        mRecyclerView = findViewById(R.id.recycler_view_saved_note);
        mAdapter = new RecordListAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);



    }
}
