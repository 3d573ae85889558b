package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

// Stand-in for the measurement SDK's flag-set holder (not served): y supplies the Z2_2 flag set.
public final class X2 {
    public static final Supplier<Z2_2> y = Z2_2::new;
}
