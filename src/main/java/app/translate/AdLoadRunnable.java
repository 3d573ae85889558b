package app.translate;

import all.language.translator.hub.chinesetohinditranslator.TextDetailsActivity;

import util.BannerUtils;

/** The text details screen's banners: 0 fills the top container, any other value the bottom one. */
public final class AdLoadRunnable implements Runnable {
    public final TextDetailsActivity activity;
    public final int position;

    public AdLoadRunnable(TextDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (position == 0) {
            // The field keeps the AdView so the screen can pause, resume and destroy it.
            activity.adtopView = BannerUtils.loadBanner(activity, activity.adtopviewcontainer, "top");
        } else {
            // Every position other than 0, negative ones included, fills the bottom container.
            activity.mAdView = BannerUtils.loadBanner(activity, activity.adviewcontainer, "bottom");
        }
    }
}
