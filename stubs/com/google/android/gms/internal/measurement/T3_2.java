package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

// Stand-in for the measurement SDK's flag-set holder (not served): y supplies the V3_2 flag set.
public final class T3_2 {
    public static final Supplier<V3_2> y = V3_2::new;
}
