/*
 * Install-state listener registered by InAppUpdateHelper. It acts only on the DOWNLOADED status
 * and ignores every other state.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/** When a flexible update has been downloaded, offers to restart the app to install it. */
public final class InstallStateHandler implements InstallStateUpdatedListener {
    public final InAppUpdateHelper inAppUpdate;

    public InstallStateHandler(InAppUpdateHelper inAppUpdate) {
        this.inAppUpdate = inAppUpdate;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            offerRestart(inAppUpdate);
        }
    }

    /**
     * The prompt is an indefinite Snackbar on the activity's content view, so it stays until the
     * user taps Restart or it is dismissed. Restart calls completeUpdate, which installs the
     * downloaded update and restarts the app.
     */
    static void offerRestart(InAppUpdateHelper inAppUpdate) {
        Snackbar.make(inAppUpdate.activity.findViewById(android.R.id.content), R.string.update_downloaded,
                        Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.restart, v -> inAppUpdate.appUpdateManager.completeUpdate())
                .show();
    }
}
