package app.translate;

import android.app.Activity;
import android.content.Context;
import util.BannerUtils;

/** Fills the banner row of an AI chat (AdViewHolder) with a plain banner. */
public final class BannerRowRunnable implements Runnable {
    public final AdViewHolder holder;
    public final Context context;

    public BannerRowRunnable(AdViewHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void run() {
        // The context must be an Activity or the cast throws. The null tag marks a row banner.
        BannerUtils.loadBanner((Activity) context, holder.adContainer, null);
    }
}
