/*
 * Reads and writes string values by key in the private preferences file named SharedPref.
 * getInstance makes a new wrapper on each call, but every wrapper uses the same file.
 */
package com.telsatix.all_languages.writesmsbyvoice.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String preferences of the app (the chosen language, under the keys of GlobalVariables).
 */
public class SharedPref {
    private final SharedPreferences mPreferences;

    private SharedPref(Context context) {
        mPreferences = context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
    }

    public static SharedPref getInstance(Context context) {
        return new SharedPref(context);
    }

    public void savePref(String key, String value) {
        // apply writes to disk in the background, and the new value can be read at once.
        mPreferences.edit().putString(key, value).apply();
    }

    public String getStringPref(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }
}
