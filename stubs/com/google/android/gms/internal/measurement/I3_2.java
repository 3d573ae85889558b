package com.google.android.gms.internal.measurement;

// Stand-in for one of the measurement SDK's flag sets (not served); each flag answers its default.
public final class I3_2 {
    public static final MeasurementFlag i = new MeasurementFlag("I3_2.i", Boolean.FALSE);
    public static final MeasurementFlag c = new MeasurementFlag("I3_2.c", Boolean.FALSE);
}
