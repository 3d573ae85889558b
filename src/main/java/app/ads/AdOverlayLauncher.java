/*
 * Bundles several unrelated callbacks in one class, and the constructor's kind steers only
 * getFlagValue. launchAdOverlay either passes a click straight to ClickLauncher or packs the
 * overlay parcel into an Intent for the ad activity. For the Intent route, a registry flag chooses
 * between a tracked start and a plain start. requestAppSetId makes a raw synchronous Binder call
 * whose result later completes a task through a callback. The remaining methods build a line Path,
 * a fresh list or a VersionPublisher, and keep no state beyond kind.
 */
package app.ads;

import calls.ServiceCall;

import appset.AppSetCallback;
import appset.AppSetClient;
import appset.AppSetOptions;
import appset.AppSetParcels;
import appset.AppSetService;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import suppliers.FlagSupplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.Vi;
import com.google.android.gms.internal.ads.nl;
import com.google.android.gms.internal.ads.v7_2;
import com.google.android.gms.internal.ads.z7_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.X2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.Z3_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.e3_2;

import adsinternal.AdServices;

import com.google.android.gms.common.internal.BaseGmsClient;

import components.ComponentCreator;

import deps.InstanceProvider;

import handlers.ResultHandler;

import launcher.ClickLauncher;

import launchinfo.LaunchInfo;

import com.bumptech.glide.util.pool.FactoryPools;

import shared.ClickListener;
import shared.ComponentLookup;
import shared.FlagRegistry;

import starters.ActivityStarter;

import com.google.android.gms.tasks.TaskCompletionSource;

import versions.VersionComponent;
import versions.VersionPublisher;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

public final class AdOverlayLauncher implements FactoryPools.Factory, ServiceCall, FlagSupplier, InstanceProvider, ComponentCreator, ResultHandler {

    /**
     * Selects the getFlagValue branch: values 8 through 19 each have their own case, and any other
     * value, such as the 5 set by the AppSetOptions constructor, reads the default flag.
     */
    public final int kind;

