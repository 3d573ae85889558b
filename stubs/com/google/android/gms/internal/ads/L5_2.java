// Stand-in for Google Mobile Ads' internal activity tracker (not served): registered for the
// Application's lifecycle callbacks, it remembers the activity in front (x), the application (y),
// a flag-set timeout (G), whether it is set up (F), and its listeners.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class L5_2 implements Application.ActivityLifecycleCallbacks {
    public boolean F;
    public Activity x;
    public Application y;
    public Long G;
    public final List<M5_2> listeners = new ArrayList<>();

    public void c(Activity activity) {
        this.x = activity;
    }

    public void a(M5_2 listener) {
        listeners.add(listener);
    }

    public void b(M5_2 listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        c(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        c(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (x == activity) {
            x = null;
        }
    }
}
