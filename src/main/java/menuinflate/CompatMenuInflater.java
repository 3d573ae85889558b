package menuinflate;

import android.content.Context;
import androidx.appcompat.view.SupportMenuInflater;
import menubuilder.MenuModel;

/** Inflates a menu resource into a popup's menu; hands on to AppCompat's SupportMenuInflater. */
public final class CompatMenuInflater {
    private final SupportMenuInflater inflater;

    public CompatMenuInflater(Context context) {
        this.inflater = new SupportMenuInflater(context);
    }

    /**
     * menuRes must be a menu resource id. Items are added after any already in the menu.
     */
    public void inflate(int menuRes, MenuModel menu) {
        inflater.inflate(menuRes, menu.menu);
    }
}
