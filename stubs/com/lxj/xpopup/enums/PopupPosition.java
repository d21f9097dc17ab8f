// Stand-in for XPopup (com.lxj.xpopup.enums): where an attached popup opens relative to its view.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    /** Below the view given to atView. */
    Bottom
}
