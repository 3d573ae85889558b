package com.google.android.gms.internal.ads;

// Stand-in for Google Mobile Ads' internal audio sink listener (obfuscated, not served): told when a track is
// released.
public interface Gr {
    void a(Object event);
}
