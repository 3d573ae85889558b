/*
 * Builds and loads an adaptive anchored banner into one of two containers of an
 * AITextChatTranslateActivity: the top one when bannerIndex is 0 and the bottom one otherwise.
 * Each run creates a fresh AdView and sizes it to the current window width in density-independent
 * pixels. It then replaces the container's content with that view and loads a request whose
 * collapsible extras depend on a remote config value. Because it creates and attaches views, run
 * must execute on the UI thread.
 */
package app.translate;

import kotlin.jvm.internal.Intrinsics;
import util.BannerUtils;
import all.language.translator.hub.chinesetohinditranslator.R;
import all.language.translator.hub.chinesetohinditranslator.AITextChatTranslateActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowMetrics;

/**
 * Wraps the banner setup as a Runnable so it can be handed to anything that runs Runnables; it
 * keeps no state beyond its two constructor values.
 */
public final class AdBannerRunnable implements Runnable {
    // 0 loads the top banner, anything else the bottom banner
    public final int bannerIndex;
    /**
     * Owner of the banner fields and containers; run writes topAdView or bottomAdView on it
     * directly.
     */
    public final AITextChatTranslateActivity activity;

    public AdBannerRunnable(AITextChatTranslateActivity aITextChatTranslateActivity, int bannerIndex) {
        this.bannerIndex = bannerIndex;
        this.activity = aITextChatTranslateActivity;
    }

    @Override
    public final void run() {
        AITextChatTranslateActivity activity = this.activity;
        switch (this.bannerIndex) {
            case 0: {
                (activity.topAdView = new AdView(activity)).setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
                BaseAdView adView = activity.topAdView;
                Intrinsics.checkNotNull(adView);
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                int width;
                // getCurrentWindowMetrics exists from API 30; older versions fall back to the
                // display metrics width.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                    Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "getCurrentWindowMetrics(...)");
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                // Pixel width is divided by density to get dp. For example, 1080 px at density
                // 2.75 gives 392.7, which the int cast truncates to 392 before it is passed to the
                // adaptive size lookup.
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / displayMetrics.density)));
                ViewGroup container = activity.topAdContainer;
                // A null container means the activity has not assigned it yet. The Kotlin helper
                // then throws an uninitialized property exception naming adtopviewcontainer, so
                // the activity must set the container before this runs.
                if (container == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
                    throw null;
                }
                // Every run creates a new AdView, so clearing first keeps exactly one banner in
                // the container when run is repeated.
                container.removeAllViews();
                ViewGroup container1 = activity.topAdContainer;
                if (container1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
                    throw null;
                }
                container1.addView(activity.topAdView);
                AdRequest adRequest;
                // If the value returned for app_topbanner_tapdown_tag equals come in any letter
                // case, the request carries collapsible=top extras built through BannerUtils; any
                // other value loads a plain request.
                if (activity.remoteConfig.e("app_topbanner_tapdown_tag").equalsIgnoreCase("come")) {
                    AdRequest.Builder builder = BannerUtils.requestBuilderFor(BannerUtils.extrasOf("collapsible", "top"));
                    adRequest = builder.build();
                } else {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    adRequest = builder.build();
                }
                BaseAdView adView1 = activity.topAdView;
                Intrinsics.checkNotNull(adView1);
                adView1.loadAd(adRequest);
                return;
            }
            // Any index other than 0, including negatives, builds the bottom banner. It mirrors
            // the top branch, using the bottom view, the bottom container and its exception name.
            default: {
                (activity.bottomAdView = new AdView(activity)).setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
                BaseAdView adView = activity.bottomAdView;
                Intrinsics.checkNotNull(adView);
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                int width;
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                    Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "getCurrentWindowMetrics(...)");
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / displayMetrics.density)));
                ViewGroup container = activity.bottomAdContainer;
                if (container == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                    throw null;
                }
                container.removeAllViews();
                ViewGroup container1 = activity.bottomAdContainer;
                if (container1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                    throw null;
                }
                container1.addView(activity.bottomAdView);
                AdRequest adRequest;
                // Here the key is app_bottombanner_tapdown_tag and the collapsible extra is
                // bottom.
                if (activity.remoteConfig.e("app_bottombanner_tapdown_tag").equalsIgnoreCase("come")) {
                    AdRequest.Builder builder = BannerUtils.requestBuilderFor(BannerUtils.extrasOf("collapsible", "bottom"));
                    adRequest = builder.build();
                } else {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    adRequest = builder.build();
                }
                BaseAdView adView1 = activity.bottomAdView;
                Intrinsics.checkNotNull(adView1);
                adView1.loadAd(adRequest);
                return;
            }
        }
    }
}
