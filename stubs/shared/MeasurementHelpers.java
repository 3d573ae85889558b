package shared;

import analytics.AppScope;
import analytics.Scheduler;
import analytics.ServiceConnector;

// Stand-in for measurement SDK helpers (not served, R8-merged): the scope's service connector, the scheduler's
// readiness check, and the ordinal of an unboxed enum value (stored one-based).
public final class MeasurementHelpers {
    private MeasurementHelpers() {
    }

    public static ServiceConnector connectorOf(AppScope scope) {
        Scheduler.checkInitialized(scope.connector);
        return scope.connector;
    }

    public static void checkReady(Scheduler scheduler) {
        if (!scheduler.initialized) {
            throw new IllegalStateException("Upload scheduler is not initialized");
        }
    }

    public static int kindOrdinal(int kind) {
        return kind - 1;
    }
}
