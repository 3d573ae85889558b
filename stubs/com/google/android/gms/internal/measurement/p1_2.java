package com.google.android.gms.internal.measurement;

// Stand-in for the measurement SDK's bundle message (not served), reduced to its upload timestamp.
public class p1_2 {
    public long uploadTimestamp;

    public p1_2 copy() {
        p1_2 copy = new p1_2();
        copy.uploadTimestamp = uploadTimestamp;
        return copy;
    }

    public o1_2 j() {
        return new o1_2(copy());
    }

    public static void K1(p1_2 bundle, long uploadTimestamp) {
        bundle.uploadTimestamp = uploadTimestamp;
    }

    @Override
    public String toString() {
        return "bundle{upload_timestamp_millis: " + uploadTimestamp + "}";
    }
}
