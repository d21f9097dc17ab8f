// Stand-in for XPopup (com.lxj.xpopup.core): the options an XPopup.Builder hands to the popup it shows.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public int offsetX;
    public int offsetY;
    public PopupPosition popupPosition = PopupPosition.Bottom;
}
