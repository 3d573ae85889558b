package com.google.android.gms.internal.ads;

import android.os.IBinder;

import binder.BaseProxy;

// Stand-in for Google Mobile Ads' internal cache-service proxy (obfuscated, not served).
public final class l6_2 extends BaseProxy {
    public l6_2(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.cache.ICacheService");
    }
}
