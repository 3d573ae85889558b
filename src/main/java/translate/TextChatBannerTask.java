package translate;

import all.language.translator.hub.chinesetohinditranslator.TextChatTranslateActivity;
import app.translate.BannerLoader;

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
            activity.topBannerAd = BannerLoader.load(activity, activity.topAdContainer, "app_topbanner_tapdown_tag", "top");
        } else {
            activity.bottomBannerAd = BannerLoader.load(activity, activity.bottomAdContainer, "app_bottombanner_tapdown_tag", "bottom");
        }
    }
}
