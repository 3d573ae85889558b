package ui;

// Stand-in for appcompat's private CascadingMenuPopup hover callback: the popup it belongs to.
public class PopupOwner {
    public final Object popup;

    public PopupOwner(Object popup) {
        this.popup = popup;
    }
}
