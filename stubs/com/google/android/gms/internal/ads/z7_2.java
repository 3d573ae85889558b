// Stand-in for Google Mobile Ads' internal flag list (not served), minimal for ClientStreamHolder:
// T0, the activity tracker's timeout in milliseconds, and i5, which picks the error code reported.
package com.google.android.gms.internal.ads;

public final class z7_2 {
    public static final v7_2 T0 = new v7_2(0L);
    public static final v7_2 i5 = new v7_2(false);
}
