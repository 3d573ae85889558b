/*
 * Puts a freshly built adaptive banner into the history list screen, in adTopContainer when
 * variant is 0 or in adBottomContainer otherwise. The new AdView is kept on the activity, given
 * the banner unit id and sized from the window width in dp. It is then placed alone in its
 * container and loaded. Whether the request includes the "collapsible" extras depends on that
 * slot's remote config flag. The activity's container fields must be set first; a null one raises
 * an uninitialized-property exception.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;
import all.language.translator.hub.chinesetohinditranslator.TextHistoryListActivity;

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
 * Keeps the list activity and a slot selector, so both banners share one run body.
 */
public final class ListBannerRunnable implements Runnable {
  /**
   * Top banner on 0; any other value means bottom.
   */
  public final int variant;
  public final TextHistoryListActivity activity;

  public ListBannerRunnable(TextHistoryListActivity textHistoryListActivity, int i) {
    this.variant = i;
    this.activity = textHistoryListActivity;
  }

  @Override
  public final void run() {
    TextHistoryListActivity activity = this.activity;
    switch (variant) {
      case 0: {
        int initialIndex = TextHistoryListActivity.INITIAL_INDEX;
        AdView topadview = new AdView(activity);
        // Storing the view on the activity lets other code reach the current top banner; each run
        // overwrites the previous reference.
        activity.topAdView = topadview;
        topadview.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
        BaseAdView topadview2 = activity.topAdView;
        Intrinsics.checkNotNull(topadview2);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int width;
        // getCurrentWindowMetrics is only available from API level 30, so earlier versions use
        // widthPixels from the display metrics.
        if (Build.VERSION.SDK_INT >= 30) {
          WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
          Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "getCurrentWindowMetrics(...)");
          width = currentWindowMetrics.getBounds().width();
        } else {
          width = displayMetrics.widthPixels;
        }
        // The adaptive size takes a width in dp. For example, 720 px at density 2.0 gives 360, and
        // the float result is truncated toward zero.
        topadview2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / displayMetrics.density)));
        ViewGroup container = activity.adTopContainer;
        if (container == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
          throw null;
        }
        // Removing old children first means the container never holds more than this one banner.
        container.removeAllViews();
        container = activity.adTopContainer;
        if (container == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
          throw null;
        }
        container.addView(activity.topAdView);
        AdRequest request;
        // A case-insensitive match on "come" selects the BannerUtils builder with the
        // collapsible/top pair; every other flag value yields a request without extras.
        if (activity.remoteConfig.getString("app_topbanner_tapdown_tag").equalsIgnoreCase("come")) {
          AdRequest.Builder builder = BannerUtils.requestBuilderFor(BannerUtils.extrasOf("collapsible", "top"));
          request = builder.build();
        } else {
          AdRequest.Builder builder = new AdRequest.Builder();
          request = builder.build();
        }
        topadview2 = activity.topAdView;
        Intrinsics.checkNotNull(topadview2);
        // The request is issued only after the view is attached and has its unit id and size,
        // which a banner needs before loading.
        topadview2.loadAd(request);
        return;
      }
      default: {
        int initialIndex = TextHistoryListActivity.INITIAL_INDEX;
        // The bottom path repeats the same sequence with bottomAdView and adBottomContainer.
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
        ViewGroup container2 = activity.adBottomContainer;
        if (container2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
          throw null;
        }
        container2.removeAllViews();
        container2 = activity.adBottomContainer;
        if (container2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
          throw null;
        }
        container2.addView(activity.bottomAdView);
        AdRequest request2;
        // The bottom banner has a separate flag, so each slot's request style can differ.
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
