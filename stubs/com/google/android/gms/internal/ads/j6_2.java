package com.google.android.gms.internal.ads;

import android.os.DeadObjectException;

// Stand-in for Google Mobile Ads' internal cache-service client (obfuscated, not served): t() gives the connected
// service proxy, B() whether the service takes the second form of the read call, disconnect() drops the service.
public class j6_2 {
    public l6_2 service;
    public boolean secondary;

    public Object t() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }

    public boolean B() {
        return secondary;
    }

    public void disconnect() {
        service = null;
    }
}
