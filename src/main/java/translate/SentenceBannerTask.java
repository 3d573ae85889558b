/*
 * Fills the sentence screen's top or bottom ad container with a banner from
 * BannerUtils.loadBanner. The AdView is stored in the matching activity field so its lifecycle can
 * be driven from the screen.
 */
package translate;

import all.language.translator.hub.chinesetohinditranslator.LearnSentenceActivity;

import util.BannerUtils;

/** The sentence screen's banners: 0 fills the top container, any other value the bottom one. */
public final class SentenceBannerTask implements Runnable {
    public final LearnSentenceActivity activity;
    public final int position;

    public SentenceBannerTask(LearnSentenceActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (position == 0) {
            // "top" both names the collapsible position and picks the remote flag
            // app_topbanner_tapdown_tag.
            activity.topAdView = BannerUtils.loadBanner(activity, activity.topAdContainer, "top");
        } else {
            activity.bottomAdView = BannerUtils.loadBanner(activity, activity.bottomAdContainer, "bottom");
        }
    }
}
