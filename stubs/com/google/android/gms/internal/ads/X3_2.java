// Stand-in for a Google Mobile Ads internal value builder (not served): z() makes a fresh one.
package com.google.android.gms.internal.ads;

public final class X3_2 {
    public static X3_2 z() {
        return new X3_2();
    }
}
