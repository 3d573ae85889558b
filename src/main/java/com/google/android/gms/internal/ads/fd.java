package com.google.android.gms.internal.ads;

import android.app.Activity;
import app.translate.InstallStateHandler;
import app.translate.UpdateInfoHandler;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.gms.tasks.TaskExecutors;
import listeners.TaskSuccessListener;

/**
 * The home screen's in-app update helper (R8 placed it under this name): {@code z} is the Play
 * update manager, {@code A} the install-state listener. {@link #h()} registers the listener and
 * starts a flexible update when one is available.
 */
public final class fd {
    public final Activity activity;
    public final Object z;
    public final Object A;

    public fd(Activity activity) {
        this.activity = activity;
        this.z = AppUpdateManagerFactory.create(activity);
        this.A = new InstallStateHandler(this);
    }

    public void h() {
        AppUpdateManager manager = (AppUpdateManager) z;
        manager.registerListener((InstallStateHandler) A);
        manager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                new TaskSuccessListener(15, new UpdateInfoHandler(this, 1)));
    }
}
