package helpers;

import all.language.translator.hub.chinesetohinditranslator.AdMobInterstitialUtils;
import all.language.translator.hub.chinesetohinditranslator.AppUtils;
import all.language.translator.hub.chinesetohinditranslator.CameraTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.R;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * What follows the camera screen's interstitial (variant 0). Once it is closed the used ad is
 * dropped and the next one loaded; unless the remote "app_interstitialsecond_tag" is "come", one
 * time in two a second ad follows 2.5 s later: the spare one when the screen holds it, else a new
 * one that shows once it loads. A failure to show changes nothing.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final CameraTranslateActivity activity;
    public final int variant;

    public FullScreenCallback(CameraTranslateActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A shown interstitial cannot be shown again, so it is cleared first.
        activity.setInterstitialAd(null);
        // A remote value of "come", in any letter case, turns the second ad off.
        if (!activity.getRemoteConfig().getString("app_interstitialsecond_tag").equalsIgnoreCase("come")
                && AppUtils.getRandomNumber(1.0, 2.0) == 1.0) {
            // Runs on the main looper 2500 ms later, after the dismissed ad is gone.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (activity.getBackupInterstitialAd() != null) {
                    activity.getBackupInterstitialAd().show(activity);
                } else {
                    // Without a spare, the newly made ad is stored as the spare.
                    activity.setBackupInterstitialAd(new AdMobInterstitialUtils()
                            .show(activity, activity.getResources().getString(R.string.inters_ad_id)));
                }
            }, 2500);
        }
        // The next ad is loaded on every dismissal, whether or not a second one follows.
        activity.loadInterstitialAd();
    }
}
