package launchinfo;

import android.content.Intent;

// Stand-in for Google Mobile Ads' AdLauncherIntentInfoParcel (not served): whether to launch from the ad's own
// activity, and the intent to launch.
public final class LaunchInfo {
    public boolean preferActivity;
    public Intent target;
}
