package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads internal (obfuscated, not served); no member is read here.
public class Fq {
}
