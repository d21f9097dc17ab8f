// Stand-in for XPopup (com.lxj.xpopup.core): a popup laid over the activity's content view; getImplLayoutId() is inflated into it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    /** Options from the XPopup.Builder that showed this popup. */
    public PopupInfo popupInfo = new PopupInfo();
    private View mContent;
    private boolean mCreated;
    private boolean mShowing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        // Focus goes to a field of the content if it has one, else to the popup, which then
        // receives the back key.
        setFocusableInTouchMode(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        // Taps on the overlay around the content.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, before the first show, with the layout already in the popup. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** The popup's content view; the built-in list popups make theirs in code. */
    protected View createContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /**
     * Places the popup in the host (the activity's content view): self is the overlay's
     * layout, content the content's layout inside it. Centred by default.
     */
    protected void place(ViewGroup host, LayoutParams self, LayoutParams content) {
        content.gravity = Gravity.CENTER;
    }

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (mShowing || activity == null || activity.isFinishing()) {
            return this;
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (!mCreated) {
            mCreated = true;
            mContent = createContent();
            // Taps on the content must not reach the overlay's outside-tap handler.
            mContent.setClickable(true);
            addView(mContent);
            onCreate();
        }
        LayoutParams self = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams content = (LayoutParams) mContent.getLayoutParams();
        place(host, self, content);
        mContent.setLayoutParams(content);
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        host.addView(this, self);
        mShowing = true;
        requestFocus();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    public boolean isShow() {
        return mShowing;
    }

    /** The back key closes the popup (when allowed) instead of reaching the activity. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mShowing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Window position of the view minus that of the host, as {x, y}. */
    protected static int[] offsetIn(ViewGroup host, View view) {
        int[] h = new int[2];
        int[] v = new int[2];
        host.getLocationInWindow(h);
        view.getLocationInWindow(v);
        return new int[]{v[0] - h[0], v[1] - h[1]};
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
