/*
 * Builds and loads one anchored adaptive banner on the text-history screen: the top slot when
 * variant is 0, the bottom slot for any other value. Each run creates a fresh AdView, stores it on
 * the activity, sizes it to the current window width in dp, swaps it into the matching container
 * and then sends the ad request. A remote config flag per slot decides whether the request carries
 * "collapsible" extras pointing "top" or "bottom". The activity's container must be assigned
 * before run is called, or it throws an uninitialized-property exception naming the container.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;
import all.language.translator.hub.chinesetohinditranslator.TextHistoryActivity;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowMetrics;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import kotlin.jvm.internal.Intrinsics;
import util.BannerUtils;

/**
 * One class serves both banner slots, because the slot is chosen by the selector fixed at
 * construction.
 */
public final class BannerAdRunnable implements Runnable {
  /**
   * 0 selects the top banner; every other value selects the bottom one.
   */
  public final int variant;
  public final TextHistoryActivity activity;

  public BannerAdRunnable(TextHistoryActivity textHistoryActivity, int i) {
    this.variant = i;
    this.activity = textHistoryActivity;
  }

  @Override
  public final void run() {
    TextHistoryActivity activity = this.activity;
    switch (variant) {
      case 0: {
        int initialIndex = TextHistoryActivity.INITIAL_INDEX;
        // The new view replaces whatever AdView the activity held for this slot, so later reads of
        // activity.topAdView see this instance.
        AdView topadview = new AdView(activity);
        activity.topAdView = topadview;
        topadview.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
        BaseAdView topadview2 = activity.topAdView;
        Intrinsics.checkNotNull(topadview2);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int width;
        // WindowMetrics exists only from API level 30; older devices fall back to the display's
        // pixel width.
        if (Build.VERSION.SDK_INT >= 30) {
          WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
          Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "getCurrentWindowMetrics(...)");
          width = currentWindowMetrics.getBounds().width();
        } else {
          width = displayMetrics.widthPixels;
        }
        // Pixel width is divided by density and truncated to whole dp. For example, 1080 px at
        // density 2.75 gives 392.7, which is passed as 392, and the SDK picks a banner height that
        // fits that width in the current orientation.
        topadview2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / displayMetrics.density)));
        ViewGroup container = activity.adtopviewcontainer;
        if (container == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
          throw null;
        }
        // Clearing first keeps exactly one banner in the container; without it, each run would add
        // another AdView next to the old one.
        container.removeAllViews();
        container = activity.adtopviewcontainer;
        if (container == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
          throw null;
        }
        container.addView(activity.topAdView);
        AdRequest request;
        // Only the value "come", in any letter case, builds the request through BannerUtils with
        // the collapsible/top pair; any other value gets a plain request with no extras.
        if (activity.remoteConfig.getString("app_topbanner_tapdown_tag").equalsIgnoreCase("come")) {
          AdRequest.Builder builder = BannerUtils.requestBuilderFor(BannerUtils.extrasOf("collapsible", "top"));
          request = builder.build();
        } else {
          AdRequest.Builder builder = new AdRequest.Builder();
          request = builder.build();
        }
        topadview2 = activity.topAdView;
        Intrinsics.checkNotNull(topadview2);
        // Loading comes last because the unit id and ad size have to be set on the view before a
        // request is made.
        topadview2.loadAd(request);
        return;
      }
      default: {
        int initialIndex = TextHistoryActivity.INITIAL_INDEX;
        // Same steps as the top slot, but writing activity.bottomAdView, filling adviewcontainer
        // and reading the bottom-banner flag.
        AdView bottomadview = new AdView(activity);
        activity.bottomAdView = bottomadview;
        bottomadview.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
        BaseAdView bottomadview2 = activity.bottomAdView;
        Intrinsics.checkNotNull(bottomadview2);
        DisplayMetrics displayMetrics2 = activity.getResources().getDisplayMetrics();
        int width2;
        if (Build.VERSION.SDK_INT >= 30) {
          WindowMetrics currentWindowMetrics2 = activity.getWindowManager().getCurrentWindowMetrics();
          Intrinsics.checkNotNullExpressionValue(currentWindowMetrics2, "getCurrentWindowMetrics(...)");
          width2 = currentWindowMetrics2.getBounds().width();
        } else {
          width2 = displayMetrics2.widthPixels;
        }
        bottomadview2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width2 / displayMetrics2.density)));
        ViewGroup container2 = activity.adviewcontainer;
        if (container2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
          throw null;
        }
        container2.removeAllViews();
        container2 = activity.adviewcontainer;
        if (container2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
          throw null;
        }
        container2.addView(activity.bottomAdView);
        AdRequest request2;
        // The bottom slot has its own flag key, so the two banners can be switched to collapsible
        // independently.
        if (activity.remoteConfig.getString("app_bottombanner_tapdown_tag").equalsIgnoreCase("come")) {
          AdRequest.Builder builder2 = BannerUtils.requestBuilderFor(BannerUtils.extrasOf("collapsible", "bottom"));
          request2 = builder2.build();
        } else {
          AdRequest.Builder builder2 = new AdRequest.Builder();
          request2 = builder2.build();
        }
        bottomadview2 = activity.bottomAdView;
        Intrinsics.checkNotNull(bottomadview2);
        bottomadview2.loadAd(request2);
        return;
      }
    }
  }
}
