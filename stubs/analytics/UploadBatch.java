package analytics;

import android.os.Bundle;

// Stand-in for the measurement SDK's upload batch parcel (not served): id, data, app id, parameters, kind, creation
// time and a debug description.
public class UploadBatch {
    public final long id;
    public byte[] data;
    public final String appId;
    public final Bundle parameters;
    public final int kind;
    public final long createdAt;
    public String debugText;

    public UploadBatch(long id, byte[] data, String appId, Bundle parameters, int kind, long createdAt, String debugText) {
        this.id = id;
        this.data = data;
        this.appId = appId;
        this.parameters = parameters;
        this.kind = kind;
        this.createdAt = createdAt;
        this.debugText = debugText;
    }
}
