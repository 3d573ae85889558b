package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

// Stand-in for the measurement SDK's flag-set holder (not served): y supplies the b4_2 flag set.
public final class Z3_2 {
    public static final Supplier<b4_2> y = b4_2::new;
}
