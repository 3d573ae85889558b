package app.translate;

import all.language.translator.hub.chinesetohinditranslator.TextTranslateActivity;
import util.BannerUtils;

/**
 * The text screen's banners, as BannerAdRunnable does for the history entry: position 0 puts a new
 * banner into the top container, 1 into the bottom one (see BannerUtils.loadBanner).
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
        // Any position other than 0 fills the bottom container; each run loads a new banner and
        // stores it on the activity through its setter.
        if (position == 0) {
            activity.setTopBannerAd(BannerUtils.loadBanner(activity, activity.topAdContainer, "top"));
        } else {
            activity.setBottomBannerAd(BannerUtils.loadBanner(activity, activity.bottomAdContainer, "bottom"));
        }
    }
}
