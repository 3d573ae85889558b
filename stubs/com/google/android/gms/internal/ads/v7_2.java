// Stand-in for a Google Mobile Ads internal (not served): one SDK flag with its default value.
package com.google.android.gms.internal.ads;

public final class v7_2 {
    public final Object defaultValue;

    public v7_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
