package com.google.android.gms.internal.ads;

// Stand-in for Google Mobile Ads' internal cache read result (obfuscated, not served): the stream and the entry's
// cached, partial, size and fresh values.
public class p6_2 {
    public final o6_2 stream;
    public final boolean cached;
    public final boolean partial;
    public final long size;
    public final boolean fresh;

    public p6_2(o6_2 stream, boolean cached, boolean partial, long size, boolean fresh) {
        this.stream = stream;
        this.cached = cached;
        this.partial = partial;
        this.size = size;
        this.fresh = fresh;
    }
}
