/*
 * Tests for ChannelTracer and ChannelLoggerImpl that capture records from the static
 * ChannelTracer.logger through a handler writing each record as its level and message. The tracer
 * logs its creation and each event. The channel logger maps its levels onto java.util.logging
 * levels and fills MessageFormat placeholders.
 */
package app.tasks;

import static org.junit.Assert.*;

import io.grpc.ChannelLogger.ChannelLogLevel;
import io.grpc.InternalChannelz.ChannelTrace.Event;
import io.grpc.InternalLogId;
import io.grpc.internal.TimeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ChannelLoggerImplTest {
    private final List<String> records = new ArrayList<>();
    private final Handler handler = new Handler() {
        public void publish(LogRecord record) {
            records.add(record.getLevel() + " " + record.getMessage());
        }

        public void flush() {
        }

        public void close() {
        }
    };
    private final InternalLogId id = InternalLogId.allocate("Subchannel", null);

    @Before
    public void captureLog() {
        // ALL lets FINEST records through; the handler and level are undone after each test
        // because the logger is static.
        ChannelTracer.logger.setLevel(Level.ALL);
        ChannelTracer.logger.addHandler(handler);
    }

    @After
    public void releaseLog() {
        ChannelTracer.logger.removeHandler(handler);
        ChannelTracer.logger.setLevel(null);
    }

    @Test
    public void tracerLogsItsCreationAndEventsUnderGrpcsLoggerName() {
        ChannelTracer tracer = new ChannelTracer(id, 0, "subchannel");
        tracer.addEvent(new Event.Builder().setDescription("slow").setSeverity(Event.Severity.CT_WARNING).setTimestampNanos(1).build());
        tracer.addEvent(new Event.Builder().setDescription("down").setSeverity(Event.Severity.CT_ERROR).setTimestampNanos(2).build());
        assertEquals("io.grpc.ChannelLogger", ChannelTracer.logger.getName());
        // Creation is logged at FINEST, a CT_WARNING event at FINER and a CT_ERROR event at FINE,
        // each prefixed with the log id.
        assertEquals(List.of("FINEST [" + id + "] subchannel created", "FINER [" + id + "] slow", "FINE [" + id + "] down"), records);
    }

    @Test
    public void logsAtTheMappedLevel() {
        ChannelTracer tracer = new ChannelTracer(id, 0, "subchannel");
        // A null time provider is rejected with a NullPointerException whose message is time.
        assertEquals("time", assertThrows(NullPointerException.class, () -> new ChannelLoggerImpl(tracer, null)).getMessage());
        ChannelLoggerImpl logger = new ChannelLoggerImpl(tracer, TimeProvider.SYSTEM_TIME_PROVIDER);
        // Creating the tracer already logged a record, which is dropped so only the logger's own
        // records are compared.
        records.clear();
        logger.log(ChannelLogLevel.DEBUG, "detail");
        logger.log(ChannelLogLevel.INFO, "connecting");
        logger.log(ChannelLogLevel.WARNING, "{0} Terminated", 7);
        logger.logFormatted(4, "{0} SHUTDOWN with {1}", "t", "UNAVAILABLE");
        // DEBUG maps to FINEST, INFO to FINER and WARNING to FINE, and logFormatted with level 4
        // lands at FINE as well; {0} and {1} are filled from the arguments.
        assertEquals(List.of("FINEST [" + id + "] detail", "FINER [" + id + "] connecting",
                "FINE [" + id + "] 7 Terminated", "FINE [" + id + "] t SHUTDOWN with UNAVAILABLE"), records);
    }
}
