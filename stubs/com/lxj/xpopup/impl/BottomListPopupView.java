// Stand-in for XPopup (com.lxj.xpopup.impl): a list with an optional title at the bottom of the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {

    private final String mTitle;
    private final String[] mData;
    private final OnSelectListener mListener;

    public BottomListPopupView(@NonNull Context context, String title, String[] data, OnSelectListener listener) {
        super(context);
        mTitle = title;
        mData = data;
        mListener = listener;
    }

    @Override
    protected View createContent() {
        View panel = ListViews.panel(this, mTitle, mData, null, mListener);
        panel.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return panel;
    }
}
