// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.interfaces): item listener of BottomMenu.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {

    void onClick(String text, int index);
}
