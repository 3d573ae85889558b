package all.language.translator.hub.chinesetohinditranslator;

import android.app.Activity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Loads an interstitial and shows it as soon as it arrives, unless the screen is closing by then. */
public final class AdMobInterstitialUtils {
    private InterstitialAd interstitialAd;

    /** Starts the load and returns the ad held so far (none until the load completes). */
    public InterstitialAd show(Activity activity, String adUnitId) {
        // The load is asynchronous: this method returns before onAdLoaded runs, so the first call
        // returns null and a later call returns the ad kept from an earlier load.
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // The ad is kept even when the screen is finishing; it is only not shown then.
                if (!activity.isFinishing()) {
                    ad.show(activity);
                }
            }

            // A failed load shows nothing and leaves the ad kept from an earlier load as it was.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
        return interstitialAd;
    }
}
