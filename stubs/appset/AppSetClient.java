/*
 * Hands BaseGmsClient no connection callbacks, failure listener or client name, and wraps each
 * bound binder in an AppSetService.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

// Stand-in for play-services-appset's client (obfuscated, not public): the GMS client bound to the app-set service.
public final class AppSetClient extends BaseGmsClient<AppSetService> {
    public AppSetClient(Context context, Looper looper, int serviceId) {
        super(context, looper, serviceId, null, null, null);
    }

    @Override
    protected AppSetService createServiceInterface(IBinder binder) {
        return new AppSetService(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }
}
