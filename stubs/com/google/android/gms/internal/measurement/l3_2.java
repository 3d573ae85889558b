package com.google.android.gms.internal.measurement;

// Stand-in for one of the measurement SDK's flag sets (not served); each flag answers its default.
public final class l3_2 {
    public static final MeasurementFlag b = new MeasurementFlag("l3_2.b", Boolean.FALSE);
}
