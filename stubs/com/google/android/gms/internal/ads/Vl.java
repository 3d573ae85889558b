package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads internal load callback (obfuscated, not served); no member is called here.
public class Vl {
}
