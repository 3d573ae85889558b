/*
 * Both ways an app-open ad can end go through done(). It resets the shared AppOpenAdManager state,
 * tells the listener, and starts loading the next ad.
 */
package app.translate;

import android.app.Activity;
import callbacks.ShowCompleteListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Once the app-open ad is closed or could not be shown: drop it, report, and load the next one. */
public final class AppOpenDismissCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final ShowCompleteListener listener;
    public final Activity activity;

    public AppOpenDismissCallback(AppOpenAdManager manager, ShowCompleteListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        done();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        done();
    }

    private void done() {
        // This is cleared before loadAd runs, because loadAd's guard skips loading while an ad is
        // still cached.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        // The activity serves as the Context for the new load.
        manager.loadAd(activity);
    }
}
