/*
 * Keeps mShowingIndex, the adapter position of the top card, and rebuilds the stack whenever it
 * changes: buildCards makes fresh views for up to three items from that index, puts a click
 * listener on the top one and reports it through onShow. Drags are claimed in
 * onInterceptTouchEvent or started in onTouchEvent, with a VelocityTracker fed every event so a
 * release can be judged as a fling. throwOut animates the card away, reports onCardVanish, then
 * rebuilds from the next index. The adapter is read but not observed, so data changes need
 * notifyDatasetChanged.
 */
package com.galrovo.koreantourism.widget.swipe2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * A stack of cards made by an Adapter, the current one on top and the next two peeking out below.
 * Dragging the top card far enough (or flinging it) sideways throws it out and shows the next one;
 * a tap on it is reported as an item click. With retainLastCard(true) the last card cannot be
 * thrown out.
 */
public class SwipeCardsView extends FrameLayout {
    private static final int MAX_VISIBLE = 3;
    private static final float SCALE_STEP = 0.05f;
    private final int mTouchSlop;
    /**
     * Eight times the platform's minimum fling speed, in pixels per second, so only a firm flick
     * throws a card without a long drag.
     */
    private final int mMinFlingVelocity;
    private Adapter mAdapter;
    private CardsSlideListener mCardsSlideListener;
    private boolean mRetainLastCard;
    private boolean mEnableSwipe = true;
    private int mShowingIndex;
    private View mTopCard;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private boolean mAnimating;

    public SwipeCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
    }

    public void retainLastCard(boolean retain) {
        mRetainLastCard = retain;
    }

    public void enableSwipe(boolean enable) {
        mEnableSwipe = enable;
    }

    public void setCardsSlideListener(CardsSlideListener cardsSlideListener) {
        mCardsSlideListener = cardsSlideListener;
    }

    /**
     * Shows the adapter's cards from the first one.
     */
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        notifyDatasetChanged(0);
    }

    /**
     * Rebuilds the stack from the adapter's current data, with the card at index on top.
     */
    public void notifyDatasetChanged(int index) {
        // Negative indexes become 0; an index at or past the end leaves the view empty.
        mShowingIndex = Math.max(0, index);
        buildCards();
    }

    private void buildCards() {
        removeAllViews();
        mTopCard = null;
        // With no adapter or no item left, no card is shown and onShow is not called.
        if (mAdapter == null || mShowingIndex >= mAdapter.getCount()) {
            return;
        }
        // Last adapter position to draw: showing index 4 of 6 items gives 5, so only two cards
        // appear.
        int last = Math.min(mShowingIndex + MAX_VISIBLE, mAdapter.getCount()) - 1;
        // Added from the bottom of the stack up, so the current card is drawn last, on top.
        for (int i = last; i >= mShowingIndex; i--) {
            View card = mAdapter.getView(i, null, this);
            int depth = i - mShowingIndex;
            card.setScaleX(1 - depth * SCALE_STEP);
            card.setScaleY(1 - depth * SCALE_STEP);
            card.setTranslationY(depth * getResources().getDisplayMetrics().density * 8);
            addView(card);
            mTopCard = card;
        }
        // Copied so the click reports this card's own position even after mShowingIndex moves on.
        final int index = mShowingIndex;
        mTopCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCardsSlideListener != null) {
                    mCardsSlideListener.onItemClick(v, index);
                }
            }
        });
        if (mCardsSlideListener != null) {
            mCardsSlideListener.onShow(mShowingIndex);
        }
    }

    private boolean canSwipe() {
        // With retainLastCard set, the last item stays put: with 5 items, index 4 cannot be
        // swiped.
        return mEnableSwipe && mTopCard != null && !mAnimating
                && !(mRetainLastCard && mShowingIndex == mAdapter.getCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event passing through, including those a child handles, goes to the tracker, so
        // the speed on release includes the moves made before the drag was claimed.
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (canSwipe() && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackVelocity(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Reached when no child took the press; the gesture is kept only if a swipe is
                // possible.
                return canSwipe();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canSwipe() && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    float dx = event.getX() - mDownX;
                    mTopCard.setTranslationX(dx);
                    mTopCard.setRotation(dx / getWidth() * 15);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Units of 1000 give the velocity in pixels per second, matching the fling
                    // threshold.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocityX = mVelocityTracker.getXVelocity();
                    float dx = mTopCard.getTranslationX();
                    // Only a release can throw: a drag past a third of the width (360 px on 1080
                    // px) or a horizontal speed above the fling threshold; a cancel always springs
                    // back.
                    boolean thrown = event.getActionMasked() == MotionEvent.ACTION_UP
                            && (Math.abs(dx) > getWidth() / 3f || Math.abs(velocityX) > mMinFlingVelocity);
                    if (thrown) {
                        // The side comes from where the card was dragged, falling back to the
                        // fling direction when the card sits exactly centred.
                        throwOut(dx != 0 ? dx > 0 : velocityX > 0);
                    } else {
                        mTopCard.animate().translationX(0).rotation(0).setDuration(200).start();
                    }
                }
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackVelocity(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mVelocityTracker.clear();
        }
        mVelocityTracker.addMovement(event);
    }

    private void throwOut(final boolean toRight) {
        mAnimating = true;
        // Captured so the callback and the rebuild use the thrown card's index.
        final int index = mShowingIndex;
        mTopCard.animate()
                .translationX(toRight ? getWidth() * 1.5f : -getWidth() * 1.5f)
                .setDuration(200)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mAnimating = false;
                        if (mCardsSlideListener != null) {
                            mCardsSlideListener.onCardVanish(index, toRight ? SlideType.RIGHT : SlideType.LEFT);
                        }
                        // Advancing one position rebuilds the stack with the next card on top, or
                        // empties it after the last.
                        notifyDatasetChanged(index + 1);
                    }
                })
                .start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The tracker is released on detach; trackVelocity obtains a new one if touches resume.
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    public enum SlideType {
        LEFT, RIGHT
    }

    public interface CardsSlideListener {
        void onShow(int index);

        void onCardVanish(int index, SlideType slideType);

        void onItemClick(View cardImageView, int index);
    }
}
