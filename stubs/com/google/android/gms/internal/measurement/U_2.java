package com.google.android.gms.internal.measurement;

// Stand-in for the measurement SDK's result receiver interface (dynamite IBundleReceiver, not served): e takes the
// result.
public interface U_2 {
    void e(Object result);
}
