package com.google.android.gms.internal.measurement;

// Stand-in for one of the measurement SDK's flag sets (not served); each flag answers its default.
public final class V3_2 {
    public static final MeasurementFlag g = new MeasurementFlag("V3_2.g", Boolean.FALSE);
    public static final MeasurementFlag c = new MeasurementFlag("V3_2.c", Boolean.FALSE);
}
