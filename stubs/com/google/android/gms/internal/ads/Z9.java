package com.google.android.gms.internal.ads;

import adrequest.RequestParcel;

import android.content.Context;

// Stand-in for Google Mobile Ads' internal interstitial loader (obfuscated, not served). Ads never fill here, so d()
// reports nothing.
public final class Z9 {
    public final Context context;
    public final String adUnitId;

    public Z9(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void d(RequestParcel request, Object callback) {
    }
}
