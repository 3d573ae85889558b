/*
 * Plain JUnit tests for four ClientStreamHolder roles selected by its constructor: a pending task
 * queue, a request tracker, a first-failure reporter and a result callback. Each test builds the
 * holder in one role and drives only that role's methods.
 */
package app.tasks;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.Dr;
import com.google.android.gms.internal.ads.Hr;
import com.google.android.gms.internal.ads.Kd;
import com.google.android.gms.internal.ads.kn;
import com.google.android.gms.internal.ads.mn;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

import queue.PendingTask;
import queue.TaskTarget;
import requests.SingleRequest;

public class ClientStreamHolderTest {
    @Test
    public void pendingTasksRunInOrderIncludingOnesQueuedWhileDraining() {
        ClientStreamHolder queue = new ClientStreamHolder(5);
        TaskTarget target = new TaskTarget() {
        };
        List<String> ran = new ArrayList<>();
        // A task added while the queue is draining runs after the ones already queued, giving
        // first, second, then the late one; each task receives the same target.
        queue.addPendingTask(t -> {
            assertSame(target, t);
            ran.add("first");
            queue.addPendingTask(u -> ran.add("queued while draining"));
        });
        queue.addPendingTask(t -> ran.add("second"));
        queue.runPendingTasks(target);
        assertEquals(List.of("first", "second", "queued while draining"), ran);
    }

    @Test
    public void requestTrackerRestartsOrHoldsUnfinishedRequests() {
        ClientStreamHolder tracker = new ClientStreamHolder(11);
        SingleRequest pending = new SingleRequest();
        SingleRequest complete = new SingleRequest();
        complete.state = SingleRequest.COMPLETE;
        SingleRequest cleared = new SingleRequest();
        cleared.clear();
        ((Set) tracker.target).addAll(List.of(pending, complete, cleared));

        // While not shut down, cancelAll leaves an unfinished request running and does not touch
        // complete or cleared ones.
        tracker.cancelAll();
        assertEquals(SingleRequest.RUNNING, pending.state);
        assertEquals(SingleRequest.COMPLETE, complete.state);
        assertEquals(SingleRequest.CLEARED, cleared.state);

        // Once shutdown is set, cancelAll clears unfinished requests and keeps them in the state
        // list, and toString reports three tracked requests and paused.
        tracker.shutdown = true;
        tracker.cancelAll();
        assertEquals(SingleRequest.CLEARED, pending.state);
        assertEquals(List.of(pending), tracker.state);
        assertTrue(tracker.toString().endsWith("{numRequests=3, isPaused=true}"));

        // Removing null counts as success, an untracked request returns false, and a tracked one
        // is removed and cleared.
        assertTrue(tracker.removeListener(null));
        assertFalse(tracker.removeListener(new SingleRequest()));
        assertTrue(tracker.removeListener(complete));
        assertEquals(SingleRequest.CLEARED, complete.state);
    }

    @Test
    public void onlyTheFirstFailureIsReported() {
        Kd future = new Kd();
        ClientStreamHolder reporter = new ClientStreamHolder(new kn("TestAdapter"), future);
        // Only the first failure settles the future: code 3 ends up inside the cause's error info
        // together with the adapter name, and the later failure with code 4 is ignored.
        reporter.failWithCode(3);
        reporter.failWithMessage("later", 4);
        mn failure = (mn) assertThrows(ExecutionException.class, future::get).getCause();
        assertEquals(1, failure.code);
        assertEquals(3, failure.errorInfo.code);
        assertEquals("Error from: TestAdapter, code: 3", failure.errorInfo.message);
    }

    @Test
    public void callbackRecordsTheOutcomeOnceAndSendsIt() {
        Hr reporter = new Hr();
        Dr success = new Dr();
        // A success sets the record's success flag and sends it at once; a failure stores the
        // error, sets the flag to false and puts the record in pending instead of sent.
        new ClientStreamHolder(2, reporter, success, true).p("loaded");
        assertEquals(Boolean.TRUE, success.success);
        assertEquals(List.of(success), reporter.sent);

        Dr failure = new Dr();
        ClientStreamHolder callback = new ClientStreamHolder(2, reporter, failure, false);
        IllegalStateException error = new IllegalStateException("no fill");
        callback.s(error);
        assertSame(error, failure.error);
        assertEquals(Boolean.FALSE, failure.success);
        assertEquals(List.of(failure), reporter.pending);
    }
}
