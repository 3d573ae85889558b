package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.nl;

import launchinfo.LaunchInfo;

// Stand-in for Google Mobile Ads' ad-click launcher (not served): starts the launch info's intent, if there is one.
public final class ClickLauncher {
    public static boolean launch(Context context, LaunchInfo info, Object listener, Intent target, nl reporter, String requestId) {
        if (target == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(target);
        return true;
    }
}
