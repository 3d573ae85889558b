package appcompat;

import android.content.DialogInterface;
import android.view.View;

/** The fields of an alert dialog that the home screen's exit dialog sets before it is built. */
public final class DialogParams {
    public CharSequence title;
    public View view;
    /**
     * Dialogs can be dismissed by back or an outside tap unless a caller sets this to false.
     */
    public boolean cancelable = true;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
}
