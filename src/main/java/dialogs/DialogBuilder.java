package dialogs;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import appcompat.DialogParams;

/**
 * An alert-dialog builder whose settings are written into {@link #params}; {@link #create()} hands
 * them on to {@link AlertDialog.Builder}.
 */
public final class DialogBuilder {
    public final DialogParams params = new DialogParams();
    private final AlertDialog.Builder builder;

    public DialogBuilder(Context context, int themeResId) {
        this.builder = new AlertDialog.Builder(context, themeResId);
    }

    /**
     * params is read only here, so fields changed after create() do not affect the built dialog;
     * each call reuses the same builder.
     */
    public AlertDialog create() {
        return builder.setTitle(params.title)
                .setView(params.view)
                .setCancelable(params.cancelable)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .create();
    }
}
