package com.google.android.gms.internal.measurement;

// Stand-in for the measurement SDK's batch message builder (not served).
public class m1_2 extends n2_2 {
    public m1_2(n1_2 message) {
        super(message);
    }

    @Override
    public void e() {
        y = ((n1_2) y).copy();
    }

    @Override
    public void mergeFrom(byte[] data) throws w2_2 {
        ((n1_2) y).bundles.addAll(n1_2.parse(data).bundles);
    }
}
