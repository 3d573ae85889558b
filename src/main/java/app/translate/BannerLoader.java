/*
 * A Runnable posted by the home screen that loads one banner and stores the returned view in the
 * activity's matching field, so the screen keeps a reference to it.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.MainActivity;
import util.BannerUtils;

/** Loads the home screen's banner: 0 into the top container, 1 into the bottom one. */
public final class BannerLoader implements Runnable {
    public final MainActivity activity;
    public final int position;

    public BannerLoader(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // Any position other than 0 takes the bottom path.
        if (position == 0) {
            activity.adTopView = BannerUtils.loadBanner(activity, activity.adtopviewcontainer, "top");
        } else {
            activity.adView = BannerUtils.loadBanner(activity, activity.adviewcontainer, "bottom");
        }
    }
}
