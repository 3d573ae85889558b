package com.google.android.gms.internal.ads;

// Stand-in for Google Mobile Ads' internal flag list (obfuscated, not served), with the flags read here.
public final class z7_2 {
    public static final v7_2 Fc = new v7_2(Boolean.FALSE);

    private z7_2() {
    }
}
