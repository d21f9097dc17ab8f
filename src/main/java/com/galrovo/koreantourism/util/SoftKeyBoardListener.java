/*
 * The static setter builds an instance that hooks a global layout listener onto the activity's
 * decor view. On each layout the visible window height is compared with the last recorded height:
 * a drop of more than 200 pixels reports the keyboard as shown, and a rise of more than 200
 * reports it as hidden.
 */
package com.galrovo.koreantourism.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the height of the visible part of the
 * activity's window.
 */
public class SoftKeyBoardListener {
    /** A change of the visible height by more than this many pixels counts as the keyboard. */
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    private final View mRootView;
    /**
     * The recorded baseline height; 0 means not measured yet.
     */
    private int mRootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener mListener;

    private SoftKeyBoardListener(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                mRootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                // The first layout only records the baseline and reports nothing.
                if (mRootViewVisibleHeight == 0) {
                    mRootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Example: with a baseline of 1800 and a visible height of 1000, keyBoardShow(800)
                // is called and the baseline becomes 1000; going back to 1800 then calls
                // keyBoardHide(800).
                if (mRootViewVisibleHeight - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                    if (mListener != null) {
                        mListener.keyBoardShow(mRootViewVisibleHeight - visibleHeight);
                    }
                    // The baseline moves only after a report, so a change of 200 or less is
                    // measured against the old height.
                    mRootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - mRootViewVisibleHeight > KEYBOARD_MIN_HEIGHT) {
                    if (mListener != null) {
                        mListener.keyBoardHide(visibleHeight - mRootViewVisibleHeight);
                    }
                    mRootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.mListener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        /** height: the keyboard's height in pixels. */
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