    public AdOverlayLauncher(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a Path holding one straight segment, so (0, 0) to (10, 5) yields a single line from
     * the first point to the second with no curve.
     */
    public static Path createLinePath(float x, float y, float x1, float y1) {
        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(x1, y1);
        return path;
    }

    /**
     * reporter and N are forwarded to the click launch and to the tracked activity start but not
     * to the plain start, while runOnStop only ever becomes an Intent extra.
     */
    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean runOnStop, nl reporter) {
        // The click route runs only when H equals 4 and z is null; it notifies the click listener
        // y and then R before launching, and returns so no activity is started.
        if (adOverlayInfoParcel.H == 4 && adOverlayInfoParcel.z == null) {
            ClickListener clickListener = adOverlayInfoParcel.y;
            if (clickListener != null) {
                clickListener.onClicked();
            }
            Vi vi = adOverlayInfoParcel.R;
            if (vi != null) {
                vi.A();
            }
            // The context from A.e() is kept only when launch info exists, asks for an activity
            // and e() returned non-null; failing any one of these three checks falls back to the
            // caller's context.
            Context launchContext = adOverlayInfoParcel.A.e();
            LaunchInfo launchInfo = adOverlayInfoParcel.x;
            if (launchInfo == null || !launchInfo.preferActivity || launchContext == null) {
                launchContext = context;
            }
            ClickLauncher clickLauncher = AdServices.instance.clickLauncher;
            ClickLauncher.launch(launchContext, launchInfo, adOverlayInfoParcel.F, launchInfo != null ? launchInfo.target : null, reporter, adOverlayInfoParcel.N);
            return;
        }
        Intent intent = new Intent();
        // setClassName with a Context resolves the class inside the caller's own package, and the
        // parcel reaches the activity only through the extras added below.
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.J.A);
        intent.putExtra("shouldCallOnOverlayOpened", runOnStop);
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
        // non-Activity context, or the platform refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        v7_2 flag = z7_2.Fc;
        FlagRegistry flagRegistry = FlagRegistry.instance;
        // The Fc flag is read from the shared FlagRegistry store and unboxed as a Boolean, so true
        // picks the tracked start with reporter and N, false picks the plain start, and a null
        // stored value would fail on unboxing.
        if (((Boolean) flagRegistry.store.a(flag)).booleanValue()) {
            ActivityStarter starter = AdServices.instance.activityStarter;
            ActivityStarter.startTracked(context, intent, reporter, adOverlayInfoParcel.N);
        } else {
            ActivityStarter starter = AdServices.instance.activityStarter;
            ActivityStarter.start(context, intent);
        }
    }

    /**
     * A thread with no Looper gets null from myLooper and so yields false, as does any thread
     * other than the main one.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Object getFlagValue() {
        // Every branch first calls get() on a static y holder and only then reads a flag with a(),
        // casting to the expected type; Boolean and Long results are null-checked, while String
        // results are returned as read.
        switch (kind) {
            case 8:
                G3_2.y.get();
                Boolean enabledFlag = (Boolean) I3_2.c.a();
                Objects.requireNonNull(enabledFlag);
                return enabledFlag;
            case 9:
                c3_2.y.get();
                // The stored Long is narrowed to int, keeping its low 32 bits: 4294967297L becomes
                // 1.
                return Integer.valueOf((int) ((Long) e3_2.d0.a()).longValue());
            case 10:
                c3_2.y.get();
                return (String) e3_2.F.a();
            case 11:
                c3_2.y.get();
                Long longFlag = (Long) e3_2.I.a();
                Objects.requireNonNull(longFlag);
                return longFlag;
            case 12:
                c3_2.y.get();
                Long otherLongFlag = (Long) e3_2.x.a();
                Objects.requireNonNull(otherLongFlag);
                return otherLongFlag;
            case 13:
                c3_2.y.get();
                Long lastLongFlag = (Long) e3_2.h0.a();
                Objects.requireNonNull(lastLongFlag);
                return lastLongFlag;
            case 14:
                X2.y.get();
                Boolean switchFlag = (Boolean) Z2_2.a.a();
                Objects.requireNonNull(switchFlag);
                return switchFlag;
            case 15:
                c3_2.y.get();
                return Integer.valueOf((int) ((Long) e3_2.o.a()).longValue());
            case 16:
                c3_2.y.get();
                return (String) e3_2.Q.a();
            case 17:
                c3_2.y.get();
                return (String) e3_2.T.a();
            case 18:
                c3_2.y.get();
                Boolean toggleFlag = (Boolean) e3_2.A.a();
                Objects.requireNonNull(toggleFlag);
                return toggleFlag;
            case 19:
                Z3_2.y.get();
                Boolean extraFlag = (Boolean) b4_2.a.a();
                Objects.requireNonNull(extraFlag);
                return extraFlag;
            default:
                T3_2.y.get();
                Boolean defaultFlag = (Boolean) V3_2.c.a();
                Objects.requireNonNull(defaultFlag);
                return defaultFlag;
        }
    }

    @Override
    public Object create() {
        return new ArrayList();
    }

    @Override
    public Object createProvider(ComponentLookup container) {
        Set versionSet;
        // Gathers every registered VersionComponent from the container and hands the whole set to
        // one VersionPublisher.
        versionSet = container.getAll(VersionComponent.class);
        return new VersionPublisher(versionSet);
    }

    @Override
    public void requestAppSetId(Object obj, Object obj2) {
        try {
            BaseGmsClient client = (AppSetClient) obj;
            TaskCompletionSource taskSource = (TaskCompletionSource) obj2;
            AppSetService service = (AppSetService) client.getService();
            AppSetCallback callback = new AppSetCallback(taskSource);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int code = AppSetParcels.code;
            // Following the AIDL parcelable convention, the 1 marks a non-null options object,
            // which is then written as an empty safe-parcel header with no fields.
            data.writeInt(1);
            SafeParcelWriter.finishObjectHeader(data, SafeParcelWriter.beginObjectHeader(data));
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 waits for the remote to return; readException
                // rethrows any exception the service wrote, and the finally block recycles both
                // parcels on every path.
                service.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException leave unchanged without being declared,
            // and the throw keyword stops the compiler from seeing a fall-through path.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The options argument is ignored; the instance gets kind 5, which getFlagValue treats as the
     * default case.
     */
    public AdOverlayLauncher(AppSetOptions options) {
        this(5);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
