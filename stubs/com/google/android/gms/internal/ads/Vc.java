package com.google.android.gms.internal.ads;

import adrequest.RequestParcel;

import android.content.Context;

// Stand-in for Google Mobile Ads' internal rewarded-interstitial loader (obfuscated, not served). Ads never fill
// here, so b() reports nothing.
public final class Vc {
    public final Context context;
    public final String adUnitId;

    public Vc(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void b(RequestParcel request, Object callback) {
    }
}
