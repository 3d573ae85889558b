package analytics;

import android.os.Bundle;

// Stand-in for the measurement SDK's stored event (not served): scope, origin, app id, name, time, previous time
// and parameters.
public class EventRecord {
    public final AppScope scope;
    public final String origin;
    public final String appId;
    public final String name;
    public final long timestamp;
    public final long previousTimestamp;
    public final Bundle params;

    public EventRecord(AppScope scope, String origin, String appId, String name, long timestamp, long previousTimestamp, Bundle params) {
        this.scope = scope;
        this.origin = origin;
        this.appId = appId;
        this.name = name;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.params = params;
    }
}
