// Stand-in for a Google Mobile Ads internal (not served): wraps the app's native-ad listener for
// the loader.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class m9 {
    public final int kind;
    public final NativeAd.OnNativeAdLoadedListener listener;

    public m9(int kind, NativeAd.OnNativeAdLoadedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
