package menu;

import androidx.appcompat.view.menu.MenuBuilder;

// Stand-in for appcompat's private CascadingMenuPopup.CascadingMenuInfo: the menu shown by one popup of the cascade.
public class PopupInfo {
    public final MenuBuilder menu;

    public PopupInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
