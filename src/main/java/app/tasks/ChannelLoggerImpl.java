/*
 * Routes channel log messages to ChannelTracer's shared java.util.logging logger, tagged with the
 * tracer's log id. toJavaLogLevel maps a numeric level to a java.util.logging Level. logFormatted
 * builds the text with MessageFormat and hands it to logMessage. ChannelLoggerImpl shares the
 * tracer's logger and lock with ChannelTracer.
 */
package app.tasks;

import com.google.common.base.Preconditions;
import enums.EnumSupport;
import io.grpc.InternalLogId;
import rpc.ChannelLogger;
import io.grpc.InternalChannelz.ChannelTrace.Event;
import io.grpc.InternalChannelz.ChannelTrace.Event.Severity;
import io.grpc.internal.TimeProvider;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class ChannelLoggerImpl extends ChannelLogger {
    public final ChannelTracer tracer;
    public final TimeProvider timeProvider;

    /**
     * A null time provider fails here with a NullPointerException naming "time"; the tracer is
     * stored without any check.
     */
    public ChannelLoggerImpl(ChannelTracer tracer, TimeProvider time) {
        this.tracer = tracer;
        Preconditions.checkNotNull(time, "time");
        this.timeProvider = time;
    }

    // Maps a channel log level to the java.util.logging level used for output.
    public static Level toJavaLogLevel(int i) {
        // The mapping uses the ordinal EnumSupport returns for i: 1 gives FINER, 2 or 3 give FINE,
        // and any other value, for example 0, gives FINEST.
        int ordinal = EnumSupport.ordinal(i);
        if (ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
                return Level.FINEST;
            }
            return Level.FINE;
        }
        return Level.FINER;
    }

    public final boolean isTraceable(int i) {
        if (i != 1) {
            synchronized (tracer.lock) {
            }
        }
        return false;
    }

    @Override
    public final void logMessage(String message, int i) {
        Severity severity;
        ChannelTracer channelTracer = tracer;
        InternalLogId logId = channelTracer.logId;
        Level level = toJavaLogLevel(i);
        if (ChannelTracer.logger.isLoggable(level)) {
            ChannelTracer.log(logId, level, message);
        }
        if (isTraceable(i) && i != 1) {
            // Ordinal 2 becomes a warning trace event, 3 an error event, and any other ordinal an
            // info event.
            switch (EnumSupport.ordinal(i)) {
                case 2:
                    severity = Severity.CT_WARNING;
                    break;
                case 3:
                    severity = Severity.CT_ERROR;
                    break;
                default:
                    severity = Severity.CT_INFO;
                    break;
            }
            long times = timeProvider.currentTimeNanos();
            Preconditions.checkNotNull(message, "description");
            Event traceEvent = new Event.Builder().setDescription(message).setSeverity(severity).setTimestampNanos(times).build();
            synchronized (channelTracer.lock) {
            }
        }
    }

    @Override
    public final void logFormatted(int i, String str, Object... objArr) {
        Level level = toJavaLogLevel(i);
        String str2;
        // The pattern is formatted only when something would use the text. Otherwise null is
        // passed on, and logMessage then writes nothing, because the same two conditions keep both
        // of its branches from running.
        if (isTraceable(i) || ChannelTracer.logger.isLoggable(level)) {
            str2 = MessageFormat.format(str, objArr);
        } else {
            str2 = null;
        }
        logMessage(str2, i);
    }
}
