// Stand-in for Google Mobile Ads' internal settable future (not served), on Guava's AbstractFuture:
// b sets the value, c the failure.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AbstractFuture;

public class Kd extends AbstractFuture<Object> {
    public boolean b(Object value) {
        return set(value);
    }

    public boolean c(Throwable error) {
        return setException(error);
    }
}
