package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the AdMob SDK (not served; no ad server here): no ad ever loads.
 * The banner is a plain grey strip that keeps its place in the layout.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Does nothing in this stub; the AdMob SDK requests a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
