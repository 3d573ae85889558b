package com.google.android.gms.internal.ads;

// Stand-in for Google Mobile Ads' internal preload listener (obfuscated, not served); no member is called here.
public class ud {
}
