package app.translate;

import all.language.translator.hub.chinesetohinditranslator.VoiceTranslateActivity;
import util.BannerUtils;

/**
 * The voice screen's banners (see BannerUtils.loadBanner): variant 0 fills the top container, any
 * other variant the bottom one.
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
        // Any variant other than 0 goes to the bottom banner.
        if (variant == 0) {
            activity.setTopbanner(BannerUtils.loadBanner(activity, activity.top_ad_container, "top"));
        } else {
            activity.setBottombanner(BannerUtils.loadBanner(activity, activity.bottom_ad_container, "bottom"));
        }
    }
}
