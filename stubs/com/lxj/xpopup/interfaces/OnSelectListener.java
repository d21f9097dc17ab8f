// Stand-in for XPopup (com.lxj.xpopup.interfaces): item listener of the list popups.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
