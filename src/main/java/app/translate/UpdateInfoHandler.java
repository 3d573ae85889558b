/*
 * Receives an AppUpdateInfo result and, depending on mode, runs the resume checks or the start
 * check. Every update flow goes through the helper's AppUpdateManager and is attached to the
 * helper's activity.
 */
package app.translate;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the Play update info: 0 on resume (a downloaded update is offered for install, an update
 * already under way is resumed), 1 at start (an available update is started as a flexible update).
 */
public final class UpdateInfoHandler implements Function1<AppUpdateInfo, Unit> {
    public final InAppUpdateHelper inAppUpdate;
    /**
     * 0 selects the resume checks; any other value selects the start check.
     */
    public final int mode;

    public UpdateInfoHandler(InAppUpdateHelper inAppUpdate, int mode) {
        this.inAppUpdate = inAppUpdate;
        this.mode = mode;
    }

    @Override
    public Unit invoke(AppUpdateInfo info) {
        AppUpdateManager manager = inAppUpdate.appUpdateManager;
        // Resume path: a finished download takes priority over a stalled update. If neither case
        // applies, nothing is done.
        if (mode == 0) {
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                // Asking the user to install the downloaded update is left to
                // InstallStateHandler.offerRestart.
                InstallStateHandler.offerRestart(inAppUpdate);
            } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // An update that the app started earlier and is still running is resumed as an
                // immediate update.
                manager.startUpdateFlow(info, inAppUpdate.activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
            }
        } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            // Start path: the flow starts only when Play reports an update and allows the flexible
            // type; otherwise nothing happens.
            manager.startUpdateFlow(info, inAppUpdate.activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
        }
        return Unit.INSTANCE;
    }
}
