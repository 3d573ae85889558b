// Stand-in for a Google Mobile Ads internal (not served): runs a native ad load on the SDK's
// background executor.
package runnables;

import adclient.ClientAdRequest;
import adclient.RequestParcelFactory;
import adsdk.NativeAdLoader;
import adutil.AdLog;
import android.os.RemoteException;

public final class AdLoadRunnable implements Runnable {
    private final NativeAdLoader loader;
    private final int kind;
    private final ClientAdRequest request;

    public AdLoadRunnable(NativeAdLoader loader, int kind, ClientAdRequest request) {
        this.loader = loader;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.loaderService.loadAd(RequestParcelFactory.create(loader.context, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}
