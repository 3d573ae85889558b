/*
 * One class plays several unrelated roles, chosen by the kind fixed at construction; each role
 * reads target, state and the shutdown flag in its own way and casts them back. With kind 0 the
 * holder listens to one transport of a TransportManager and posts follow-up tasks onto the
 * manager's synchronization context. With kind 11 it tracks requests in a weak-keyed set plus a
 * pending list, and shutdown means paused. Other methods use target as a lock and state as a
 * lazily created tracker, task queue or future. Callers must use only the methods that match the
 * instance's kind, or the casts fail.
 */
package app.tasks;

import adsapi.ErrorInfo;
import adsapi.Settings;
import collect.CollectionUtil;
import com.google.common.base.Preconditions;
import queue.PendingTask;
import queue.TaskTarget;
import com.google.android.gms.common.internal.BaseGmsClient;
import requests.Request;
import requests.SingleRequest;
import rpc.ChannelLogger;
import io.grpc.SynchronizationContext;
import io.grpc.Status;
import util.BackgroundExecutors;
import util.Logs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Binder;

import com.google.android.gms.internal.ads.Aw;
import com.google.android.gms.internal.ads.Cy;
import com.google.android.gms.internal.ads.Dr;
import com.google.android.gms.internal.ads.Hr;
import com.google.android.gms.internal.ads.Kd;
import com.google.android.gms.internal.ads.L5_2;
import com.google.android.gms.internal.ads.M5_2;
import com.google.android.gms.internal.ads.R3_2;
import com.google.android.gms.internal.ads.X3_2;
import com.google.android.gms.internal.ads.Z3_2;
import com.google.android.gms.internal.ads.j6_2;
import com.google.android.gms.internal.ads.kn;
import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.v7_2;
import com.google.android.gms.internal.ads.z7_2;
import com.google.android.gms.internal.ads.zw;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

// One holder shared by several roles; "kind" selects which role an instance plays.
public final class ClientStreamHolder implements TransportListener, zw {
    /**
     * The role is set once; among the methods only toString branches on it, and the others rely on
     * the caller picking the right role.
     */
    public final int kind;
    public Object target;
    public Object state;
    /**
     * This flag means different things by role: transport shut down (kind 0), paused (kind 11),
     * registered, a drain in progress, or an error already reported.
     */
    public boolean shutdown;

    public ClientStreamHolder(String inheritanceId) {
        this.kind = 4;
        this.target = inheritanceId;
        this.shutdown = false;
        this.state = X3_2.z();
        int initMarker = Z3_2.zza;
    }

    public ClientStreamHolder(kn clientCertificates, Kd kd) {
        this.kind = 8;
        this.target = clientCertificates;
        this.state = kd;
        this.shutdown = false;
    }

    public ClientStreamHolder(TransportManager manager, WrappedPicker transport) {
        this.kind = 0;
        this.state = manager;
        this.shutdown = false;
        this.target = transport;
    }

    public ClientStreamHolder(Object target) {
        this.kind = 1;
        this.target = target;
    }

    public ClientStreamHolder(Context context, int i) {
        this.kind = i;
        switch (i) {
            // Kind 7 keeps the background executor as state and immediately queues an Aw task with
            // this holder and the context, so construction returns before that work runs.
            case 7: {
                Executor executor = BackgroundExecutors.background;
                this.state = executor;
                executor.execute(new Aw(this, 6, context));
                return;
            }
            default:
                this.state = new Object();
                return;
        }
    }

    public ClientStreamHolder(int kind, Object target, Object state, boolean shutdown) {
        this.kind = kind;
        this.target = target;
        this.state = state;
        this.shutdown = shutdown;
    }

    public ClientStreamHolder(R3_2 config) {
        this.kind = 4;
        this.target = config.B();
        this.shutdown = config.E();
        this.state = config.z();
        config.A();
    }

    public ClientStreamHolder(int i) {
        this.kind = i;
        switch (i) {
            // Kind 5 uses target as a lock object and starts state as null, which is the layout
            // the lifecycle and pending-task methods expect.
            case 5:
                this.target = new Object();
                this.shutdown = false;
                this.state = null;
                return;
            case 6:
            case 8:
            case 9:
            default:
                this.target = new Object();
                return;
            case 7:
                this.state = BackgroundExecutors.background;
                return;
            case 10:
                this.target = new ArrayList();
                this.state = Cy.b;
                this.shutdown = false;
                return;
            // Kind 11 keeps requests in a set backed by a WeakHashMap, so the set does not keep
            // them reachable, and keeps paused requests in a plain list.
            case 11:
                this.target = Collections.newSetFromMap(new WeakHashMap());
                this.state = new ArrayList();
                return;
        }
    }

    public static void releaseClient(ClientStreamHolder holder) {
        // The lock is the state object and the client lives in target. Clearing target makes a
        // second call do nothing. Binder.flushPendingCommands pushes out queued binder calls after
        // the disconnect.
        synchronized (holder.state) {
            BaseGmsClient client = (j6_2) holder.target;
            if (client != null) {
                client.disconnect();
                holder.target = null;
                Binder.flushPendingCommands();
                return;
            }
        }
    }

