package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import java.util.Date;

/** Loads and keeps one app-open ad; MyApplication shows it when the app comes to the foreground. */
public final class AppOpenAdManager {
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    /** When the cached ad was loaded, in milliseconds. */
    public long loadTime;

    /** Starts a load unless one is running or a loaded ad is waiting. */
    public void loadAd(Context context) {
        // This keeps one load or one cached ad at a time; a second call while either exists does
        // nothing.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, context.getString(R.string.app_open_ad_unit_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                        // Wall-clock milliseconds at load time.
                        loadTime = new Date().getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the flag with appOpenAd still null lets the next loadAd call
                        // try again.
                        isLoadingAd = false;
                    }
                });
    }
}
