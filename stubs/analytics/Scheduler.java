package analytics;

import com.google.android.gms.common.util.Clock;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// Stand-in for the measurement SDK's upload scheduler (not served): config, event store, serializer, logger, clock,
// the apps allowed to upload, and the events logged (kept in memory).
public class Scheduler {
    public final AppScope scope;
    public final EventStore store;
    public final Serializer serializer = new Serializer();
    public final Logger logger = new Logger();
    public final EventFactory eventFactory = new EventFactory();
    public final Set<String> allowedApps = new HashSet<>();
    public final List<Object[]> loggedEvents = new ArrayList<>();
    public boolean initialized;

    public Scheduler(AppScope scope, EventStore store) {
        this.scope = scope;
        this.store = store;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public void ensureInitialized() {
        initialized = true;
    }

    public Flags.Config config() {
        return scope.config;
    }

    public Clock clock() {
        return scope.clock;
    }

    public Logger logger() {
        return logger;
    }

    public EventFactory eventFactory() {
        return eventFactory;
    }

    public boolean isAppAllowed(String appId) {
        return allowedApps.contains(appId);
    }

    public void logEvent(EventParcel event, String appId) {
        loggedEvents.add(new Object[]{event, appId});
    }
}
