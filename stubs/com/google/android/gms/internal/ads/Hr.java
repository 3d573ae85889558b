// Stand-in for a Google Mobile Ads internal result reporter (not served): a(...) takes a result
// record, h() sends what it holds.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class Hr {
    public final List<Dr> pending = new ArrayList<>();
    public final List<Dr> sent = new ArrayList<>();

    public void a(Dr record) {
        pending.add(record);
    }

    public void h() {
        sent.addAll(pending);
        pending.clear();
    }
}
