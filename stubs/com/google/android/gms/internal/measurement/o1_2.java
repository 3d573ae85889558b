package com.google.android.gms.internal.measurement;

// Stand-in for the measurement SDK's bundle message builder (not served).
public class o1_2 extends n2_2 {
    public o1_2(p1_2 message) {
        super(message);
    }

    @Override
    public void e() {
        y = ((p1_2) y).copy();
    }

    /**
     * Always throws here, unlike a protobuf builder, which merges the bytes.
     */
    @Override
    public void mergeFrom(byte[] data) {
        throw new UnsupportedOperationException("a bundle is merged through its batch");
    }
}
