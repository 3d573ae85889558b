package com.google.android.gms.internal.measurement;

// Stand-in for one of the measurement SDK's flag sets (not served); each flag answers its default.
public final class b4_2 {
    public static final MeasurementFlag a = new MeasurementFlag("b4_2.a", Boolean.FALSE);
}
