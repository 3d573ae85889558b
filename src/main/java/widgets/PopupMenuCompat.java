package widgets;

import android.content.Context;
import android.view.View;
import androidx.appcompat.widget.PopupMenu;
import menubuilder.MenuModel;
import menubuilder.PopupHelper;

/**
 * A popup menu anchored to a view, as the home screen's inlined PopupMenu code uses it: its menu,
 * its showing helper and its item listener; hands on to {@link PopupMenu}.
 */
public final class PopupMenuCompat {
    private final PopupMenu popupMenu;
    public final MenuModel menu;
    public final PopupHelper popupHelper;
    public PopupMenu.OnMenuItemClickListener itemClickListener;

    public PopupMenuCompat(Context context, View anchor) {
        this.popupMenu = new PopupMenu(context, anchor);
        this.menu = new MenuModel(popupMenu.getMenu());
        // PopupHelper takes the popup's dismiss listener. Setting another one on popupMenu would
        // stop isShowing from clearing.
        this.popupHelper = new PopupHelper(popupMenu, anchor);
        // The listener is read at click time, so it may be set after construction. With none set,
        // a click returns false and counts as unhandled.
        popupMenu.setOnMenuItemClickListener(item -> itemClickListener != null && itemClickListener.onMenuItemClick(item));
    }
}
