// Stand-in for XPopup (com.lxj.xpopup.impl): a drop-down under the atView view; only the area below that view is shaded.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup host, LayoutParams self, LayoutParams content) {
        if (popupInfo.atView != null) {
            self.topMargin = offsetIn(host, popupInfo.atView)[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        }
        content.gravity = Gravity.TOP;
        content.width = LayoutParams.MATCH_PARENT;
    }
}
