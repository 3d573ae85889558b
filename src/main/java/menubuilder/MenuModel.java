package menubuilder;

import android.view.Menu;

/** The menu of a popup, as the home screen's inlined PopupMenu code names it. */
public final class MenuModel {
    /**
     * Items inflated into this menu are the ones the popup shows.
     */
    public final Menu menu;

    public MenuModel(Menu menu) {
        this.menu = menu;
    }
}
