package translate;

import all.language.translator.hub.chinesetohinditranslator.MainActivity;
import all.language.translator.hub.chinesetohinditranslator.SplashActivity;
import android.content.Intent;

/**
 * Leaves the splash screen: shows the interstitial when one has loaded (its dismissal then opens
 * the home screen), else opens the home screen at once. 0 is the timer of API 31 and below, 1 the
 * timer after the platform splash screen failed.
 */
public final class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;
    public final int path;

    public SplashDelayRunnable(SplashActivity activity, int path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        // Nothing runs once the activity is finishing, so only the first leave can start the home
        // screen.
        if (activity.isFinishing()) {
            return;
        }
        // A non-null adManager stands for a loaded interstitial. Its dismissal then opens the home
        // screen.
        if (activity.adManager != null) {
            activity.showAdAndProceed();
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
