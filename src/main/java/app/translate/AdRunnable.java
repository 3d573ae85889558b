/*
 * Loads one of the AI voice chat screen's banners through BannerUtils and keeps the returned view
 * on the activity, in the field that matches position.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.AIVoiceChatTranslateActivity;
import util.BannerUtils;

/** The AI voice chat's banners: 0 the top one, any other the bottom one. */
public final class AdRunnable implements Runnable {
    public final AIVoiceChatTranslateActivity activity;
    public final int position;

    public AdRunnable(AIVoiceChatTranslateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (position == 0) {
            activity.topAdView = BannerUtils.loadBanner(activity, activity.adtopviewcontainer, "top");
        } else {
            // The bottom banner goes into adContainerView, the bottom container field of that
            // screen.
            activity.bottomAdView = BannerUtils.loadBanner(activity, activity.adContainerView, "bottom");
        }
    }
}
