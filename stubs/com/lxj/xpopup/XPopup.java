// Stand-in for XPopup (com.lxj.xpopup): the builder that configures and shows the popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context mContext;
        private final PopupInfo mInfo = new PopupInfo();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            mInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder offsetX(int offsetX) {
            mInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            mInfo.offsetY = offsetY;
            return this;
        }

        /** The view an attached or drop-down popup opens against. */
        public Builder atView(View atView) {
            mInfo.atView = atView;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            mInfo.popupPosition = popupPosition;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            mInfo.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            mInfo.dismissOnBackPressed = dismiss;
            return this;
        }

        /** Hands the options to the popup; show() on it displays it. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = mInfo;
            return popupView;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            AttachListPopupView popup = new AttachListPopupView(mContext, data, iconIds, listener);
            popup.popupInfo = mInfo;
            return popup;
        }

        public BottomListPopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            BottomListPopupView popup = new BottomListPopupView(mContext, title, data, listener);
            popup.popupInfo = mInfo;
            return popup;
        }
    }
}
