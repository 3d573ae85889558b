package analytics;

// Stand-in for the measurement SDK's loggable app id (not served).
public class SafeId {
    public final String appId;

    public SafeId(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return appId;
    }
}
