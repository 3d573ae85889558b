// Stand-in for a Google Mobile Ads internal shared value (not served) that ClientStreamHolder of
// kind 10 starts from.
package com.google.android.gms.internal.ads;

public final class Cy {
    public static final Cy b = new Cy();
}
