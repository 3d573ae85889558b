package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads internal rewarded-ad load callback (obfuscated, not served); no member is called
// here.
public class Yl {
}
