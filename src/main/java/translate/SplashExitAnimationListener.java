package translate;

import all.language.translator.hub.chinesetohinditranslator.SplashActivity;
import android.window.SplashScreen;
import android.window.SplashScreenView;

/**
 * Above API 31: when the platform splash screen exits, it is removed and the app leaves the splash
 * activity as the timer would.
 */
public final class SplashExitAnimationListener implements SplashScreen.OnExitAnimationListener {
    public final SplashActivity activity;

    public SplashExitAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSplashScreenExit(SplashScreenView view) {
        // The platform splash view must be removed here, or it stays drawn over the app.
        view.remove();
        // Runs the leave logic at once rather than after a timer, on the thread that delivered the
        // exit.
        new SplashDelayRunnable(activity, 0).run();
    }
}
