package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK (not served; no ad server here): no ad ever loads.
 */
public class AdError {
}
