/*
 * Routes an interstitial ad load result back to the activity that asked for it. On success the
 * loaded ad goes into that activity's ad field, and on failure the field is set to null. The
 * constructor pairs an activity with an integer type code, and both callbacks switch on that code
 * to pick the cast and the field, so the code and the activity's class must agree. Codes 0 to 12
 * each name one activity class, and every other value falls to the VoiceTranslateActivity branch.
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
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passed as the load callback for an interstitial request; the ads SDK reports the outcome of that
 * request through one of the two overrides below.
 */
public final class AdActivityBinder extends InterstitialAdLoadCallback {
    // selects which activity class this$0 is
    public final int activityType;
    /**
     * The activity that receives the result; it is held for the callback's lifetime and cast to
     * the class chosen by activityType when a result arrives.
     */
    public final AppCompatActivity this$0;

    /**
     * The caller must pass the code that matches the activity's class, for example 4 with a
     * MainActivity; otherwise the cast inside whichever callback runs throws ClassCastException.
     */
    public AdActivityBinder(AppCompatActivity appCompatActivity, int activityType) {
        super();
        this.activityType = activityType;
        this.this$0 = appCompatActivity;
    }

    /**
     * The error is ignored and the activity's ad field is set to null, which also discards any ad
     * stored there before. The field name differs per class: mInterstitialAd for MainActivity and
     * VoiceTranslateActivity, adManager for SplashActivity and interstitialAd for the rest.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.activityType) {
            case 0:
                ((AITextChatTranslateActivity) this.this$0).interstitialAd = null;
                return;
            case 1:
                ((AIVoiceChatTranslateActivity) this.this$0).interstitialAd = null;
                return;
            case 2:
                ((LearnAlphabetActivity) this.this$0).interstitialAd = null;
                return;
            case 3:
                ((LearnSentenceActivity) this.this$0).interstitialAd = null;
                return;
            case 4:
                ((MainActivity) this.this$0).mInterstitialAd = null;
                return;
            case 5:
                ((SplashActivity) this.this$0).adManager = null;
                return;
            case 6:
                ((SubcategoryActivity) this.this$0).interstitialAd = null;
                return;
            case 7:
                ((TextChatTranslateActivity) this.this$0).interstitialAd = null;
                return;
            case 8:
                ((TextDetailsActivity) this.this$0).interstitialAd = null;
                return;
            case 9:
                ((TextHistoryActivity) this.this$0).interstitialAd = null;
                return;
            case 10:
                ((TextHistoryListActivity) this.this$0).interstitialAd = null;
                return;
            case 11:
                ((TextTranslateActivity) this.this$0).interstitialAd = null;
                return;
            case 12:
                ((VoiceChatTranslateActivity) this.this$0).interstitialAd = null;
                return;
            // Any code outside 0 to 12, including negatives, lands here, so 13 and -1 both target
            // VoiceTranslateActivity.
            default:
                ((VoiceTranslateActivity) this.this$0).mInterstitialAd = null;
                return;
        }
    }

    /**
     * The ad is checked for null and then stored in the same per-class field that onAdFailedToLoad
     * clears, so the two callbacks keep that field as either the latest loaded ad or null.
     */
    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        switch (this.activityType) {
            case 0: {
                InterstitialAd ad = obj;
                // Throws before any assignment if the SDK hands over a null ad, leaving the
                // activity's field as it was.
                Intrinsics.checkNotNullParameter(ad, "ad");
                ((AITextChatTranslateActivity) this.this$0).interstitialAd = ad;
                return;
            }
            case 1: {
                InterstitialAd ad = obj;
                Intrinsics.checkNotNullParameter(ad, "ad");
                ((AIVoiceChatTranslateActivity) this.this$0).interstitialAd = ad;
                return;
            }
            case 2: {
                InterstitialAd ad = obj;
                Intrinsics.checkNotNullParameter(ad, "ad");
                ((LearnAlphabetActivity) this.this$0).interstitialAd = ad;
                return;
            }
            case 3: {
                InterstitialAd ad = obj;
                Intrinsics.checkNotNullParameter(ad, "ad");
                ((LearnSentenceActivity) this.this$0).interstitialAd = ad;
                return;
            }
            case 4: {
                InterstitialAd ad = obj;
                Intrinsics.checkNotNullParameter(ad, "ad");
                ((MainActivity) this.this$0).mInterstitialAd = ad;
                return;
            }
            case 5: {
                InterstitialAd ad = obj;
                Intrinsics.checkNotNullParameter(ad, "ad");
                ((SplashActivity) this.this$0).adManager = ad;
                return;
            }
            case 6: {
                InterstitialAd ad = obj;
                Intrinsics.checkNotNullParameter(ad, "ad");
                ((SubcategoryActivity) this.this$0).interstitialAd = ad;
                return;
            }
            case 7: {
                InterstitialAd ad = obj;
                Intrinsics.checkNotNullParameter(ad, "ad");
                ((TextChatTranslateActivity) this.this$0).interstitialAd = ad;
                return;
            }
            case 8: {
                InterstitialAd ad = obj;
                Intrinsics.checkNotNullParameter(ad, "ad");
                ((TextDetailsActivity) this.this$0).interstitialAd = ad;
                return;
            }
            case 9: {
                InterstitialAd ad = obj;
                Intrinsics.checkNotNullParameter(ad, "ad");
                ((TextHistoryActivity) this.this$0).interstitialAd = ad;
                return;
            }
            case 10: {
                InterstitialAd ad = obj;
                Intrinsics.checkNotNullParameter(ad, "ad");
                ((TextHistoryListActivity) this.this$0).interstitialAd = ad;
                return;
            }
            case 11: {
                InterstitialAd ad = obj;
                Intrinsics.checkNotNullParameter(ad, "ad");
                ((TextTranslateActivity) this.this$0).interstitialAd = ad;
                return;
            }
            case 12: {
                InterstitialAd ad = obj;
                Intrinsics.checkNotNullParameter(ad, "ad");
                ((VoiceChatTranslateActivity) this.this$0).interstitialAd = ad;
                return;
            }
            // Same fallback as in onAdFailedToLoad: every code other than 0 to 12 writes
            // VoiceTranslateActivity.mInterstitialAd, so the type mapping in the two switches must
            // be edited together.
            default: {
                InterstitialAd ad = obj;
                Intrinsics.checkNotNullParameter(ad, "ad");
                ((VoiceTranslateActivity) this.this$0).mInterstitialAd = ad;
                return;
            }
        }
    }
}
