package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

// Stand-in for the measurement SDK's flag-set holder (not served): y supplies the a4_2 flag set.
public final class Y3_2 {
    public static final Supplier<a4_2> y = a4_2::new;
}
