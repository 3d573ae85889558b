// Stand-in for a Google Mobile Ads internal (not served): a boolean switch; c is the background
// load switch, off.
package com.google.android.gms.internal.ads;

public final class a8_2 {
    public static final a8_2 c = new a8_2(Boolean.FALSE);

    private final Object value;

    public a8_2(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
