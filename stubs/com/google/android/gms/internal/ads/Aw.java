// Stand-in for a Google Mobile Ads internal runnable (not served) that ClientStreamHolder of kind 7
// schedules on the background executor; plain: running it does nothing.
package com.google.android.gms.internal.ads;

public final class Aw implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public Aw(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
    }
}
