// Stand-in for a Google Mobile Ads internal (not served): the SDK's flag table; here every flag is
// off (and each other flag at its plain default), so the SDK takes its plain synchronous paths.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class z7_2 {
    /** Whether the native ad load runs on a background executor. */
    public static final v7_2 La = new v7_2(Boolean.FALSE);
    /** The activity tracker's timeout in milliseconds. */
    public static final v7_2 T0 = new v7_2(0L);
    /** Which error code a failure reports. */
    public static final v7_2 i5 = new v7_2(Boolean.FALSE);

    private z7_2() {
    }

    /** Makes sure the flags are read for this context; nothing to read here. */
    public static void a(Context context) {
    }
}
