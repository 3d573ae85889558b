package com.google.android.gms.internal.ads;

// Stand-in for Google Mobile Ads' internal cache reader (obfuscated, not served): A is its cache connection.
public class Xq {
    public Object A;
}
