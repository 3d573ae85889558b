// Stand-in for a Google Mobile Ads internal flag (not served), minimal for ClientStreamHolder: its
// default value, which the flag registry (adsapi.Settings) answers.
package com.google.android.gms.internal.ads;

public final class v7_2 {
    public final Object defaultValue;

    public v7_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
