// Stand-in for a Google Mobile Ads internal (not served): the native ad loader builder.
package adclient;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.m9;

public final class AdLoaderBuilderService {
    public final String adUnitId;
    private m9 nativeAdListener;

    public AdLoaderBuilderService(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeAdListener(m9 listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public EmptyAdLoader build() throws RemoteException {
        return new EmptyAdLoader(adUnitId, nativeAdListener);
    }
}
