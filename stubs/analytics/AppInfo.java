package analytics;

// Stand-in for the measurement SDK's app metadata parcel (not served): the app id and the time it was taken.
public class AppInfo {
    public final String appId;
    public final long timestamp;

    public AppInfo(String appId, long timestamp) {
        this.appId = appId;
        this.timestamp = timestamp;
    }
}
