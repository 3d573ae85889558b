package com.google.android.gms.internal.measurement;

// Stand-in for the measurement SDK's phenotype flag (not served): a() answers the flag's value, which is its
// default unless set.
public final class MeasurementFlag {
    public final String name;
    public Object value;

    public MeasurementFlag(String name, Object defaultValue) {
        this.name = name;
        this.value = defaultValue;
    }

    public Object a() {
        return value;
    }
}
