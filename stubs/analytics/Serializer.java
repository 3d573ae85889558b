package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.internal.measurement.w2_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// Stand-in for the measurement SDK's proto serializer (not served): merges bytes into a message builder, describes a
// batch for the log, and encodes a stored event.
public class Serializer {
    public static n2_2 mergeFrom(n2_2 builder, byte[] data) throws w2_2 {
        builder.mergeFrom(data);
        return builder;
    }

    public String describe(n1_2 batch) {
        return batch.toString();
    }

    public Encoded serializeEvent(EventRecord record) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeUTF(record.name);
            out.writeLong(record.timestamp);
            Bundle params = record.params;
            out.writeInt(params.size());
            for (String key : params.keySet()) {
                out.writeUTF(key);
                out.writeUTF(String.valueOf(params.get(key)));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Encoded(bytes.toByteArray());
    }

    // An encoded message: c() gives its bytes.
    public static final class Encoded {
        private final byte[] bytes;

        public Encoded(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] c() {
            return bytes;
        }
    }
}
