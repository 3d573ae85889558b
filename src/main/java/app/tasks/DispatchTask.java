/*
 * Runs one of many small jobs, picked by the integer type fixed at construction, with that job's
 * arguments read from the four untyped slots owner, first, second and third. run() switches on
 * type and either does the work inline or calls a private helper. Each case casts the slots to the
 * classes it expects, so whoever builds the task must fill each slot with exactly that class or
 * the cast fails. The jobs include stream-close notification, measurement upload batches, event
 * bundling and default parameters, log sending, ad loading, cache reads, audio track release and
 * submenu opening. Case 8 builds another DispatchTask of type 11 and queues it on the service
 * connector, so those two cases must agree on the slot layout.
 */
package app.tasks;

import androidx.core.os.ConfigurationCompat;
import common.LogEventBuilder;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import shared.MeasurementHelpers;
import shared.EventLogger;
import shared.EventType;
import shared.FixedList;
import shared.HeaderInfo;
import shared.Lists;

import events.LogRequest;
import support.AdLoader;
import support.EventPayload;
import androidx.core.os.LocaleListCompat;
import audio.AudioEvent;
import preload.AdListenerProxy;
import preload.AdPreloader;
import preload.AdRegistry;
import preload.EventRouter;
import com.google.android.gms.dynamic.ObjectWrapper;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.internal.ClientStreamListener;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import listener.EventListenerAdapter;
import com.google.android.gms.ads.AdRequest;
import adrequest.RequestParcel;
import callbacks.AppOpenCallback;
import interstitial.InterstitialCallback;
import menu.CascadingPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import menu.PopupInfo;
import ui.PopupOwner;
import adutil.AdLog;
import binder.BaseProxy;

