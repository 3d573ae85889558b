/*
 * Click listener for the home screen's exit dialog. One instance is made per button, and the
 * button code fixed at construction decides the action, not the which argument.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.MainActivity;
import android.content.DialogInterface;
import android.view.View;

/** The exit dialog's buttons: 0 (no) closes it and shows the banners again, 1 (yes) leaves the app. */
public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int button;

    public ExitDialogClickListener(MainActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (button == 0) {
            activity.adtopviewcontainer.setVisibility(View.VISIBLE);
            activity.adviewcontainer.setVisibility(View.VISIBLE);
            dialog.dismiss();
        } else {
            // finishAffinity closes this activity together with the ones below it in its task.
            activity.finishAffinity();
        }
    }
}
