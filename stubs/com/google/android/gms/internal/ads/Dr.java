// Stand-in for a Google Mobile Ads internal result record (not served) that a future callback
// (ClientStreamHolder.p / .s) fills in: success flag and error; k() tells whether no result is in yet.
package com.google.android.gms.internal.ads;

public final class Dr {
    public Boolean success;
    public Throwable error;

    public void n(boolean success) {
        this.success = success;
    }

    public boolean k() {
        return success == null;
    }

    public void j(Throwable error) {
        this.error = error;
    }
}
