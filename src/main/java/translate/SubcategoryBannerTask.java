/*
 * Fills one of the subcategory screen's two ad containers with a fresh banner. The returned AdView
 * is kept in topBannerAd or bottomBannerAd so the screen holds a handle for pausing and destroying
 * it.
 */
package translate;

import all.language.translator.hub.chinesetohinditranslator.SubcategoryActivity;

import util.BannerUtils;

/** The subcategory screen's banners: 0 fills the top container, any other value the bottom one. */
public final class SubcategoryBannerTask implements Runnable {
    public final SubcategoryActivity activity;
    public final int position;

    public SubcategoryBannerTask(SubcategoryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (position == 0) {
            // "top" also chooses the remote flag app_topbanner_tapdown_tag that turns on the
            // collapsible request.
            activity.topBannerAd = BannerUtils.loadBanner(activity, activity.topAdContainer, "top");
        } else {
            activity.bottomBannerAd = BannerUtils.loadBanner(activity, activity.bottomAdContainer, "bottom");
        }
    }
}
