// Stand-in for Google Mobile Ads' internal background executor (not served): one daemon thread.
package util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ads-background");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutors() {
    }
}
