package com.google.android.gms.internal.measurement;

// Stand-in for one of the measurement SDK's flag sets (not served); each flag answers its default.
public final class Z2_2 {
    public static final MeasurementFlag a = new MeasurementFlag("Z2_2.a", Boolean.FALSE);
}
