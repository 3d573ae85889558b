package adsinternal;

import launcher.ClickLauncher;

import starters.ActivityStarter;

// Stand-in for Google Mobile Ads' service locator (not served): the shared click launcher and activity starter.
public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final ClickLauncher clickLauncher = new ClickLauncher();
    public final ActivityStarter activityStarter = new ActivityStarter();
}
