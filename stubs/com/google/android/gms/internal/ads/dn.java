package com.google.android.gms.internal.ads;

// Stand-in for Google Mobile Ads' internal listener runnable (obfuscated, not served): tells the listener about the
// event. kind is the merged case number.
public final class dn implements Runnable {
    public final Gr listener;
    public final int kind;
    public final Object event;

    public dn(Gr listener, int kind, Object event) {
        this.listener = listener;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void run() {
        listener.a(event);
    }
}
