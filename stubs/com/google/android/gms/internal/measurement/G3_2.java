package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

// Stand-in for the measurement SDK's flag-set holder (not served): y supplies the I3_2 flag set.
public final class G3_2 {
    public static final Supplier<I3_2> y = I3_2::new;
}
