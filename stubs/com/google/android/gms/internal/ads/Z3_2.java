// Stand-in for a Google Mobile Ads internal constant holder (not served); ClientStreamHolder reads zza.
package com.google.android.gms.internal.ads;

public final class Z3_2 {
    public static int zza;
}
