package util;

import all.language.translator.hub.chinesetohinditranslator.R;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import app.translate.RemoteConfigProvider;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** Small helpers of the banner and chat code. */
public final class BannerUtils {
    private BannerUtils() {
    }

    /** A network-extras bundle holding one string, e.g. ("collapsible", "top"). */
    public static Bundle extrasOf(String key, String value) {
        // A new bundle on each call, so callers never share extras.
        Bundle extras = new Bundle();
        extras.putString(key, value);
        return extras;
    }

    /** An ad request builder carrying the given AdMob network extras. */
    public static AdRequest.Builder requestBuilderFor(Bundle extras) {
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
    }

    /** {@code text.subSequence(start, end + 1)} as a string (the trimmed part of a text). */
    public static String subSequenceString(int end, int one, int start, String text) {
        // Example: subSequenceString(4, 1, 1, " abcd ") returns "abcd". It throws if end + one
        // exceeds the text length.
        return text.subSequence(start, end + one).toString();
    }

    /**
     * Puts a new banner into {@code container} and loads it, as the screens' banner runnables do:
     * anchored adaptive size for the window width; collapsible at {@code position} ("top" or
     * "bottom") when the remote flag app_&lt;position&gt;banner_tapdown_tag is "come"; a null position
     * (a banner inside a list) always sends a plain request.
     */
    public static AdView loadBanner(Activity activity, ViewGroup container, String position) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // From API 30 this is the window's own width, which in split screen is less than the
        // display's.
        int width = Build.VERSION.SDK_INT >= 30
                ? activity.getWindowManager().getCurrentWindowMetrics().getBounds().width()
                : displayMetrics.widthPixels;
        // The adaptive size takes dp. For example, 1080 px at density 2.625 gives 411 dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / displayMetrics.density)));
        container.removeAllViews();
        container.addView(adView);
        // For "top" the key is "app_topbanner_tapdown_tag". The match ignores case, so "Come" also
        // counts.
        boolean collapsible = position != null && RemoteConfigProvider.getRemoteConfig()
                .getString("app_" + position + "banner_tapdown_tag").equalsIgnoreCase("come");
        // The collapsible extra carries the position itself, "top" or "bottom", which sets the
        // side the banner collapses from.
        adView.loadAd(collapsible ? requestBuilderFor(extrasOf("collapsible", position)).build() : new AdRequest.Builder().build());
        return adView;
    }
}
