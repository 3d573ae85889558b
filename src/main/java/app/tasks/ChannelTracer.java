/*
 * Writes channel events to one java.util.logging logger named after gRPC's ChannelLogger,
 * prefixing each line with the channel's log id. The constructor logs a creation event through
 * addEvent. addEvent turns an event's severity into a logging level before logging the event's
 * description.
 */
package app.tasks;

import com.google.common.base.Preconditions;
import io.grpc.ChannelLogger;
import io.grpc.InternalChannelz.ChannelTrace.Event;
import io.grpc.InternalChannelz.ChannelTrace.Event.Severity;
import io.grpc.InternalLogId;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class ChannelTracer {
    public static final Logger logger = Logger.getLogger(ChannelLogger.class.getName());
    public final InternalLogId logId;
    public final Object lock = new Object();

    public ChannelTracer(InternalLogId channelId, long creationTimeNanos, String description) {
        Preconditions.checkNotNull(description, "description");
        this.logId = channelId;
        // The creation event reuses the given description with " created" appended and carries the
        // creation time passed in.
        String println = description.concat(" created");
        Severity severity = Severity.CT_INFO;
        Preconditions.checkNotNull(println, "description");
        addEvent(new Event.Builder().setDescription(println).setSeverity(severity).setTimestampNanos(creationTimeNanos).build());
    }

    public static void log(InternalLogId channelId, Level level, String msg) {
        Logger logger2 = logger;
        if (logger2.isLoggable(level)) {
            // For log id X and message m the text is "[X] m". The logger and source names are set
            // explicitly, so the record does not have to work out its own caller.
            LogRecord logRecord = new LogRecord(level, "[" + channelId + "] " + msg);
            logRecord.setLoggerName(logger2.getName());
            logRecord.setSourceClassName(logger2.getName());
            logRecord.setSourceMethodName("log");
            logger2.log(logRecord);
        }
    }

    public final void addEvent(Event traceEvent) {
        Level level;
        // Severity ordinal 2 maps to FINER, ordinal 3 to FINE, and every other ordinal to FINEST.
        switch (traceEvent.severity.ordinal()) {
            case 2:
                level = Level.FINER;
                break;
            case 3:
                level = Level.FINE;
                break;
            default:
                level = Level.FINEST;
                break;
        }
        synchronized (this.lock) {
        }
        log(this.logId, level, traceEvent.description);
    }
}
