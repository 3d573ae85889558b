package com.google.android.gms.internal.measurement;

// Stand-in for one of the measurement SDK's flag sets (not served); each flag answers its default.
public final class e3_2 {
    public static final MeasurementFlag f0 = new MeasurementFlag("e3_2.f0", 0L);
    public static final MeasurementFlag J = new MeasurementFlag("e3_2.J", 0L);
    public static final MeasurementFlag h = new MeasurementFlag("e3_2.h", 0L);
    public static final MeasurementFlag k0 = new MeasurementFlag("e3_2.k0", 0L);
    public static final MeasurementFlag s = new MeasurementFlag("e3_2.s", 0L);
    public static final MeasurementFlag U = new MeasurementFlag("e3_2.U", "");
    public static final MeasurementFlag j = new MeasurementFlag("e3_2.j", "");
    public static final MeasurementFlag c = new MeasurementFlag("e3_2.c", Boolean.FALSE);
    public static final MeasurementFlag d0 = new MeasurementFlag("e3_2.d0", 0L);
    public static final MeasurementFlag F = new MeasurementFlag("e3_2.F", "");
    public static final MeasurementFlag I = new MeasurementFlag("e3_2.I", 0L);
    public static final MeasurementFlag x = new MeasurementFlag("e3_2.x", 0L);
    public static final MeasurementFlag h0 = new MeasurementFlag("e3_2.h0", 0L);
    public static final MeasurementFlag o = new MeasurementFlag("e3_2.o", 0L);
    public static final MeasurementFlag Q = new MeasurementFlag("e3_2.Q", "");
    public static final MeasurementFlag T = new MeasurementFlag("e3_2.T", "");
    public static final MeasurementFlag A = new MeasurementFlag("e3_2.A", Boolean.FALSE);
}
