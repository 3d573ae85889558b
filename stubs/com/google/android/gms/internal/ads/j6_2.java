// Stand-in for Google Mobile Ads' internal cache-service client (not served), a Play services client
// (BaseGmsClient, served); ClientStreamHolder.releaseClient disconnects it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public class j6_2 extends BaseGmsClient<IInterface> {
    public j6_2(Context context, Looper looper, BaseConnectionCallbacks callbacks, BaseOnConnectionFailedListener failedListener) {
        super(context, looper, 123, callbacks, failedListener, null);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return binder.queryLocalInterface(getServiceDescriptor());
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.ads.service.CACHE";
    }
}