import analytics.AppInfo;
import analytics.AppScope;
import analytics.BatchCallback;
import analytics.BatchList;
import analytics.BatchReceiver;
import analytics.EventFactory;
import analytics.EventParcel;
import analytics.EventRecord;
import analytics.EventStore;
import analytics.Flags;
import analytics.Logger;
import analytics.QueuedBatch;
import analytics.RemoteService;
import analytics.SafeId;
import analytics.Scheduler;
import analytics.ScopedComponent;
import analytics.Serializer;
import analytics.ServiceConnector;
import analytics.ServiceImpl;
import analytics.UploadBatch;
import analytics.UploadRequest;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Fq;
import com.google.android.gms.internal.ads.Gr;
import com.google.android.gms.internal.ads.Kd;
import com.google.android.gms.internal.ads.Mq;
import com.google.android.gms.internal.ads.Pc;
import com.google.android.gms.internal.ads.Vc;
import com.google.android.gms.internal.ads.Vl;
import com.google.android.gms.internal.ads.Xq;
import com.google.android.gms.internal.ads.Yb;
import com.google.android.gms.internal.ads.Yl;
import com.google.android.gms.internal.ads.Z9;
import com.google.android.gms.internal.ads.ao;
import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.i6_2;
import com.google.android.gms.internal.ads.j6_2;
import com.google.android.gms.internal.ads.k6_2;
import com.google.android.gms.internal.ads.kF;
import com.google.android.gms.internal.ads.kn;
import com.google.android.gms.internal.ads.l6_2;
import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.internal.ads.m6_2;
import com.google.android.gms.internal.ads.o6_2;
import com.google.android.gms.internal.ads.p6_2;
import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.z5_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.w2_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable whose work is chosen by {@code type}; the four object slots hold that work's arguments.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 22 falls through to the default branch
     * rather than failing.
     */
    public final int type;
    /**
     * Untyped argument slots whose meaning depends entirely on type; the constructor that filled
     * them must match the layout the chosen case casts back.
     */
    public Object owner;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Leaves all four slots null, so the slots must be assigned before run() for most cases, which
     * dereference at least one of them.
     */
    public DispatchTask(int type) {
        this.type = type;
    }

    /**
     * Takes owner before the three argument slots; requestBundle uses this form to pass the
     * connector as owner for case 11.
     */
    public DispatchTask(Object owner, Object first, Object second, Object third, int type) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fills the same slots as the other full constructor but takes owner last; the boolean only
     * tells the overloads apart and is not stored.
     */
    public DispatchTask(Object first, Object second, Object third, Object owner, int type, boolean ownerLast) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
    }

    /**
     * Completes the LogRequest with a LogEventBuilder and hands it to the logger's transport. The
     * event type is written into the payload first. The SDK version comes from the payload header
     * and falls back to "NA" when the header is null or its version is empty.
     */
    private final void sendLogEvent() {
        EventLogger logger = (EventLogger) this.first;
        LogRequest request = (LogRequest) this.second;
        EventType eventType = (EventType) this.third;
        String component = (String) this.owner;
        // Throws NullPointerException here if first is null, before the request is touched.
        logger.getClass();
        EventPayload payload = (EventPayload) request.payload;
        payload.eventType = eventType;
        HeaderInfo header = (HeaderInfo) payload.header;
        String version;
        if (header != null && !TextUtils.isEmpty(version = header.version)) {
            Intrinsics.checkNotNull(version);
        } else {
            version = "NA";
        }
        LogEventBuilder builder = new LogEventBuilder();
        builder.appName = logger.appName;
        builder.appVersion = logger.appVersion;
        FixedList languageTags;
        // The tag list is built at most once and kept in a static field under the EventLogger
        // class lock, so concurrent senders share one list and later locale changes are not seen
        // while the field is non-null.
        synchronized (EventLogger.class) {
            languageTags = EventLogger.languageTags;
            if (languageTags == null) {
                // Reads the system configuration's locales through Resources.getSystem(), not the
                // app's own resources.
                LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                // Starts with room for four tags and appends each locale's BCP 47 tag, growing the
                // array when it is full.
                Object[] tags = new Object[4];
                int index = 0;
                int count = 0;
                while (index < locales.size()) {
                    Locale locale = locales.get(index);
                    String tag = locale.toLanguageTag();
                    // Fails fast if a locale yields a null tag.
                    tag.getClass();
                    int newCount = count + 1;
                    int length = tags.length;
                    // Grows only when the next tag would not fit; for example, with length 4 and a
                    // fifth tag, newLength becomes 4 + 2 + 1 = 7.
                    if (length < newCount) {
                        // grow the array by half its length, or more if that is not enough
                        int newLength = length + (length >> 1) + 1;
                        if (newLength < newCount) {
                            int highestOneBit = Integer.highestOneBit(count);
                            newLength = highestOneBit + highestOneBit;
                        }
                        // If the sum overflows int it turns negative, so the length is clamped to
                        // Integer.MAX_VALUE.
                        if (newLength < 0) {
                            newLength = Integer.MAX_VALUE;
                        }
                        tags = Arrays.copyOf(tags, newLength);
                    }
                    tags[count] = tag;
                    index++;
                    count = newCount;
                }
                // count is passed with the array because the array can hold spare null slots past
                // count.
                languageTags = Lists.fromArray(count, tags);
                EventLogger.languageTags = languageTags;
            }
        }
        builder.languageTags = languageTags;
        builder.enabled = Boolean.TRUE;
        builder.sdkVersion = version;
        builder.component = component;
        // A present override wins over versionSource.
        builder.version = logger.override.isPresent() ? (String) logger.override.get() : logger.versionSource.get();
        builder.mode = 10;
        builder.options = logger.options;
        // info is attached before send, so the transport receives the finished request.
        request.info = builder;
        logger.transport.send(request);
    }

    /**
     * Asks the remote service for upload batches for appInfo while holding the monitor of result,
     * the AtomicReference that the BatchCallback is given. Threads waiting on result synchronize
     * on the same object.
     */
    private final void requestUploadBatches() {
        ServiceConnector connector = (ServiceConnector) this.first;
        AtomicReference result = (AtomicReference) this.second;
        AppInfo appInfo = (AppInfo) this.third;
        UploadRequest uploadRequest = (UploadRequest) this.owner;
        synchronized (result) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteService service = connector.service;
                // With no bound service this only logs; result is left as it was.
                if (service == null) {
                    connector.logger().error.log("[sgtm] Failed to get upload batches; not connected to service");
                } else {
                    // appInfo is checked only on the connected path, so a null appInfo throws
                    // before the remote call.
                    Intrinsics.checkNotNull(appInfo);
                    service.getUploadBatches(appInfo, uploadRequest, new BatchCallback(result));
                    // Reports the connection as used only after the remote call returned.
                    connector.onServiceUsed();
                }
            } catch (RemoteException e) {
                // notifyAll wakes threads waiting on result so they do not keep blocking after the
                // failure; it runs while the lock is still held.
                connector.logger().error.logWithArg("[sgtm] Failed to get upload batches; remote exception", e);
                result.notifyAll();
            }
        }
    }

    /**
     * Flushes and releases the track. The finally block runs even if flush or release throws, so
     * the follow-up post and the counter update below always happen.
     */
    private final void releaseAudioTrack() {
        AudioTrack audioTrack = (AudioTrack) this.first;
        Gr gr = (Gr) this.second;
        Handler handler = (Handler) this.third;
        AudioEvent event = (AudioEvent) this.owner;
        try {
            audioTrack.flush();
            audioTrack.release();
        } finally {
            // Posts only when gr is non-null and the handler's looper thread is still alive, since
            // a dead looper would not run the task.
            if (gr != null && handler.getLooper().getThread().isAlive()) {
                handler.post(new dn(gr, 16, event));
            }
            // The decrement and the shutdown share the kF.Z lock, so two concurrent releases
            // cannot both see zero or both miss it.
            synchronized (kF.Z) {
                if (--kF.b0 == 0) {
                    kF.a0.shutdown();
                    kF.a0 = null;
                }
            }
        }
    }

    /**
     * Opens the cache entry for the k6_2 key through the binder proxy obtained from request. It
     * completes future either with a p6_2 built from the entry's stream or with the error. Each
     * caught failure logs, fails future through c and disconnects cache.A's connection.
     */
    private final void readCacheEntry() {
        Xq cache = (Xq) this.first;
        j6_2 request = (j6_2) this.second;
        Kd future = (m6_2) this.owner;
        BaseProxy proxy;
        boolean secondary;
        Exception error;
        try {
            if (false) {
                throw (IOException) null;
            }
            if (false) {
                throw (RemoteException) null;
            }
            // If the proxy cannot be obtained, the task ends here, before the key is read.
            proxy = (l6_2) request.t();
            secondary = request.B();
        } catch (IOException e) {
            error = e;
            AdLog.warn("Unable to obtain a cache service instance.", error);
            future.c(error);
            CacheConnection.disconnect((CacheConnection) cache.A);
            return;
        } catch (RemoteException e) {
            error = e;
            AdLog.warn("Unable to obtain a cache service instance.", error);
            future.c(error);
            CacheConnection.disconnect((CacheConnection) cache.A);
            return;
        }
        k6_2 key = (k6_2) this.third;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            i6_2 entry;
            // The flag from request.B() chooses transaction code 2 instead of 1. Both paths write
            // the key, call the proxy, read an i6_2 from the reply and recycle the reply parcel.
            if (secondary) {
                Parcel data = proxy.obtainParcel();
                z5_2.c(data, key);
                Parcel reply = proxy.call(data, 2);
                entry = (i6_2) z5_2.a(reply, i6_2.CREATOR);
                reply.recycle();
            } else {
                Parcel data = proxy.obtainParcel();
                z5_2.c(data, key);
                Parcel reply = proxy.call(data, 1);
                entry = (i6_2) z5_2.a(reply, i6_2.CREATOR);
                reply.recycle();
            }
            // An entry without contents is reported as a RuntimeException rather than an
            // IOException.
            if (!entry.l()) {
                future.c(new RuntimeException("No entry contents."));
                CacheConnection.disconnect((CacheConnection) cache.A);
                return;
            }
            ParcelFileDescriptor.AutoCloseInputStream stream = entry.g();
            o6_2 input = new o6_2(cache, stream);
            // Probes one byte so that an empty stream fails here, through the shared catch below,
            // rather than in the consumer; the byte is then returned to input with unread.
            int read = input.read();
            if (read == -1) {
                throw new IOException("Unable to read from cache.");
            }
            input.unread(read);
            boolean isCached = entry.j();
            boolean isPartial = entry.p();
            long size = entry.c();
            boolean isFresh = entry.n();
            // Success completes future through b, and the return skips the failure handling below.
            future.b(new p6_2(input, isCached, isPartial, size, isFresh));
            return;
        } catch (IOException e) {
            error = e;
        } catch (RemoteException e) {
            error = e;
        }
        // Reached only from the two catches just above; it uses the same message and cleanup as a
        // proxy failure.
        AdLog.warn("Unable to obtain a cache service instance.", error);
        future.c(error);
        CacheConnection.disconnect((CacheConnection) cache.A);
    }

    /**
     * Stores or clears the default event parameters for appId in default_event_params. After a
     * store, it may backfill underscore-prefixed raw events with those parameters. Both flags are
     * read once at the start, so a flag change during the call has no effect on it.
     */
    private final void saveDefaultEventParams() {
        ServiceImpl service = (ServiceImpl) this.first;
        boolean clearWhenEmpty = service.scheduler.config().isEnabled(null, Flags.clearParamsWhenEmpty);
        Scheduler scheduler = service.scheduler;
        boolean useTimestamp = scheduler.config().isEnabled(null, Flags.backfillUsesTimestamp);
        Bundle params = (Bundle) this.second;
        boolean empty = params.isEmpty();
        String appId = (String) this.third;
        // An empty bundle deletes the row only when the clear flag is on; with the flag off, the
        // empty bundle is saved like any other.
        if (empty && clearWhenEmpty) {
            EventStore store = scheduler.store;
            // Each store access first checks initialization, the worker thread and the active
            // state; every branch below repeats these checks.
            Scheduler.checkInitialized(store);
            store.assertOnWorker();
            store.assertActive();
            try {
                store.database().execSQL("delete from default_event_params where app_id=?", new String[]{appId});
            } catch (SQLiteException e) {
                store.logger().error.logWithArg("Error clearing default event params", e);
            }
        } else {
            EventStore store = scheduler.store;
            Scheduler.checkInitialized(store);
            store.assertOnWorker();
            store.assertActive();
            AppScope scope = (AppScope) store.scope;
            // The parameters are wrapped in an event named "dep" with zero timestamps so that the
            // store's event codec can serialize them into bytes.
            EventRecord record = new EventRecord(scope, "", appId, "dep", 0L, 0L, params);
            byte[] data = store.codec().serializeEvent(record).c();
            Logger logger = store.logger();
            String formattedAppId = ((AppScope) store.scope).formatter.format(appId);
            Integer size = data.length;
            logger.verbose.logWithArgs(formattedAppId, size, "Saving default event parameters, appId, data size");
            ContentValues values = new ContentValues();
            values.put("app_id", appId);
            values.put("parameters", data);
            try {
                // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a conflicting row is
                // overwritten. A return of -1 signals failure without an exception.
                if (store.database().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                    store.logger().error.logWithArg("Failed to insert default event parameters (got -1). appId", Logger.safeId(appId));
                }
            } catch (SQLiteException e) {
                Logger errorLogger = store.logger();
                SafeId safeId = Logger.safeId(appId);
                errorLogger.error.logWithArgs(safeId, e, "Error storing default event parameters. appId");
            }
            EventStore backfillStore = scheduler.store;
            Scheduler.checkInitialized(backfillStore);
            AppInfo appInfo = (AppInfo) this.owner;
            // Backfill only looks at raw events at or after appInfo.timestamp.
            long since = appInfo.timestamp;
            AppScope backfillScope = (AppScope) backfillStore.scope;
            // Without the timestamp flag, backfill is skipped once more than 15 seconds have
            // passed since that timestamp. For example, with a timestamp of 100000 and a current
            // time of 115001, 115001 > 115000 holds and the method returns.
            if (!backfillScope.config.isEnabled(null, Flags.backfillUsesTimestamp)) {
                backfillScope.clock.getClass();
                if (System.currentTimeMillis() > 15000L + since) {
                    return;
                }
            }
            long count;
            try {
                // The ! escape makes _ a literal in LIKE. Any raw event since then whose name does
                // not start with an underscore cancels the backfill.
                if (backfillStore.queryLong("select count(*) from raw_events where app_id=? and timestamp >= ? and name not like '!_%' escape '!' limit 1;",
                        new String[]{appId, String.valueOf(since)}, 0L) > 0L) {
                    return;
                }
                // Otherwise this counts the events whose names do start with an underscore; only a
                // positive count leads to backfill.
                count = backfillStore.queryLong("select count(*) from raw_events where app_id=? and timestamp >= ? and name like '!_%' escape '!' limit 1;",
                        new String[]{appId, String.valueOf(since)}, 0L);
            } catch (SQLiteException e) {
                // A query failure logs and skips the backfill; the parameters saved above are
                // kept.
                backfillStore.logger().error.logWithArg("Error checking backfill conditions", e);
                return;
            }
            if (count > 0L) {
                // useTimestamp, read at the start, decides whether the backfill gets
                // appInfo.timestamp or null as its time bound.
                if (useTimestamp) {
                    EventStore target = scheduler.store;
                    Scheduler.checkInitialized(target);
                    target.backfill(appId, appInfo.timestamp, null, params);
                } else {
                    EventStore target = scheduler.store;
                    Scheduler.checkInitialized(target);
                    target.backfill(appId, null, null, params);
                }
            }
        }
    }

    /**
     * Closes the menu held by first, if there is one. Then, if item second is enabled and has a
     * submenu, performs its action through the MenuBuilder in third.
     */
    private final void closeAndOpenSubMenu() {
        PopupInfo info = (PopupInfo) this.first;
        if (info != null) {
            // suppressClose is true only while close(false) runs and is reset right after, so it
            // does not affect later closes of the popup.
            PopupOwner popupOwner = (PopupOwner) this.owner;
            ((CascadingPopup) popupOwner.popup).suppressClose = true;
            info.menu.close(false);
            ((CascadingPopup) popupOwner.popup).suppressClose = false;
        }
        MenuItemImpl item = (MenuItemImpl) this.second;
        // Disabled items and items without a submenu are left alone after the close.
        if (item.isEnabled() && item.hasSubMenu()) {
            ((MenuBuilder) this.third).performItemAction(item, null, 4);
        }
    }

    /**
     * Registers listener through proxy with the preloader's wrapped context, unless key is already
     * in the registry or the preloader is disabled.
     */
    private final void registerIfAbsent() {
        AdPreloader preloader = (AdPreloader) this.first;
        String key = (String) this.second;
        AdListenerProxy proxy = (AdListenerProxy) this.third;
        ud listener = (ud) this.owner;
        AdRegistry registry = preloader.registry;
        registry.refresh();
        boolean contains;
        // The key set is read under registry.lock after refresh() has run.
        synchronized (registry.lock) {
            contains = registry.keys.contains(key);
        }
        if (!contains && !preloader.isDisabled()) {
            Context context = preloader.context;
            proxy.register(ObjectWrapper.wrap(context), listener, null);
        }
    }

    /**
     * Checks Google Play services availability against the version number passed, before any
     * bundling. If the check fails, it answers the callback at once with an empty byte array
     * instead of queuing remote work.
     */
    private final void requestBundle() {
        ServiceConnector connector = MeasurementHelpers.connectorOf(((AppMeasurementDynamiteService) this.owner).x);
        ResultSender sender = connector.resultSender();
        int status = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(((AppScope) sender.scope).context, 12451000);
        U_2 callback = (U_2) this.first;
        // 0 is ConnectionResult.SUCCESS; any other status takes the empty-result path.
        if (status != 0) {
            connector.logger().warn.log("Not bundling data. Service unavailable or out of date");
            connector.resultSender().send(callback, new byte[0]);
        } else {
            EventParcel event = (EventParcel) this.second;
            String appId = (String) this.third;
            // Queues a case 11 task with the connector as owner, event as first, appId as second
            // and callback as third, the layout case 11 casts back.
            connector.runOnService(new DispatchTask(connector, event, appId, callback, 11));
        }
    }

    /**
     * Dispatches on type; each case returns right after its work, and each case casts the slots in
     * its own way.
     */
    @Override
    public final void run() {
        switch (this.type) {
            // Passes the status, progress and trailers from first, second and third to
            // CallDispatcher.handle.
            case 0:
                ((CallDispatcher) this.owner).handle((Status) this.first, (ClientStreamListener.RpcProgress) this.second, (Metadata) this.third);
                return;
            // Forwards the close to the held listener, with the same slot order as case 0.
            case 1:
                {
                    ClientStreamListener streamListener = ((ListenerHolder) this.owner).listener;
                    ClientStreamListener.RpcProgress closeKind = (ClientStreamListener.RpcProgress) this.second;
                    Metadata headers = (Metadata) this.third;
                    streamListener.closed((Status) this.first, closeKind, headers);
                    return;
                }
            // Sets closed on the RetryStream before notifying its listener, so any code the
            // listener runs already sees the stream as closed.
            case 2:
                {
                    RetryStream stream = (RetryStream) this.owner;
                    stream.closed = true;
                    ClientStreamListener streamListener = stream.listener;
                    ClientStreamListener.RpcProgress closeKind = (ClientStreamListener.RpcProgress) this.second;
                    Metadata headers = (Metadata) this.third;
                    streamListener.closed((Status) this.first, closeKind, headers);
                    return;
                }
            // Under the TaskQueue lock, delivers third to the pending callback only while the
            // RefCount in first is zero. The finally removes the callback even if deliver throws,
            // and the removal that empties the queue shuts the executor down and clears it. With a
            // nonzero count nothing is done and the callback stays pending.
            case 3:
                synchronized ((TaskQueue) this.owner) {
                    if (((RefCount) this.first).count == 0) {
                        try {
                            ((PendingCallback) this.second).deliver(this.third);
                        } finally {
                            ((TaskQueue) this.owner).pending.remove((PendingCallback) this.second);
                            if (((TaskQueue) this.owner).pending.isEmpty()) {
                                ((TaskQueue) this.owner).executor.shutdown();
                                ((TaskQueue) this.owner).executor = null;
                            }
                        }
                    }
                }
                return;
            case 4:
                sendLogEvent();
                return;
            // Gathers queued upload batches for appId and returns them to the receiver in owner.
            // When the batches flag is off, the receiver still gets an empty list.
            case 5:
                {
                    BatchReceiver receiver = (BatchReceiver) this.owner;
                    ServiceImpl service = (ServiceImpl) this.first;
                    service.scheduler.ensureInitialized();
                    Scheduler scheduler = service.scheduler;
                    boolean enabled = scheduler.config().isEnabled(null, Flags.uploadBatchesEnabled);
                    String appId = (String) this.second;
                    BatchList batchList;
                    if (!enabled) {
                        List list = Collections.emptyList();
                        batchList = new BatchList(list);
                    } else {
                        MeasurementHelpers.checkReady(scheduler);
                        EventStore store = scheduler.store;
                        Scheduler.checkInitialized(store);
                        // The batch limit comes from a flag read with a null app id.
                        int limit = (Integer) Flags.maxQueuedBatches.get(null);
                        List list = store.getQueuedBatches(appId, (UploadRequest) this.third, limit);
                        ArrayList batches = new ArrayList<>();
                        for (QueuedBatch queued : (List<QueuedBatch>) list) {
                            // Batches for apps that fail isAppAllowed are dropped without a log.
                            if (scheduler.isAppAllowed(queued.appId)) {
                                Bundle bundle = new Bundle();
                                // Parameter entries become string extras; both keys and values are
                                // cast to String.
                                for (Map.Entry entry : (Set<Map.Entry>) queued.parameters.entrySet()) {
                                    bundle.putString((String) entry.getKey(), (String) entry.getValue());
                                }
                                byte[] payload = queued.payload.c();
                                int kind = MeasurementHelpers.kindOrdinal(queued.kind);
                                String batchAppId = queued.appId;
                                long createdAt = queued.createdAt;
                                long id = queued.id;
                                UploadBatch batch = new UploadBatch(id, payload, batchAppId, bundle, kind, createdAt, "");
                                try {
                                    if (false) {
                                        throw (w2_2) null;
                                    }
                                    // Parses the payload and passes the current time to p1_2.K1
                                    // for each contained bundle. Each rebuilt bundle is written
                                    // back at the same index, and the result is re-serialized into
                                    // batch.data.
                                    n2_2 builder = (m1_2) Serializer.mergeFrom(n1_2.v(), batch.data);
                                    for (int i = 0; i < ((n1_2) builder.y).m(); i++) {
                                        n2_2 bundleBuilder = ((n1_2) builder.y).o(i).j();
                                        scheduler.clock().getClass();
                                        long currentTimeMillis = System.currentTimeMillis();
                                        bundleBuilder.e();
                                        p1_2.K1((p1_2) bundleBuilder.y, currentTimeMillis);
                                        builder.e();
                                        n1_2.p((n1_2) builder.y, i, (p1_2) bundleBuilder.c());
                                    }
                                    batch.data = ((n1_2) builder.c()).c();
                                    // A readable description is attached only when the logger
                                    // reports level 2 as loggable.
                                    if (scheduler.logger().isLoggable(2)) {
                                        Serializer serializer = scheduler.serializer;
                                        Scheduler.checkInitialized(serializer);
                                        batch.debugText = serializer.describe((n1_2) builder.c());
                                    }
                                } catch (w2_2 e) {
                                    scheduler.logger().warn.logWithArg("Failed to parse queued batch. appId", appId);
                                    continue;
                                }
                                batches.add(batch);
                            }
                        }
                        batchList = new BatchList(batches);
                    }
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // A RemoteException from the receiver is logged and not retried.
                        receiver.onBatches(batchList);
                    } catch (RemoteException e) {
                        scheduler.logger().error.logWithArgs(appId, e, "[sgtm] Failed to return upload batches for app");
                    }
                    return;
                }
            case 6:
                saveDefaultEventParams();
                return;
            // Builds app info on the current thread, then queues a ServiceTask of type 3 with the
            // result reference, prefix and name.
            case 7:
                {
                    ServiceConnector connector = MeasurementHelpers.connectorOf((AppScope) ((ScopedComponent) this.owner).scope);
                    AppInfo appInfo = connector.buildAppInfo(false);
                    AtomicReference result = (AtomicReference) this.first;
                    String prefix = (String) this.second;
                    String name = (String) this.third;
                    connector.runOnService(new ServiceTask(connector, result, prefix, name, appInfo, 3));
                    return;
                }
            case 8:
                requestBundle();
                return;
            // Works like case 7 but queues a ServiceTask of type 4 carrying appId, name and the
            // callback.
            case 9:
                {
                    ServiceConnector connector = MeasurementHelpers.connectorOf(((AppMeasurementDynamiteService) this.owner).x);
                    AppInfo appInfo = connector.buildAppInfo(false);
                    String name = (String) this.third;
                    U_2 callback = (U_2) this.first;
                    String appId = (String) this.second;
                    connector.runOnService(new ServiceTask(connector, appId, name, appInfo, callback, 4));
                    return;
                }
            case 10:
                requestUploadBatches();
                return;
            // The finally always sends bundled to callback, so the callback gets null when the
            // service is not bound or the call throws RemoteException.
            case 11:
                {
                    U_2 callback = (U_2) this.third;
                    ServiceConnector connector = (ServiceConnector) this.owner;
                    byte[] bundled = null;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        RemoteService service = connector.service;
                        if (service == null) {
                            connector.logger().error.log("Discarding data. Failed to send event to service to bundle");
                        } else {
                            bundled = service.bundle((EventParcel) this.first, (String) this.second);
                            connector.onServiceUsed();
                        }
                    } catch (RemoteException e) {
                        connector.logger().error.logWithArg("Failed to send event to the service to bundle", e);
                    } finally {
                        connector.resultSender().send(callback, bundled);
                    }
                    return;
                }
            // Builds an event with origin "auto", timestamped with System.currentTimeMillis(), and
            // logs it with first as logEvent's second argument.
            case 12:
                {
                    EventListenerAdapter adapter = (EventListenerAdapter) this.owner;
                    EventFactory factory = ((Scheduler) adapter.scheduler).eventFactory();
                    Scheduler scheduler = (Scheduler) adapter.scheduler;
                    scheduler.clock().getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    EventParcel event = factory.create((String) this.second, (Bundle) this.third, "auto", currentTimeMillis, false);
                    Intrinsics.checkNotNull(event);
                    scheduler.logEvent(event, (String) this.first);
                    return;
                }
            // Loads through AdLoader with argument 3 and the callback. An IllegalStateException
            // from construction or load is reported through Yb under "AppOpenAd.load" instead of
            // propagating.
            case 13:
                {
                    Context context = (Context) this.first;
                    String adUnitId = (String) this.second;
                    AdRequest request = (AdRequest) this.third;
                    AppOpenCallback callback = (AppOpenCallback) this.owner;
                    try {
                        RequestParcel parcel = request.parcel;
                        new AdLoader(context, adUnitId, parcel, 3, callback).load();
                    } catch (IllegalStateException e) {
                        Yb.a(context).b("AppOpenAd.load", e);
                    }
                    return;
                }
            // Same flow as case 13, but with AdLoader argument 3 replaced by 1 and a Vl callback,
            // reported under the same label.
            case 14:
                {
                    Context context = (Context) this.first;
                    String adUnitId = (String) this.second;
                    AdRequest request = (AdRequest) this.third;
                    Vl callback = (Vl) this.owner;
                    try {
                        RequestParcel parcel = request.parcel;
                        new AdLoader(context, adUnitId, parcel, 1, callback).load();
                    } catch (IllegalStateException e) {
                        Yb.a(context).b("AppOpenAd.load", e);
                    }
                    return;
                }
            case 15:
                readCacheEntry();
                return;
            // Passes second, third and owner to ao.c; first is not read.
            case 16:
                {
                    ao.c((Mq) this.second, (Fq) this.third, (kn) this.owner);
                    return;
                }
            case 17:
                releaseAudioTrack();
                return;
            // Loads through Z9 with the request's parcel; an IllegalStateException is reported
            // under "InterstitialAd.load".
            case 18:
                {
                    Context context = (Context) this.first;
                    String adUnitId = (String) this.second;
                    AdRequest request = (AdRequest) this.third;
                    InterstitialCallback callback = (InterstitialCallback) this.owner;
                    try {
                        new Z9(context, adUnitId).d(request.parcel, callback);
                    } catch (IllegalStateException e) {
                        Yb.a(context).b("InterstitialAd.load", e);
                    }
                    return;
                }
            case 19:
                closeAndOpenSubMenu();
                return;
            case 20:
                registerIfAbsent();
                return;
            // Dispatches the queue in third with "to" before the queue in owner with "of", both to
            // the target in second.
            case 21:
                {
                    EventRouter router = (EventRouter) this.first;
                    ll target = (ll) this.second;
                    router.dispatch(target, (ArrayDeque) this.third, "to");
                    router.dispatch(target, (ArrayDeque) this.owner, "of");
                    return;
                }
            // Loads through Pc; an IllegalStateException is reported under "RewardedAd.load".
            case 22:
                {
                    Context context = (Context) this.first;
                    String adUnitId = (String) this.second;
                    AdRequest request = (AdRequest) this.third;
                    Yl callback = (Yl) this.owner;
                    try {
                        new Pc(context, adUnitId).b(request.parcel, callback);
                    } catch (IllegalStateException e) {
                        Yb.a(context).b("RewardedAd.load", e);
                    }
                    return;
                }
            // Every type value not matched above reaches this branch. It loads through Vc and
            // reports an IllegalStateException under "RewardedInterstitialAd.load".
            default:
                {
                    Context context = (Context) this.first;
                    String adUnitId = (String) this.second;
                    AdRequest request = (AdRequest) this.third;
                    Yl callback = (Yl) this.owner;
                    try {
                        new Vc(context, adUnitId).b(request.parcel, callback);
                    } catch (IllegalStateException e) {
                        Yb.a(context).b("RewardedInterstitialAd.load", e);
                    }
                    return;
                }
        }
    }
}
