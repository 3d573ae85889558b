// Stand-in for a Google Mobile Ads internal (not served): the call that creates the native ad
// loader builder for an ad unit.
package adclient;

import android.content.Context;
import com.google.android.gms.internal.ads.Ea;

public final class AdLoaderBuilderCall {
    private final String adUnitId;

    public AdLoaderBuilderCall(ClientApiBroker broker, Context context, String adUnitId, Ea adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object run(Context context, boolean remote) {
        return new AdLoaderBuilderService(adUnitId);
    }
}
