package analytics;

import android.util.Log;

// Stand-in for the measurement SDK's logger (not served): error, warn and verbose channels, a level check, and safe
// ids for app ids in log lines.
public class Logger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel verbose = new Channel(Log.VERBOSE);
    public int level = Log.WARN;

    public boolean isLoggable(int priority) {
        return priority >= level;
    }

    public static SafeId safeId(String appId) {
        return new SafeId(appId);
    }

    // One log level.
    public final class Channel {
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            if (isLoggable(priority)) {
                Log.println(priority, "FA", message);
            }
        }

        public void logWithArg(String message, Object arg) {
            log(message + ": " + arg);
        }

        public void logWithArgs(Object first, Object second, String message) {
            log(message + ": " + first + ", " + second);
        }
    }
}
