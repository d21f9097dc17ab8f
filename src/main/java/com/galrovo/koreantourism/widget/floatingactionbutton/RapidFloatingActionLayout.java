package com.galrovo.koreantourism.widget.floatingactionbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Screen area that hosts a RapidFloatingActionButton's menu. While the menu is open it dims
 * everything else, shows the menu right above the button, and a tap on the dimmed area closes it.
 */
public class RapidFloatingActionLayout extends RelativeLayout {
    private static final int SHADOW_COLOR = Color.argb(0x66, 0, 0, 0);
    private View mShadowView;
    private View mContentView;
    private View mButton;

    public RapidFloatingActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(View button, View content, OnClickListener onShadowClick) {
        mButton = button;
        mContentView = content;
        mShadowView = new View(getContext());
        mShadowView.setBackgroundColor(SHADOW_COLOR);
        mShadowView.setOnClickListener(onShadowClick);
    }

    boolean isExpanded() {
        return mShadowView != null && mShadowView.getParent() != null;
    }

    void expand() {
        if (isExpanded()) {
            return;
        }
        addView(mShadowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The menu's bottom sits on the button's top and its right edge on the button's right
        // edge, wherever the button is inside this layout.
        int[] layoutLocation = new int[2];
        int[] buttonLocation = new int[2];
        getLocationInWindow(layoutLocation);
        mButton.getLocationInWindow(buttonLocation);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.bottomMargin = Math.max(0, getHeight() - (buttonLocation[1] - layoutLocation[1]));
        params.rightMargin = Math.max(0, getWidth() - (buttonLocation[0] - layoutLocation[0] + mButton.getWidth()));
        addView(mContentView, params);
        if (mButton.getParent() == this) {
            mButton.bringToFront();
        }
    }

    void collapse() {
        removeView(mContentView);
        removeView(mShadowView);
    }
}
