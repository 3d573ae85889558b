// Stand-in for Google Mobile Ads' internal cache-service client (not served), a Play services client
// (BaseGmsClient, served); ClientStreamHolder.releaseClient disconnects it. t() gives the connected
// cache-service proxy, B() whether that service takes the second form of the read call.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public class j6_2 extends BaseGmsClient<IInterface> {
    public boolean secondary;

    public j6_2(Context context, Looper looper, BaseConnectionCallbacks callbacks, BaseOnConnectionFailedListener failedListener) {
        super(context, looper, 123, callbacks, failedListener, null);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return new l6_2(binder);
    }

    public Object t() throws DeadObjectException {
        return getService();
    }

    public boolean B() {
        return secondary;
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
