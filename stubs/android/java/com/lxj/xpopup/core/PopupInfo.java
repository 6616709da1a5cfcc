// Stand-in for XPopup (com.lxj.xpopup): the options a Builder gives to its popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
}
