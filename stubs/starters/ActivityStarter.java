package starters;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.nl;

// Stand-in for Google Mobile Ads' activity starter (not served): starts the intent, with or without reporting.
public final class ActivityStarter {
    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void startTracked(Context context, Intent intent, nl reporter, String requestId) {
        context.startActivity(intent);
    }
}
