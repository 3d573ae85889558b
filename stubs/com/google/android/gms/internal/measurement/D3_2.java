package com.google.android.gms.internal.measurement;

// Stand-in for one of the measurement SDK's flag sets (not served); each flag answers its default.
public final class D3_2 {
    public static final MeasurementFlag f = new MeasurementFlag("D3_2.f", "");
}
