/*
 * Sets up the app process: it installs MultiDex on VMs without built-in support, starts a startup
 * task and Firebase, and shows app-open ads when the app returns to the foreground. The activity
 * callbacks record the most recently started activity, except while an app-open ad is showing. The
 * process lifecycle's onStart then either shows a cached ad in that activity or starts loading
 * one. All of this is gated by AdConfig.appOpenFlag, which MainActivity.onCreate sets to "come".
 */
package all.language.translator.hub.chinesetohinditranslator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.translate.AppOpenAdManager;
import app.translate.AppOpenDismissCallback;
import app.translate.AppStartupTask;

import callbacks.ShowCompleteListener;

import com.google.android.gms.ads.appopen.AppOpenAd;

import config.AdConfig;

import coroutines.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.Date;


import multidex.MultiDexInstaller;

public final class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public AppOpenAdManager appOpenAdManager;
    /**
     * The activity an app-open ad is shown in or loaded for; it stays null until some activity has
     * started.
     */
    public Activity currentActivity;

    /**
     * Runs before onCreate. On VMs with built-in multidex it only logs; otherwise
     * MultiDexInstaller patches class loading from the app's source and data directories. Any
     * failure other than a missing ApplicationInfo is logged and rethrown as a RuntimeException
     * carrying its message.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        Log.i("MultiDex", "Installing application");
        if (MultiDexInstaller.vmSupportsMultidex) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e1) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e1);
                    applicationInfo = null;
                }
                // A missing ApplicationInfo, as on a test context, skips patching without an
                // error.
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                MultiDexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e1) {
                Log.e("MultiDex", "MultiDex installation failure", e1);
                throw new RuntimeException("MultiDex installation failed (" + e1.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    /**
     * Of the DefaultLifecycleObserver methods, only onStart does any work; these others are empty.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    /**
     * Does nothing until an activity has been recorded and appOpenFlag is "come", and nothing
     * while an ad is already showing. A cached ad younger than the age limit is shown; otherwise a
     * new one is loaded. Example: an ad loaded 5 hours ago is 18,000,000 ms old, which is not
     * below 14,400,000, so loadAd runs instead.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        Activity activity = this.currentActivity;
        if (activity != null && AdConfig.appOpenFlag.equals("come")) {
            AppOpenAdManager adManager = this.appOpenAdManager;
            if (adManager != null) {
                ShowCompleteListener showListener = new ShowCompleteListener(23);
                if (!adManager.isShowingAd) {
                    boolean adAvailable = true;
                    // A cached app-open ad is shown only while it is less than four hours old
                    if (adManager.appOpenAd != null && new Date().getTime() - adManager.loadTime < 14400000) {
                        if (adManager.appOpenAd == null) {
                            adAvailable = false;
                        }
                        if (adAvailable) {
                            AppOpenAd appOpenAd = adManager.appOpenAd;
                            if (appOpenAd != null) {
                                appOpenAd.setFullScreenContentCallback(new AppOpenDismissCallback(adManager, showListener, activity));
                            }
                            // isShowingAd is set before show(), so a later foreground event or
                            // activity start during the ad treats it as showing.
                            adManager.isShowingAd = true;
                            AppOpenAd loadedAd = adManager.appOpenAd;
                            if (loadedAd != null) {
                                loadedAd.show(activity);
                                return;
                            }
                            return;
                        }
                    }
                    adManager.loadAd(activity);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
            throw null;
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    /**
     * Apart from onActivityStarted, the activity callbacks only check their arguments and throw
     * when one is null.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    /**
     * Records the started activity as the ad target, but keeps the previous one while an app-open
     * ad is showing. It throws if appOpenAdManager is still null.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppOpenAdManager adManager = this.appOpenAdManager;
        if (adManager != null) {
            if (!adManager.isShowingAd) {
                this.currentActivity = activity;
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
        throw null;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Starts AppStartupTask on the IO dispatcher, then registers this object for activity
     * callbacks and process lifecycle events. appOpenAdManager is assigned last but still inside
     * onCreate, which the platform finishes before any activity starts, so the callbacks that read
     * it find it set.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        CoroutineLauncher.launch(CoroutineLauncher.scope(Dispatchers.getIO()), null, null, new AppStartupTask(this, null), 3);
        registerActivityLifecycleCallbacks(this);
        FirebaseApp.initializeApp(this);
        // Registers this object as a lifecycle observer, so foreground events reach onStart().
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appOpenAdManager = new AppOpenAdManager();
        FirebaseApp.initializeApp(this);
    }
}
