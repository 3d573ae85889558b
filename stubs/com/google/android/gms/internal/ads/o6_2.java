package com.google.android.gms.internal.ads;

import java.io.InputStream;
import java.io.PushbackInputStream;

// Stand-in for Google Mobile Ads' internal cache stream (obfuscated, not served): a stream over a cache entry that
// can push back a byte, tied to its cache reader.
public class o6_2 extends PushbackInputStream {
    public final Xq cache;

    public o6_2(Xq cache, InputStream in) {
        super(in);
        this.cache = cache;
    }
}
