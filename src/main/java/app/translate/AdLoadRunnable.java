package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;
import all.language.translator.hub.chinesetohinditranslator.TextDetailsActivity;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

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
            activity.adtopView = showBanner(activity, activity.adtopviewcontainer, activity.remoteConfig, "top");
        } else {
            activity.mAdView = showBanner(activity, activity.adviewcontainer, activity.remoteConfig, "bottom");
        }
    }

    /**
     * Puts a new adaptive banner as wide as the window into {@code container} and loads it; the
     * request is collapsible at {@code position} ("top" or "bottom") when the remote tag
     * app_{position}banner_tapdown_tag is "come".
     */
    public static AdView showBanner(Activity activity, FrameLayout container, FirebaseRemoteConfig remoteConfig,
            String position) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int width = Build.VERSION.SDK_INT >= 30
                ? activity.getWindowManager().getCurrentWindowMetrics().getBounds().width()
                : displayMetrics.widthPixels;
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (width / displayMetrics.density)));
        container.removeAllViews();
        container.addView(adView);
        AdRequest request;
        if (remoteConfig.getString("app_" + position + "banner_tapdown_tag").equalsIgnoreCase("come")) {
            request = BannerUtils.requestBuilderFor(BannerUtils.extrasOf("collapsible", position)).build();
        } else {
            request = new AdRequest.Builder().build();
        }
        adView.loadAd(request);
        return adView;
    }
}
