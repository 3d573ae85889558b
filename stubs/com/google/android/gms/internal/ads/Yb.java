package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

// Stand-in for Google Mobile Ads' internal crash reporter (obfuscated, not served): a(context) gives the reporter,
// b(where, error) logs the error.
public final class Yb {
    private static final Yb instance = new Yb();

    public static Yb a(Context context) {
        return instance;
    }

    public void b(String where, Throwable error) {
        Log.e("Ads", where, error);
    }
}
