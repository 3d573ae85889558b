package app.translate;

import U2.C2_2;
import all.language.translator.hub.chinesetohinditranslator.AITextChatTranslateActivity;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowMetrics;

/**
 * Builds an adaptive banner sized to the current window width and places it in the top or bottom
 * container of the activity.
 */
public final class AdBannerRunnable implements Runnable {
    // 0 loads the top banner, anything else the bottom banner
    public final int bannerIndex;
    public final AITextChatTranslateActivity activity;

    public AdBannerRunnable(AITextChatTranslateActivity aITextChatTranslateActivity, int bannerIndex) {
        this.bannerIndex = bannerIndex;
        this.activity = aITextChatTranslateActivity;
    }

    @Override
    public final void run() {
        AITextChatTranslateActivity activity = this.activity;
        switch (this.bannerIndex) {
            case 0: {
                (activity.topAdView = new a2.g_2(activity)).setAdUnitId(activity.getResources().getString(2131820578));
                a2.i_2 adView = activity.topAdView;
                Z6.h_2.b(adView);
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                int width;
                // From API 30 the window bounds are used; older devices fall back to the display
                // width, which can differ in split screen.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                    Z6.h_2.d("getCurrentWindowMetrics(...)", currentWindowMetrics);
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                // The width is converted from pixels to dp for the ad size; for example 1080 px at
                // density 2.75 gives 392 dp.
                adView.setAdSize(a2.f_2.a(activity, (int) (width / displayMetrics.density)));
                ViewGroup container = activity.adtopviewcontainer;
                if (container == null) {
                    Z6.h_2.j("adtopviewcontainer");
                    throw null;
                }
                // Clearing first keeps the container to one banner when this runs again.
                container.removeAllViews();
                ViewGroup container1 = activity.adtopviewcontainer;
                if (container1 == null) {
                    Z6.h_2.j("adtopviewcontainer");
                    throw null;
                }
                container1.addView(activity.topAdView);
                a2.e_2 adRequest;
                // A remote value of "come" (any case) requests a collapsible banner anchored to
                // the top; anything else sends a plain request.
                if (activity.remoteConfig.e("app_topbanner_tapdown_tag").equalsIgnoreCase("come")) {
                    R0.k_2 builder = C2_2.h(C2_2.j("collapsible", "top"));
                    adRequest = new a2.e_2(builder);
                } else {
                    R0.k_2 builder = new R0.k_2(27);
                    adRequest = new a2.e_2(builder);
                }
                a2.i_2 adView1 = activity.topAdView;
                Z6.h_2.b(adView1);
                adView1.b(adRequest);
                return;
            }
            default: {
                (activity.bottomAdView = new a2.g_2(activity)).setAdUnitId(activity.getResources().getString(2131820578));
                a2.i_2 adView = activity.bottomAdView;
                Z6.h_2.b(adView);
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                int width;
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                    Z6.h_2.d("getCurrentWindowMetrics(...)", currentWindowMetrics);
                    width = currentWindowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                adView.setAdSize(a2.f_2.a(activity, (int) (width / displayMetrics.density)));
                ViewGroup container = activity.adContainerView;
                if (container == null) {
                    Z6.h_2.j("adContainerView");
                    throw null;
                }
                container.removeAllViews();
                ViewGroup container1 = activity.adContainerView;
                if (container1 == null) {
                    Z6.h_2.j("adContainerView");
                    throw null;
                }
                container1.addView(activity.bottomAdView);
                a2.e_2 adRequest;
                // Same rule for the bottom banner, anchored at the bottom.
                if (activity.remoteConfig.e("app_bottombanner_tapdown_tag").equalsIgnoreCase("come")) {
                    R0.k_2 builder = C2_2.h(C2_2.j("collapsible", "bottom"));
                    adRequest = new a2.e_2(builder);
                } else {
                    R0.k_2 builder = new R0.k_2(27);
                    adRequest = new a2.e_2(builder);
                }
                a2.i_2 adView1 = activity.bottomAdView;
                Z6.h_2.b(adView1);
                adView1.b(adRequest);
                return;
            }
        }
    }
}
