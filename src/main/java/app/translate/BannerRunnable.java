package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;
import all.language.translator.hub.chinesetohinditranslator.VoiceTranslateActivity;
import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import util.BannerUtils;

/**
 * The voice screen's banners: variant 0 fills the top container, any other variant the bottom one
 * (see {@link #loadBanner}).
 */
public final class BannerRunnable implements Runnable {
    public final VoiceTranslateActivity activity;
    public final int variant;

    public BannerRunnable(VoiceTranslateActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public void run() {
        boolean top = variant == 0;
        FrameLayout container = top ? activity.top_ad_container : activity.bottom_ad_container;
        AdView adView = loadBanner(activity, container, activity.getResources().getString(R.string.banner_ld), top);
        if (top) {
            activity.setTopbanner(adView);
        } else {
            activity.setBottombanner(adView);
        }
    }

    /**
     * A new adaptive banner of unit {@code adUnitId}, as wide as the window, put alone in
     * {@code container} and loaded; it asks to be collapsible (from the top or the bottom edge) when
     * the remote tap-down tag of that edge is "come", in any case.
     */
    public static AdView loadBanner(Activity activity, FrameLayout container, String adUnitId, boolean top) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int width;
        if (Build.VERSION.SDK_INT >= 30) {
            width = activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
        } else {
            width = displayMetrics.widthPixels;
        }
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / displayMetrics.density)));
        container.removeAllViews();
        container.addView(adView);
        String tapDownTag = top ? "app_topbanner_tapdown_tag" : "app_bottombanner_tapdown_tag";
        AdRequest request;
        if (RemoteConfigProvider.getRemoteConfig().getString(tapDownTag).equalsIgnoreCase("come")) {
            request = BannerUtils.requestBuilderFor(BannerUtils.extrasOf("collapsible", top ? "top" : "bottom")).build();
        } else {
            request = new AdRequest.Builder().build();
        }
        adView.loadAd(request);
        return adView;
    }
}