    public void registerLifecycle(Context context) {
        boolean registered;
        // A shutdown flag that is already set means registration has happened, so later calls
        // return at once.
        synchronized (this.target) {
            if (!this.shutdown) {
                // The given context is used when it has no application context. A context that is
                // still not an Application is rejected with a warning and leaves the flag unset,
                // so a later call can retry.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                Application application = null;
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                }
                if (application == null) {
                    Logs.warn("Can not cast Context to Application");
                    return;
                }
                if (((L5_2) this.state) == null) {
                    this.state = new L5_2();
                }
                L5_2 tracker = (L5_2) this.state;
                // The tracker's F flag keeps the same callbacks from being registered twice on the
                // Application. If the context is itself an Activity, it is passed to the tracker
                // as well.
                if (!tracker.F) {
                    application.registerActivityLifecycleCallbacks(tracker);
                    if (context instanceof Activity) {
                        tracker.c((Activity) context);
                    }
                    tracker.y = application;
                    v7_2 flag = z7_2.T0;
                    Settings settings = Settings.instance;
                    tracker.G = (Long) settings.flags.get(flag);
                    tracker.F = true;
                }
                registered = true;
                this.shutdown = registered;
            }
        }
    }

    public boolean removeListener(Request abstractFuture) {
        if (abstractFuture == null) {
            return true;
        }
        // Both collections are always searched, because the set removal runs before the && test.
        // The request is cleared when it was found in either.
        boolean remove = ((Set) this.target).remove(abstractFuture);
        if (!((ArrayList) this.state).remove(abstractFuture) && !remove) {
            return false;
        }
        ((SingleRequest) abstractFuture).clear();
        return true;
    }

    public void cancelAll() {
        // The loop walks the result of CollectionUtil.snapshot rather than the live set. Completed
        // requests, and those whose state is 6 when read under the request's own lock, are left
        // alone. The rest are cleared and then either restarted with begin or, while paused,
        // parked in the pending list.
        Iterator it = CollectionUtil.snapshot((Set) this.target).iterator();
        while (it.hasNext()) {
            Request abstractFuture = (Request) it.next();
            if (!((SingleRequest) abstractFuture).isComplete()) {
                SingleRequest abstractFuture2 = (SingleRequest) abstractFuture;
                boolean skip = true;
                Object obj = abstractFuture2.lock;
                synchronized (obj) {
                    if (abstractFuture2.state != 6) {
                        skip = false;
                    }
                }
                if (!skip) {
                    abstractFuture2.clear();
                    if (!this.shutdown) {
                        abstractFuture2.begin();
                    } else {
                        ((ArrayList) this.state).add(abstractFuture2);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    public void setFuture(ScheduledFuture<?> scheduledFuture) {
        synchronized (this.target) {
            if (!this.shutdown) {
                this.state = scheduledFuture;
            }
        }
    }

    public Activity getActivity() {
        synchronized (this.target) {
            L5_2 tracker = (L5_2) this.state;
            if (tracker == null) {
                return null;
            }
            return tracker.x;
        }
    }

    @Override
    public void p(Object o) {
        // On success, the Dr is flagged with n(true) and handed to the Hr; when the flag is set,
        // Hr.h() is called as well.
        Dr dr = (Dr) this.state;
        dr.n(true);
        Hr hr = (Hr) this.target;
        hr.a(dr);
        if (this.shutdown) {
            hr.h();
        }
    }

    @Override
    public void s(Throwable th) {
        Dr dr = (Dr) this.state;
        // The failure path runs only when dr.k() is true. The throwable is recorded on the Dr
        // before the Dr is flagged false and handed over.
        if (dr.k()) {
            dr.j(th);
            dr.n(false);
            ((Hr) this.target).a(dr);
            if (this.shutdown) {
                ((Hr) this.target).h();
            }
        }
    }

    public void scheduleShutdown(boolean inUse) {
        WrappedPicker transport = (WrappedPicker) this.target;
        TransportManager manager = (TransportManager) this.state;
        manager.getClass();
        // The TransportUseTask runs later on the manager's synchronization context, which runs
        // tasks one at a time in the order they were queued.
        TransportUseTask useTask = new TransportUseTask(0, manager, transport, inUse);
        manager.syncContext.execute(useTask);
    }

    public void beginShutdown(Status status) {
        ChannelLogger channelLogger = ((TransportManager) this.state).channelLogger;
        WrappedPicker transport = (WrappedPicker) this.target;
        channelLogger.logFormatted(2, "{0} SHUTDOWN with {1}", transport.getLogId(), TransportManager.statusToString(status));
        // The flag is set before the StatusTask is queued, because transportTerminated2 checks it
        // and fails while it is still false.
        this.shutdown = true;
        StatusTask statusTask = new StatusTask(this, 16, status);
        TransportManager manager = (TransportManager) this.state;
        manager.syncContext.execute(statusTask);
    }

    public void transportTerminated2() {
        Preconditions.checkState(this.shutdown, "transportShutdown() must be called before transportTerminated().");
        TransportManager manager = (TransportManager) this.state;
        ChannelLogger channelLogger = manager.channelLogger;
        WrappedPicker transport = (WrappedPicker) this.target;
        channelLogger.logFormatted(2, "{0} Terminated", transport.getLogId());
        // The transport is unregistered, then a use update with inUse false is queued, followed by
        // a TransportTask of kind 1. Because the context runs tasks in order, the use update is
        // processed before TransportTask removes the transport from the manager's set. If the
        // manager is SHUTDOWN with no transports left, TransportTask then queues the final
        // StateTask.
        manager.registry.removeClientSocket(transport);
        TransportUseTask useTask = new TransportUseTask(0, manager, transport, false);
        TransportManager manager2 = (TransportManager) this.state;
        manager2.syncContext.execute(useTask);
        Iterator it = manager2.transportFilters.iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                ((WrappedPicker) this.target).getAttributes();
                throw null;
            }
            throw new ClassCastException();
        }
        TransportTask workQueue = new TransportTask(this, 1);
        SynchronizationContext k = ((TransportManager) this.state).syncContext;
        k.execute(workQueue);
    }

    public Application getApplication() {
        synchronized (this.target) {
            L5_2 tracker = (L5_2) this.state;
            if (tracker == null) {
                return null;
            }
            return tracker.y;
        }
    }

    public void addPendingTask(PendingTask task) {
        synchronized (this.target) {
            // The queue is created on first use, under the same lock that runPendingTasks polls
            // with.
            if (((ArrayDeque) this.state) == null) {
                this.state = new ArrayDeque();
            }
            ((ArrayDeque) this.state).add(task);
        }
    }

    // Drains queued tasks outside the lock; "shutdown" marks a drain in progress.
    public void runPendingTasks(TaskTarget receiver) {
        synchronized (this.target) {
            // Only one caller drains at a time: a second caller sees the flag and returns, leaving
            // its task to the drain already running.
            if (((ArrayDeque) this.state) == null || this.shutdown) {
                return;
            }
            this.shutdown = true;
        }
        while (true) {
            PendingTask task;
            // Each task is taken under the lock but run outside it, so a task can queue more work
            // without blocking. The flag is cleared only when the queue is seen empty under the
            // lock, so a task added during the drain is still run.
            synchronized (this.target) {
                task = (PendingTask) ((ArrayDeque) this.state).poll();
                if (task == null) {
                    this.shutdown = false;
                    return;
                }
            }
            task.runOn(receiver);
        }
    }

    public synchronized void reportError(ErrorInfo errorInfo) {
        int code;
        v7_2 flag = z7_2.i5;
        Settings settings = Settings.instance;
        // The code is 3 when the i5 flag in Settings is true and 1 otherwise. The code and the
        // error are wrapped in an mn and handed to the Kd held in state.
        if (true == ((Boolean) settings.flags.get(flag)).booleanValue()) {
            code = 3;
        } else {
            code = 1;
        }
        mn mnVar = new mn(code, errorInfo);
        Kd kd = (Kd) this.state;
        kd.c(mnVar);
    }

    public synchronized void clearCallback() {
        ((Kd) this.state).b(null);
    }

    public synchronized void failWithMessage(String str, int i) {
        // The shutdown flag means only the first call among the three fail methods reports; later
        // calls are ignored.
        if (!this.shutdown) {
            this.shutdown = true;
            if (str == null) {
                // Example: with i = 3 and a null message, the text becomes "Error from: " followed
                // by the kn's a field and ", code: 3".
                str = "Error from: " + ((kn) this.target).a + ", code: " + i;
            }
            ErrorInfo errorInfo = new ErrorInfo(i, str, "undefined", null, null);
            reportError(errorInfo);
        }
    }

    public synchronized void failWithStatus(ErrorInfo errorInfo) {
        if (!this.shutdown) {
            this.shutdown = true;
            reportError(errorInfo);
        }
    }

    public synchronized void failWithCode(int i) {
        if (!this.shutdown) {
            this.shutdown = true;
            String str = "Error from: " + ((kn) this.target).a + ", code: " + i;
            ErrorInfo errorInfo = new ErrorInfo(i, str, "undefined", null, null);
            reportError(errorInfo);
        }
    }

    public void addLifecycleListener(M5_2 listener) {
        synchronized (this.target) {
            if (((L5_2) this.state) == null) {
                this.state = new L5_2();
            }
            ((L5_2) this.state).a(listener);
        }
    }

    public void removeLifecycleListener(M5_2 listener) {
        synchronized (this.target) {
            L5_2 tracker = (L5_2) this.state;
            if (tracker == null) {
                return;
            }
            tracker.b(listener);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 11:
                // Kind 11 reports the size of the weak request set and the paused flag; every
                // other kind uses Object's default form.
                return super.toString() + "{numRequests=" + ((Set) this.target).size() + ", isPaused=" + this.shutdown + "}";
            default:
                return super.toString();
        }
    }
}
