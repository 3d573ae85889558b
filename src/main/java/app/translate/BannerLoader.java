package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;
import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import util.BannerUtils;

/** The chat screens' banners (the steps of AdBannerRunnable, for any container). */
public final class BannerLoader {
    private BannerLoader() {
    }

    /**
     * Puts a new adaptive banner, as wide as the window, into {@code container} and requests an ad:
     * a collapsible one anchored at {@code anchor} when the remote value {@code tapdownTag} is
     * "come", else a plain one (also when {@code tapdownTag} is null).
     */
    public static AdView load(Activity activity, ViewGroup container, String tapdownTag, String anchor) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int width = Build.VERSION.SDK_INT >= 30
                ? activity.getWindowManager().getCurrentWindowMetrics().getBounds().width()
                : displayMetrics.widthPixels;
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / displayMetrics.density)));
        container.removeAllViews();
        container.addView(adView);
        boolean collapsible = tapdownTag != null
                && RemoteConfigProvider.getRemoteConfig().getString(tapdownTag).equalsIgnoreCase("come");
        adView.loadAd(collapsible
                ? BannerUtils.requestBuilderFor(BannerUtils.extrasOf("collapsible", anchor)).build()
                : new AdRequest.Builder().build());
        return adView;
    }
}
