// Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served): initialisation. No
// network; no ad ever fills unless a test's own call to setFillForTests says so.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;
    private static boolean fill;

    private MobileAds() {
    }

    /**
     * Only sets a flag; the SDK starts its mediation adapters.
     */
    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Test hook: whether ad loads succeed. Off unless a test turns it on. */
    public static void setFillForTests(boolean fillAds) {
        fill = fillAds;
    }

    public static boolean fills() {
        return fill;
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }
}
