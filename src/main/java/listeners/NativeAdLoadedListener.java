/*
 * Shows a loaded native ad as a single text row in the exit dialog: the container's views are
 * replaced by one TextView holding the ad's headline. The view passed in must be a ViewGroup, or
 * the cast throws.
 */
package listeners;

import all.language.translator.hub.chinesetohinditranslator.MainActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAd;

/** Puts a loaded native ad into the exit dialog's view (case 18). */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final View view;
    public final int kind;
    public final MainActivity activity;

    public NativeAdLoadedListener(View view, int kind, MainActivity activity) {
        this.view = view;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        ViewGroup container = (ViewGroup) view;
        // Clearing first means a later load replaces the earlier headline instead of stacking a
        // second row under it.
        container.removeAllViews();
        container.addView(headline);
    }
}
