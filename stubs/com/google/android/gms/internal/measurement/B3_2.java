package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

// Stand-in for the measurement SDK's flag-set holder (not served): y supplies the D3_2 flag set.
public final class B3_2 {
    public static final Supplier<D3_2> y = D3_2::new;
}
