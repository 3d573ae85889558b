// Stand-in for a Google Mobile Ads internal (not served): the loader service behind a native
// AdLoader. A load delivers a native ad to the listener only when a test turned fill on
// (MobileAds.setFillForTests); the loader built from EmptyAdLoaderStub never loads anything.
package adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.m9;
import java.util.ArrayList;
import java.util.List;

public final class EmptyAdLoader {
    private final String adUnitId;
    private final m9 nativeAdListener;
    public final List<ClientAdRequest> requests = new ArrayList<>();

    public EmptyAdLoader(EmptyAdLoaderStub stub) {
        this(null, null);
    }

    EmptyAdLoader(String adUnitId, m9 nativeAdListener) {
        this.adUnitId = adUnitId;
        this.nativeAdListener = nativeAdListener;
    }

    public void loadAd(ClientAdRequest request) throws RemoteException {
        requests.add(request);
        if (nativeAdListener != null && MobileAds.fills()) {
            NativeAd ad = new NativeAd("Test native ad (" + adUnitId + ")");
            new Handler(Looper.getMainLooper()).post(() -> nativeAdListener.listener.onNativeAdLoaded(ad));
        }
    }
}
