/*
 * Tests four ways of building a DispatchTask, each with its own argument list: filling and sending
 * a logged event, delivering a pending callback under a reference count, closing a retry stream,
 * and storing default event parameters in SQLite. Each test wires the collaborators by hand and
 * calls run() directly on the test thread. It then checks the state the task left in those
 * objects, so no scheduler or executor has to drain first.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import analytics.AppInfo;
import analytics.AppScope;
import analytics.EventStore;
import analytics.Flags;
import analytics.Scheduler;
import analytics.ServiceImpl;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import events.LogRequest;

import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.internal.ClientStreamListener;
import io.grpc.internal.StreamListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shared.EventLogger;
import shared.EventType;
import shared.HeaderInfo;
import support.EventPayload;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatchTaskTest {
    /**
     * The header starts with an empty version, and no override is set on the logger. The test
     * expects sdkVersion "NA" and version taken from versionSource. The expected mode 10, enabled
     * flag and en-US tag are not set anywhere in the test, so they come from the code under test.
     */
    @Test
    public void logEventGetsItsHeaderFilledAndSent() {
        EventLogger logger = new EventLogger();
        logger.appName = "translator";
        logger.appVersion = "1.0";
        // Supplies the version only while the logger has no override; once the override is
        // present, the second run expects it to take precedence.
        logger.versionSource = () -> "17.0.0";
        List<LogRequest> sent = new ArrayList<>();
        // Collecting into a list lets the test check that the request was sent exactly once and is
        // the same object that was passed in.
        logger.transport = sent::add;
        LogRequest request = new LogRequest();
        EventPayload payload = new EventPayload();
        HeaderInfo header = new HeaderInfo();
        header.version = "";
        payload.header = header;
        request.payload = payload;
        EventType type = new EventType("ON_DEVICE_TEXT_DETECT");

        new DispatchTask(logger, request, type, "text-recognition", 4, true).run();

        assertEquals(Collections.singletonList(request), sent);
        assertSame(type, payload.eventType);
        assertEquals("translator", request.info.appName);
        assertEquals("1.0", request.info.appVersion);
        assertEquals("NA", request.info.sdkVersion);
        assertEquals("17.0.0", request.info.version);
        assertEquals("text-recognition", request.info.component);
        assertEquals(Integer.valueOf(10), request.info.mode);
        assertEquals(Boolean.TRUE, request.info.enabled);
        assertEquals(Collections.singletonList("en-US"), request.info.languageTags);

        // The second run reuses the same request and header. A non-empty header version is now
        // copied into sdkVersion instead of "NA", and the present override replaces "17.0.0".
        header.version = "16.0.1";
        logger.override = Optional.of("override");
        new DispatchTask(logger, request, type, "text-recognition", 4, true).run();
        assertEquals("16.0.1", request.info.sdkVersion);
        assertEquals("override", request.info.version);
    }

    @Test
    public void pendingCallbackIsDeliveredOnlyWhenTheCountIsZero() {
        // add is redirected to offerLast, so anything the task adds goes to the tail of the queue.
        TaskQueue queue = new TaskQueue() {
            @Override
            public boolean add(Object obj) {
                return offerLast(obj);
            }
        };
        ExecutorService executor = Executors.newSingleThreadExecutor();
        queue.executor = executor;
        List<Object> delivered = new ArrayList<>();
        PendingCallback callback = delivered::add;
        queue.pending.add(callback);
        RefCount refCount = new RefCount();
        // A count of one means the callback is still held, so the first run must deliver nothing
        // and leave the callback pending.
        refCount.count = 1;

        new DispatchTask(queue, refCount, callback, "value", 3).run();
        assertTrue(delivered.isEmpty());
        assertTrue(queue.pending.contains(callback));

        // At zero the run delivers "value", removes the callback from pending, clears the queue's
        // executor and shuts it down. The test therefore owns no executor cleanup.
        refCount.count = 0;
        new DispatchTask(queue, refCount, callback, "value", 3).run();
        assertEquals(Collections.singletonList("value"), delivered);
        assertTrue(queue.pending.isEmpty());
        assertNull(queue.executor);
        assertTrue(executor.isShutdown());
    }

    @Test
    public void retryStreamCloseMarksItClosedAndTellsTheListener() {
        List<Status> closes = new ArrayList<>();
        // Only closed() records anything; the other listener callbacks are deliberately empty.
        ClientStreamListener listener = new ClientStreamListener() {
            @Override
            public void headersRead(Metadata headers) {
            }

            @Override
            public void closed(Status status, RpcProgress progress, Metadata trailers) {
                closes.add(status);
            }

            @Override
            public void messagesAvailable(StreamListener.MessageProducer producer) {
            }

            @Override
            public void onReady() {
            }
        };
        RetryStream stream = new RetryStream(listener);
        // One run must both set the stream's closed flag and pass the same status to the listener
        // exactly once.
        new DispatchTask(stream, Status.CANCELLED, ClientStreamListener.RpcProgress.PROCESSED, new Metadata(), 2).run();
        assertTrue(stream.closed);
        assertEquals(Collections.singletonList(Status.CANCELLED), closes);
    }

    @Test
    public void defaultEventParamsAreSavedBackfilledAndCleared() {
        // SQLiteDatabase.create(null) opens an in-memory database, so each run starts with empty
        // tables.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // Only the two tables this path reads and writes are created, with the columns
        // EventStore's queries use.
        db.execSQL("create table default_event_params (app_id text primary key, parameters blob not null)");
        db.execSQL("create table raw_events (app_id text, name text, timestamp integer)");
        AppScope scope = new AppScope(RuntimeEnvironment.getApplication());
        EventStore store = new EventStore(scope, db);
        ServiceImpl service = new ServiceImpl(new Scheduler(scope, store));
        AppInfo appInfo = new AppInfo("com.example", System.currentTimeMillis());
        // A raw event for the same app and timestamp already exists before the first run, and the
        // test expects exactly one backfill to be recorded.
        db.execSQL("insert into raw_events values (?, ?, ?)", new Object[]{"com.example", "_e", appInfo.timestamp});
        Bundle params = new Bundle();
        params.putString("level", "3");

        new DispatchTask(service, params, "com.example", appInfo, 6, true).run();
        assertEquals(1L, store.queryLong("select count(*) from default_event_params where app_id=?", new String[]{"com.example"}, 0L));
        assertEquals(1, store.backfills.size());

        // The flag is a shared static, so finally resets it even if the run throws and keeps it
        // from leaking into other tests.
        Flags.clearParamsWhenEmpty.value = Boolean.TRUE;
        try {
            new DispatchTask(service, new Bundle(), "com.example", appInfo, 6, true).run();
        } finally {
            Flags.clearParamsWhenEmpty.value = Boolean.FALSE;
        }
        // The count covers every app and defaults to -1, so 0 proves the stored row was deleted
        // rather than the query failing.
        assertEquals(0L, store.queryLong("select count(*) from default_event_params", null, -1L));
    }
}
