/*
 * Builds a banner into one of the alphabet screen's two ad containers through
 * BannerUtils.loadBanner. It keeps the returned AdView in the matching activity field so the
 * screen can pause or destroy it later.
 */
package translate;

import all.language.translator.hub.chinesetohinditranslator.LearnAlphabetActivity;

import util.BannerUtils;

/** The alphabet screen's banners: 0 fills the top container, any other value the bottom one. */
public final class AlphabetBannerTask implements Runnable {
    public final LearnAlphabetActivity activity;
    public final int position;

    public AlphabetBannerTask(LearnAlphabetActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (position == 0) {
            // Passing "top" also selects the remote flag app_topbanner_tapdown_tag, which decides
            // whether this banner is collapsible.
            activity.topAdView = BannerUtils.loadBanner(activity, activity.topAdContainer, "top");
        } else {
            activity.bottomAdView = BannerUtils.loadBanner(activity, activity.bottomAdContainer, "bottom");
        }
    }
}
