package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

// Stand-in for the measurement SDK's flag-set holder (not served): y supplies the e3_2 flag set.
public final class c3_2 {
    public static final Supplier<e3_2> y = e3_2::new;
}
