// Stand-in for a Google Mobile Ads internal configuration (not served) that ClientStreamHolder of
// kind 4 is built from: an id (B), a flag (E) and a value (z); A() is read and dropped.
package com.google.android.gms.internal.ads;

public final class R3_2 {
    private final String id;
    private final boolean flag;
    private final Object value;

    public R3_2(String id, boolean flag, Object value) {
        this.id = id;
        this.flag = flag;
        this.value = value;
    }

    public String B() {
        return id;
    }

    public boolean E() {
        return flag;
    }

    public Object z() {
        return value;
    }

    public void A() {
    }
}
