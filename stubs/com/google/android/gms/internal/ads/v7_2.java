package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads internal flag (obfuscated, not served): a flag with its default value.
public class v7_2 {
    public final Object defaultValue;

    public v7_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
