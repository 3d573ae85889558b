package analytics;

import android.os.Bundle;

// Stand-in for the measurement SDK's event factory (not served): makes an event parcel from its parts.
public class EventFactory {
    public EventParcel create(String name, Bundle params, String origin, long timestamp, boolean fromUser) {
        return new EventParcel(name, params, origin, timestamp);
    }
}
