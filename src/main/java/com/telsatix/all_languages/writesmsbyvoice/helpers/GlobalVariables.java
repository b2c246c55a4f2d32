/*
 * Static helpers shared by the screens: preference key names for the chosen language, a network
 * check, a centered toast, and clipboard read and write.
 */
package com.telsatix.all_languages.writesmsbyvoice.helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

public class GlobalVariables {
    /**
     * The fragment reads the stored language back under these names, so any code storing it must
     * use the same keys.
     */
    public static final String KEY_LAN = "langName";
    public static final String KEY_LOCALE = "locale";
    public static final String KEY_LANG_CODE = "lang_code";
    public static final String KEY_POS= "langPos";
    public static final String KEY_FLAG_NAME= "flag_name";


    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no connectivity service or no active network. A connected
        // network does not prove that the internet is reachable.
        NetworkInfo ni = cm != null ? cm.getActiveNetworkInfo() : null;
        return ni != null && ni.isConnected();
    }

    public static void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Returns "" for a null context and whenever reading fails.
     */
    public static String getClipboardText(Context mContext) {
        String txt = "";
        if (mContext == null)
            return txt;

        ClipboardManager clipBoard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            if (clipBoard != null) {
                // An empty clipboard makes getPrimaryClip return null, and a non-text clip makes
                // getText return null, so the chain throws. The catch turns that into a toast and
                // "".
                txt = clipBoard.getPrimaryClip().getItemAt(0).getText().toString();
            } else {
                showToast(mContext, "Error. Please try again!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(mContext, "Error. Please try again!");
        }
        return txt;
    }

    public static void copyText(Context mContext, String title, String text) {
        // With a null context nothing is copied and no toast is shown.
        if (mContext == null)
            return;
        ClipboardManager clipBoard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(title, text);
        if (clipBoard != null) {
            clipBoard.setPrimaryClip(clip);
            showToast(mContext, "Copied");
        } else {
            showToast(mContext, "Error. Please try again!");
        }
    }

}
