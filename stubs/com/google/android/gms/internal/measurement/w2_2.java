package com.google.android.gms.internal.measurement;

import java.io.IOException;

// Stand-in for the measurement SDK's shaded InvalidProtocolBufferException (not served).
public class w2_2 extends IOException {
    public w2_2(String message) {
        super(message);
    }
}
