package com.google.android.gms.internal.measurement;

// Stand-in for the measurement SDK's shaded protobuf-lite message builder (not served): y is the message being built,
// e() copies it before a change, c() builds it.
public abstract class n2_2 {
    public Object y;

    protected n2_2(Object message) {
        this.y = message;
    }

    public abstract void e();

    public Object c() {
        return y;
    }

    public abstract void mergeFrom(byte[] data) throws w2_2;
}
