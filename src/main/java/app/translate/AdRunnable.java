package app.translate;

import all.language.translator.hub.chinesetohinditranslator.AIVoiceChatTranslateActivity;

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
            activity.topAdView = BannerLoader.load(activity, activity.adtopviewcontainer, "app_topbanner_tapdown_tag", "top");
        } else {
            activity.bottomAdView = BannerLoader.load(activity, activity.adContainerView, "app_bottombanner_tapdown_tag", "bottom");
        }
    }
}
