// Stand-in for XPopup (com.lxj.xpopup.impl): a list attached below (or, without room, above) the atView view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {

    private final String[] mData;
    private final int[] mIconIds;
    private final OnSelectListener mListener;

    public AttachListPopupView(@NonNull Context context, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        mData = data;
        mIconIds = iconIds;
        mListener = listener;
    }

    @Override
    protected View createContent() {
        View panel = ListViews.panel(this, null, mData, mIconIds, mListener);
        panel.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return panel;
    }

    @Override
    protected void place(ViewGroup host, LayoutParams self, LayoutParams content) {
        content.gravity = Gravity.TOP | Gravity.START;
        View anchor = popupInfo.atView;
        // Without an anchor this stub centres the list on the screen. XPopup's attach popups
        // instead throw when neither atView nor a touch point was set.
        if (anchor == null) {
            content.gravity = Gravity.CENTER;
            return;
        }
        View panel = getChildAt(0);
        panel.measure(MeasureSpec.makeMeasureSpec(host.getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(host.getHeight(), MeasureSpec.AT_MOST));
        int[] at = offsetIn(host, anchor);
        int x = at[0] + popupInfo.offsetX;
        int y = at[1] + anchor.getHeight() + popupInfo.offsetY;
        if (y + panel.getMeasuredHeight() > host.getHeight()) {
            y = at[1] - panel.getMeasuredHeight() - popupInfo.offsetY;
        }
        content.leftMargin = Math.max(0, Math.min(x, host.getWidth() - panel.getMeasuredWidth()));
        content.topMargin = Math.max(0, y);
    }
}
