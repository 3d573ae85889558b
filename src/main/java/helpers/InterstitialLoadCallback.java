package helpers;

import all.language.translator.hub.chinesetohinditranslator.CameraTranslateActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the camera screen's loaded interstitial: variant 0 is the first load of onCreate, 1 the
 * reloads of loadInterstitialAd; both fill the same field, and a failed load leaves it as it was.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final CameraTranslateActivity activity;
    public final int variant;

    public InterstitialLoadCallback(CameraTranslateActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Both variants overwrite whatever ad the screen held, so the latest load wins.
        activity.setInterstitialAd(ad);
    }

    /**
     * A failed load keeps any earlier ad, and nothing here retries.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
