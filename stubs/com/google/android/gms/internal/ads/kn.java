// Stand-in for a Google Mobile Ads internal adapter description (not served): a is the name that
// error messages cite.
package com.google.android.gms.internal.ads;

public final class kn {
    public final String a;

    public kn(String a) {
        this.a = a;
    }
}
