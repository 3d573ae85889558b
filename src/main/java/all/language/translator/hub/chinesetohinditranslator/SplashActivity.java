package all.language.translator.hub.chinesetohinditranslator;

import config.AdConfig;

import a2.e_2;

import a5.b_2;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.translate.AdActivityBinder;
import app.translate.AdDismissCallback;
import app.translate.RemoteConfigProvider;
import translate.SplashDelayRunnable;
import translate.SplashExitAnimationListener;

import i.k_2;

import m2.a_2;

/**
 * Launch screen. It starts an interstitial request at once, then leaves through the system splash
 * exit animation or through a 5 second timer.
 */
public final class SplashActivity extends k_2 {

    public static final int STATE_IDLE = 0;

    public final b_2 remoteConfig = RemoteConfigProvider.getRemoteConfig();

    public a_2 adManager;

    /**
     * Shows the loaded interstitial if there is one. Otherwise it only starts a new load, so
     * nothing is shown on this call.
     */
    public final void showAdAndProceed() {
        a_2 interstitialAd = this.adManager;
        if (interstitialAd != null) {
            interstitialAd.b(new AdDismissCallback(this, 5));
            a_2 interstitialAd2 = this.adManager;
            if (interstitialAd2 != null) {
                interstitialAd2.c(this);
                return;
            }
            return;
        }
        // No ad loaded yet: request one instead of showing
        R0.k_2 builder = new R0.k_2(27);
        e_2 adRequest = new e_2(builder);
        String id = getResources().getString(2131820580);
        a_2.a(this, id, adRequest, new AdActivityBinder(this, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427364);
        // Other screens set this shared flag to "come" in their onCreate, so "not_come" holds only
        // while the splash is the last screen created.
        AdConfig.status = "not_come";
        R0.k_2 builder = new R0.k_2(27);
        e_2 adRequest = new e_2(builder);
        String id = getResources().getString(2131820580);
        a_2.a(this, id, adRequest, new AdActivityBinder(this, 5));
        try {
            // Above API 31 the platform splash screen's exit animation drives leaving. On 31 and
            // below a fixed 5000 ms timer does it.
            if (Build.VERSION.SDK_INT > 31) {
                getSplashScreen().setOnExitAnimationListener(new SplashExitAnimationListener(this));
            } else {
                setContentView(2131427364);
                new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayRunnable(this, 0), 5000L);
            }
        } catch (Exception e) {
            setContentView(2131427364);
            new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayRunnable(this, 1), 5000L);
        }
    }
}
