// Stand-in for Google Mobile Ads' AdLoader internals (not served): a native ad loader for a
// context, around its loader service.
package adsdk;

import adclient.EmptyAdLoader;
import android.content.Context;

public final class NativeAdLoader {
    public final Context context;
    public final EmptyAdLoader loaderService;

    public NativeAdLoader(Context context, EmptyAdLoader loaderService) {
        this.context = context;
        this.loaderService = loaderService;
    }
}
