package com.google.android.gms.internal.ads;

// Stand-in for Google Mobile Ads' internal event target (obfuscated, not served): takes one routed event with its
// label.
public interface ll {
    void a(Object event, String label);
}
