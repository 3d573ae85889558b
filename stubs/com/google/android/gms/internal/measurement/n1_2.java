package com.google.android.gms.internal.measurement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Stand-in for the measurement SDK's batch message (not served): a list of bundles, written as a count followed by
// each bundle's upload timestamp.
public class n1_2 {
    public final List<p1_2> bundles = new ArrayList<>();

    public static m1_2 v() {
        return new m1_2(new n1_2());
    }

    public int m() {
        return bundles.size();
    }

    public p1_2 o(int index) {
        return bundles.get(index);
    }

    public static void p(n1_2 batch, int index, p1_2 bundle) {
        batch.bundles.set(index, bundle);
    }

    public n1_2 copy() {
        n1_2 copy = new n1_2();
        copy.bundles.addAll(bundles);
        return copy;
    }

    /**
     * Writes a four-byte bundle count, then one eight-byte upload timestamp per bundle, unlike the
     * SDK's protobuf-lite message, which writes protobuf wire format, so parse only reads back
     * bytes made here.
     */
    public byte[] c() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(bundles.size());
            for (p1_2 bundle : bundles) {
                out.writeLong(bundle.uploadTimestamp);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static n1_2 parse(byte[] data) throws w2_2 {
        n1_2 batch = new n1_2();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                p1_2 bundle = new p1_2();
                bundle.uploadTimestamp = in.readLong();
                batch.bundles.add(bundle);
            }
        } catch (IOException e) {
            throw new w2_2("Protocol message truncated");
        }
        return batch;
    }

    @Override
    public String toString() {
        return "batch" + bundles;
    }
}
