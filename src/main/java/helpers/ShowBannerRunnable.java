package helpers;

import all.language.translator.hub.chinesetohinditranslator.CameraTranslateActivity;
import all.language.translator.hub.chinesetohinditranslator.R;
import app.translate.BannerRunnable;
import com.google.android.gms.ads.AdView;

/**
 * The camera screen's banners: variant 0 fills the top container, any other variant the bottom one
 * (see {@link BannerRunnable#loadBanner}).
 */
public final class ShowBannerRunnable implements Runnable {
    public final CameraTranslateActivity activity;
    public final int variant;

    public ShowBannerRunnable(CameraTranslateActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public void run() {
        String adUnitId = activity.getResources().getString(R.string.banner_ad_id);
        if (variant == 0) {
            AdView adView = BannerRunnable.loadBanner(activity, activity.adTopContainer, adUnitId, true);
            activity.setTopBannerAd(adView);
        } else {
            AdView adView = BannerRunnable.loadBanner(activity, activity.adBottomContainer, adUnitId, false);
            activity.setBottomBannerAd(adView);
        }
    }
}
