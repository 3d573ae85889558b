/*
 * Each screen passes itself with its own number, and next() casts activity to the class that
 * number stands for, so a mismatched pair throws ClassCastException. Numbers 0 to 12 have a case
 * each; 13 and every other value fall to the default, which treats activity as
 * VoiceTranslateActivity. Closing the ad and failing to show it both run next(), so the outcome is
 * the same either way.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.AITextChatTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.AIVoiceChatTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.LearnAlphabetActivity;
import all.language.translator.hub.chinesetohinditranslator.LearnSentenceActivity;
import all.language.translator.hub.chinesetohinditranslator.MainActivity;
import all.language.translator.hub.chinesetohinditranslator.SplashActivity;
import all.language.translator.hub.chinesetohinditranslator.SubcategoryActivity;
import all.language.translator.hub.chinesetohinditranslator.TextChatTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.TextDetailsActivity;
import all.language.translator.hub.chinesetohinditranslator.TextHistoryActivity;
import all.language.translator.hub.chinesetohinditranslator.TextHistoryListActivity;
import all.language.translator.hub.chinesetohinditranslator.TextTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.VoiceChatTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.VoiceTranslateActivity;
import android.content.Intent;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * What follows a shown interstitial, with AdActivityBinder's numbering of the screens. Once the ad
 * is closed (or could not be shown) the used ad is dropped and the next one is loaded; on the
 * splash screen the app goes on to the home screen instead.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    /**
     * Typed as Object so one class can serve every screen; each case casts it.
     */
    public final Object activity;
    public final int screen;

    public AdDismissCallback(Object activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        next();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        next();
    }

    private void next() {
        switch (screen) {
            // Nulling the field before the load means that, until a new ad arrives, the screen
            // holds no ad, so its handleAdCounter, as screens 10 and 12 show, starts another load
            // instead of showing the used one.
            case 0:
                ((AITextChatTranslateActivity) activity).interstitialAd = null;
                ((AITextChatTranslateActivity) activity).loadInterstitial();
                return;
            case 1:
                ((AIVoiceChatTranslateActivity) activity).interstitialAd = null;
                ((AIVoiceChatTranslateActivity) activity).loadInterstitialAd();
                return;
            // For screens 2 and 3 the follow-up call is loadNativeAd.
            case 2:
                ((LearnAlphabetActivity) activity).interstitialAd = null;
                ((LearnAlphabetActivity) activity).loadNativeAd();
                return;
            case 3:
                ((LearnSentenceActivity) activity).interstitialAd = null;
                ((LearnSentenceActivity) activity).loadNativeAd();
                return;
            case 4:
                ((MainActivity) activity).mInterstitialAd = null;
                ((MainActivity) activity).loadInterstitial();
                return;
            // Finishing right after startActivity takes the splash screen off the back stack, so
            // back from MainActivity does not return here.
            case 5: {
                SplashActivity splash = (SplashActivity) activity;
                splash.adManager = null;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                return;
            }
            case 6:
                ((SubcategoryActivity) activity).interstitialAd = null;
                ((SubcategoryActivity) activity).loadInterstitialAd();
                return;
            case 7:
                ((TextChatTranslateActivity) activity).interstitialAd = null;
                ((TextChatTranslateActivity) activity).loadInterstitialAd();
                return;
            case 8:
                ((TextDetailsActivity) activity).interstitialAd = null;
                ((TextDetailsActivity) activity).loadInterstitialAd();
                return;
            case 9:
                ((TextHistoryActivity) activity).interstitialAd = null;
                ((TextHistoryActivity) activity).loadInterstitialAd();
                return;
            case 10:
                ((TextHistoryListActivity) activity).interstitialAd = null;
                ((TextHistoryListActivity) activity).loadInterstitialAd();
                return;
            case 11:
                ((TextTranslateActivity) activity).interstitialAd = null;
                ((TextTranslateActivity) activity).loadInterstitialAd();
                return;
            case 12:
                ((VoiceChatTranslateActivity) activity).interstitialAd = null;
                ((VoiceChatTranslateActivity) activity).loadInterstitialAd();
                return;
            // Covers 13 and any number without its own case.
            default:
                ((VoiceTranslateActivity) activity).mInterstitialAd = null;
                ((VoiceTranslateActivity) activity).loadInterstitialAd();
        }
    }
}
