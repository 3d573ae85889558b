package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

// Stand-in for Google Mobile Ads' internal audio-release executor holder (obfuscated, not served): Z is the lock, b0
// how many users hold the executor a0.
public final class kF {
    public static final Object Z = new Object();
    public static int b0;
    public static ExecutorService a0;

    private kF() {
    }
}
