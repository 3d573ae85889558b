package menubuilder;

import android.view.View;
import androidx.appcompat.widget.PopupMenu;

/** The showing part of a popup menu (the inlined PopupMenu.show()); hands on to the PopupMenu. */
public final class PopupHelper {
    public final View anchorView;
    private final PopupMenu popupMenu;
    private boolean showing;

    public PopupHelper(PopupMenu popupMenu, View anchorView) {
        this.popupMenu = popupMenu;
        this.anchorView = anchorView;
        // The flag clears however the popup closes. Setting another dismiss listener on this
        // PopupMenu would leave isShowing true.
        popupMenu.setOnDismissListener(menu -> showing = false);
    }

    public boolean isShowing() {
        return showing;
    }

    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        popupMenu.show();
        // Set after show() returns; the dismiss listener resets it.
        showing = true;
    }
}
