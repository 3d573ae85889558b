package app.translate;

import android.app.Activity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.gms.tasks.TaskExecutors;
import listeners.TaskSuccessListener;

/**
 * The home screen's in-app update helper: {@code appUpdateManager} is the Play update manager,
 * {@code installStateListener} the install-state listener. {@link #start()} registers the listener
 * and starts a flexible update when one is available.
 */
public final class InAppUpdateHelper {
    public final Activity activity;
    public final AppUpdateManager appUpdateManager;
    public final InstallStateHandler installStateListener;

    public InAppUpdateHelper(Activity activity) {
        this.activity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
        this.installStateListener = new InstallStateHandler(this);
    }

    public void start() {
        // Registered before the update check so that a download finishing at any point is caught.
        appUpdateManager.registerListener(installStateListener);
        // Runs on the main thread because the result may start UI. If the check fails, nothing
        // happens.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                new TaskSuccessListener(15, new UpdateInfoHandler(this, 1)));
    }
}
