package analytics;

import com.google.android.gms.internal.measurement.n1_2;

import java.util.Map;

// Stand-in for the measurement SDK's queued upload batch (not served): app id, upload parameters, the batch, its kind,
// creation time and row id.
public class QueuedBatch {
    public final String appId;
    public final Map parameters;
    public final n1_2 payload;
    public final int kind;
    public final long createdAt;
    public final long id;

    public QueuedBatch(long id, String appId, n1_2 payload, Map parameters, int kind, long createdAt) {
        this.id = id;
        this.appId = appId;
        this.payload = payload;
        this.parameters = parameters;
        this.kind = kind;
        this.createdAt = createdAt;
    }
}
