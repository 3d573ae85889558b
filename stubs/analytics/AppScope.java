package analytics;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

// Stand-in for the measurement SDK's scope object (not served): the context, flag config, clock, the app-id
// formatter used in log lines, and the service connector.
public class AppScope {
    public final Context context;
    public final Flags.Config config = new Flags.Config();
    public final Clock clock = DefaultClock.getInstance();
    public final Formatter formatter = new Formatter();
    public ServiceConnector connector;

    public AppScope(Context context) {
        this.context = context;
    }

    // Formats an app id for a log line.
    public static class Formatter {
        public String format(String appId) {
            return appId;
        }
    }
}
