package helpers;

import all.language.translator.hub.chinesetohinditranslator.CameraTranslateActivity;
import util.BannerUtils;

/**
 * The camera screen's banners (see BannerUtils.loadBanner): variant 0 fills the top container, any
 * other variant the bottom one.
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
        // Only variant 0 is top; every other value loads into the bottom container, and the banner
        // goes back to the activity through its setter.
        if (variant == 0) {
            activity.setTopBannerAd(BannerUtils.loadBanner(activity, activity.adTopContainer, "top"));
        } else {
            activity.setBottomBannerAd(BannerUtils.loadBanner(activity, activity.adBottomContainer, "bottom"));
        }
    }
}
