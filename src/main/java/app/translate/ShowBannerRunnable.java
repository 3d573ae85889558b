package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;
import all.language.translator.hub.chinesetohinditranslator.TextTranslateActivity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import util.BannerUtils;

/**
 * The text screen's banners, as BannerAdRunnable does for the history entry: position 0 fills the
 * top container, 1 the bottom one, with a new adaptive banner that is collapsible when the
 * position's "tapdown" flag is "come".
 */
public final class ShowBannerRunnable implements Runnable {
    public final TextTranslateActivity activity;
    public final int position;

    public ShowBannerRunnable(TextTranslateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        boolean top = position == 0;
        AdView adView = new AdView(activity);
        if (top) {
            activity.setTopBannerAd(adView);
        } else {
            activity.setBottomBannerAd(adView);
        }
        adView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int width = Build.VERSION.SDK_INT >= 30
                ? activity.getWindowManager().getCurrentWindowMetrics().getBounds().width()
                : displayMetrics.widthPixels;
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (width / displayMetrics.density)));
        FrameLayout container = top ? activity.topAdContainer : activity.bottomAdContainer;
        container.removeAllViews();
        container.addView(adView);
        String side = top ? "top" : "bottom";
        AdRequest.Builder builder = activity.getRemoteConfig().getString("app_" + side + "banner_tapdown_tag")
                .equalsIgnoreCase("come")
                ? BannerUtils.requestBuilderFor(BannerUtils.extrasOf("collapsible", side))
                : new AdRequest.Builder();
        adView.loadAd(builder.build());
    }
}
