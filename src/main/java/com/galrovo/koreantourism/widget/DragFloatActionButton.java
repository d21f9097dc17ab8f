/*
 * Tracks one gesture through state shared between touch events: ACTION_DOWN records where the
 * finger started and claims the gesture, ACTION_MOVE switches to dragging once the finger passes
 * the touch slop and then shifts the button by how far the finger moved since the last event, and
 * ACTION_UP either slides the button to a side edge or fires a click. mDragging, set during moves,
 * is what ACTION_UP uses to choose between the two.
 */
package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Floating button the user can drag inside its parent. On release it slides to the nearer side
 * edge; a touch that did not move counts as a click.
 */
public class DragFloatActionButton extends AppCompatImageView {
    /**
     * Distance in pixels a finger may move from the down point and still count as a click.
     */
    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    private float mLastRawX;
    private float mLastRawY;
    /**
     * Reset on each ACTION_DOWN and, once set, kept until the finger lifts, even if it returns to
     * the start.
     */
    private boolean mDragging;

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 1: the list behind is being dragged, so the button turns half transparent; any other value
     * shows it fully.
     */
    public void setButtonAlpha(int state) {
        setAlpha(state == 1 ? 0.5f : 1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = mLastRawX = event.getRawX();
                mDownRawY = mLastRawY = event.getRawY();
                mDragging = false;
                setPressed(true);
                // Stops a scrolling parent from taking the gesture, so every move still reaches
                // this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && (Math.abs(event.getRawX() - mDownRawX) > mTouchSlop
                        || Math.abs(event.getRawY() - mDownRawY) > mTouchSlop)) {
                    mDragging = true;
                    setPressed(false);
                }
                if (mDragging && parent != null) {
                    // The button stays fully inside the parent.
                    float x = getX() + event.getRawX() - mLastRawX;
                    float y = getY() + event.getRawY() - mLastRawY;
                    setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
                }
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (mDragging) {
                    if (parent != null) {
                        // Compares the button's centre with the parent's; e.g. parent 1080 wide,
                        // button 100 wide at x 400: centre 450 < 540, so it slides to x 0.
                        boolean toLeft = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                        animate().x(toLeft ? 0 : parent.getWidth() - getWidth()).setDuration(300).start();
                    }
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
