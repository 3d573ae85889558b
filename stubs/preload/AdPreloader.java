package preload;

import android.content.Context;

// Stand-in for Google Mobile Ads' internal ad preloader (not served): its context, its registry of preload keys, and
// whether preloading is disabled.
public class AdPreloader {
    public final Context context;
    public final AdRegistry registry = new AdRegistry();
    public boolean disabled;

    public AdPreloader(Context context) {
        this.context = context;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
