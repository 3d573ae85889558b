// Stand-in for Google Mobile Ads' internal future callback (its copy of Guava's FutureCallback, not
// served): p on success, s on failure.
package com.google.android.gms.internal.ads;

public interface zw {
    void p(Object result);

    void s(Throwable error);
}
