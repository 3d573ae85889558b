package com.google.android.gms.internal.ads;

// Stand-in for Google Mobile Ads' internal future of a cache read (obfuscated, not served).
public class m6_2 extends Kd {
}
