package menu;

// Stand-in for appcompat's package-private CascadingMenuPopup: suppressClose (mShouldCloseImmediately) is held true
// while a submenu's popup is being closed.
public class CascadingPopup {
    public boolean suppressClose;
}
