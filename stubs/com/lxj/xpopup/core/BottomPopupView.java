// Stand-in for XPopup (com.lxj.xpopup.core): a popup whose layout spans the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup host, LayoutParams self, LayoutParams content) {
        content.gravity = Gravity.BOTTOM;
        content.width = LayoutParams.MATCH_PARENT;
    }
}
