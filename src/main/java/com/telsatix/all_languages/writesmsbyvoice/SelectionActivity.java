/*
 * Lets the user pick a language from a list read out of a bundled JSON asset, filter it by typing
 * in a search view, and stores the chosen entry in shared preferences before closing. onCreate
 * loads the ad, then builds the toolbar and the list. readJson parses the asset into mlangList,
 * and that same list object is handed to LangAdapter. Because the adapter filters that shared list
 * in place, the index passed back to onClick points into the filtered entries shown on screen.
 */
package com.telsatix.all_languages.writesmsbyvoice;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telsatix.all_languages.writesmsbyvoice.databinding.ActivitySelectionBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.telsatix.all_languages.writesmsbyvoice.adapters.LangAdapter;
import com.telsatix.all_languages.writesmsbyvoice.helpers.GlobalVariables;
import com.telsatix.all_languages.writesmsbyvoice.helpers.SharedPref;
import com.telsatix.all_languages.writesmsbyvoice.interfaces.RecyclerClickListner;
import com.telsatix.all_languages.writesmsbyvoice.model.LangModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class SelectionActivity extends AppCompatActivity implements RecyclerClickListner, SearchView.OnQueryTextListener {

    ArrayList<LangModel> mlangList;
    LangAdapter mLangAdapter;
    AdView mAdView;
    ActivitySelectionBinding selectionBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectionBinding= DataBindingUtil.setContentView(this,R.layout.activity_selection);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        // The search listener is attached after setLangAdapter has created mLangAdapter, because
        // onQueryTextChange calls into it.
        setToolbar();
        setLangAdapter();
        selectionBinding.searchView.setOnQueryTextListener(this);
    }


    private void setToolbar() {
        setSupportActionBar(selectionBinding.toolbar);
        getSupportActionBar().setTitle(null);
        selectionBinding.titleText.setText("Language");

        selectionBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        selectionBinding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

    }

    private void setLangAdapter() {
        // readJson also assigns mlangList itself, so the returned list is that same object.
        mlangList = readJson();
        selectionBinding.langRv.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        // The adapter keeps this list as its live list rather than a copy, so searches change
        // mlangList too.
        mLangAdapter = new LangAdapter(this.getApplicationContext(), mlangList);
        selectionBinding.langRv.setAdapter(mLangAdapter);
        mLangAdapter.setClickListener(this);
    }

    @Override
    public void onClick(int id) {
        // id is the adapter position of the tapped row, which indexes the filtered list shared
        // with the adapter. The locale joins the language and country codes with a hyphen, so an
        // entry with codes en and US is saved as en-US.
        String langName = mlangList.get(id).getLangName();
        String locale = mlangList.get(id).getLangCode() + "-" + mlangList.get(id).getCountryCode();
        String lang_code = mlangList.get(id).getLangCode();
        String flag_name = mlangList.get(id).getFlagName();
        String langpos = mlangList.get(id).getLangPosition();
        SharedPref.getInstance(getApplicationContext()).savePref(GlobalVariables.KEY_LAN, langName);
        SharedPref.getInstance(getApplicationContext()).savePref(GlobalVariables.KEY_LOCALE, locale);
        SharedPref.getInstance(getApplicationContext()).savePref(GlobalVariables.KEY_LANG_CODE, lang_code);
        SharedPref.getInstance(getApplicationContext()).savePref(GlobalVariables.KEY_FLAG_NAME, flag_name);
        SharedPref.getInstance(getApplicationContext()).savePref(GlobalVariables.KEY_POS, langpos);
        // Closing right after saving returns to whichever activity started this one.
        this.finish();
    }

    /**
     * Reads the whole asset in one read, sized by available(), and decodes it as UTF-8. Returns
     * null if opening or reading fails.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = this.getAssets().open("languages_vt.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Each element of the languages array becomes one LangModel, with all five fields read as
     * strings. A JSONException stops the loop and is only logged, so entries parsed before the bad
     * one are still returned, and a missing languages key yields an empty list.
     */
    public ArrayList<LangModel> readJson() {
        mlangList = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray langJsonArray = obj.getJSONArray("languages");

            for (int i = 0; i < langJsonArray.length(); i++) {
                JSONObject jsonObject = langJsonArray.getJSONObject(i);
                String position = jsonObject.getString("selected_pos");
                String langCode = jsonObject.getString("selected_lang_code");
                String countryCode = jsonObject.getString("selected_country_code");
                String langName = jsonObject.getString("selected_lang_name");
                String flagName = jsonObject.getString("selected_fg_name");

                LangModel model = new LangModel(position, langCode, countryCode,langName,flagName);
                mlangList.add(model);
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        return mlangList;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the search view, since filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        mLangAdapter.searchLanguages(newText);
        return false;
    }
}
