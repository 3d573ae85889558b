package util;

import android.os.Bundle;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

/** Small helpers of the banner and chat code. */
public final class BannerUtils {
    private BannerUtils() {
    }

    /** A network-extras bundle holding one string, e.g. ("collapsible", "top"). */
    public static Bundle extrasOf(String key, String value) {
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
        return text.subSequence(start, end + one).toString();
    }
}
