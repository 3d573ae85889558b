package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads internal event reporter (obfuscated, not served); no member is called.
public interface nl {
}
