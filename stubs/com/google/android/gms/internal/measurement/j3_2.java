package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

// Stand-in for the measurement SDK's flag-set holder (not served): y supplies the l3_2 flag set.
public final class j3_2 {
    public static final Supplier<l3_2> y = l3_2::new;
}
