/*
 * Opens the app on a splash screen that sets AdConfig.appOpenFlag to not_come and starts an
 * interstitial load at once. It then hands off either to the platform splash screen's exit
 * listener or to a runnable posted five seconds later on the main looper. showAdAndProceed uses
 * the ad held in adManager if there is one, passing an AdDismissCallback to b and then calling c;
 * otherwise it starts a fresh load.
 */
package all.language.translator.hub.chinesetohinditranslator;

import config.AdConfig;

import com.google.android.gms.ads.AdRequest;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.translate.AdActivityBinder;
import app.translate.AdDismissCallback;
import app.translate.RemoteConfigProvider;
import translate.SplashDelayRunnable;
import translate.SplashExitAnimationListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class SplashActivity extends AppCompatActivity {

    public static final int STATE_IDLE = 0;

    public final FirebaseRemoteConfig remoteConfig = RemoteConfigProvider.getRemoteConfig();

    /**
     * Null by default; showAdAndProceed reads it to choose between using a held ad and loading a
     * new one.
     */
    public InterstitialAd adManager;

    public final void showAdAndProceed() {
        InterstitialAd interstitialAd = this.adManager;
        if (interstitialAd != null) {
            interstitialAd.b(new AdDismissCallback(this, 5));
            InterstitialAd interstitialAd2 = this.adManager;
            if (interstitialAd2 != null) {
                interstitialAd2.c(this);
                return;
            }
            return;
        }
        // No ad loaded yet: request one instead of showing
        AdRequest adRequest = new AdRequest.Builder().build();
        String id = getResources().getString(R.string.interstitialAd);
        // Same request and unit id as in onCreate, with AdActivityBinder selector 5 as the load
        // callback.
        InterstitialAd.load(this, id, adRequest, new AdActivityBinder(this, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdConfig.appOpenFlag = "not_come";
        AdRequest adRequest = new AdRequest.Builder().build();
        String id = getResources().getString(R.string.interstitialAd);
        // The load starts before the splash hand-off, so it runs while the splash is still on
        // screen.
        InterstitialAd.load(this, id, adRequest, new AdActivityBinder(this, 5));
        try {
            // SDK_INT above 31 uses the platform splash screen's exit animation listener. Lower
            // levels, and any exception in this block, fall back to a 5000 ms delayed
            // SplashDelayRunnable with variant 0 or variant 1.
            if (Build.VERSION.SDK_INT > 31) {
                getSplashScreen().setOnExitAnimationListener(new SplashExitAnimationListener(this));
            } else {
                setContentView(R.layout.activity_splash);
                new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayRunnable(this, 0), 5000L);
            }
        } catch (Exception e) {
            setContentView(R.layout.activity_splash);
            new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayRunnable(this, 1), 5000L);
        }
    }
}
