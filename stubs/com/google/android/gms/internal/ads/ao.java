package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads internal (obfuscated, not served). What c() does in the SDK is not known, so it
// does nothing here.
public final class ao {
    private ao() {
    }

    public static void c(Mq first, Fq second, kn third) {
    }
}
