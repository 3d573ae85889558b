/*
 * Loads a banner into the text chat's top or bottom container through BannerUtils.loadBanner. The
 * resulting AdView is stored in the activity so the screen can later pause or destroy that exact
 * instance.
 */
package translate;

import all.language.translator.hub.chinesetohinditranslator.TextChatTranslateActivity;
import util.BannerUtils;

/** The text chat's banners: 0 the top one, any other the bottom one. */
public final class TextChatBannerTask implements Runnable {
    public final TextChatTranslateActivity activity;
    public final int position;

    public TextChatBannerTask(TextChatTranslateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (position == 0) {
            // The "top" argument also picks the remote flag app_topbanner_tapdown_tag, which
            // controls collapsibility.
            activity.topBannerAd = BannerUtils.loadBanner(activity, activity.topAdContainer, "top");
        } else {
            activity.bottomBannerAd = BannerUtils.loadBanner(activity, activity.bottomAdContainer, "bottom");
        }
    }
}
