package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads internal click reporter (obfuscated, not served).
public interface Vi {
    void A();
}
