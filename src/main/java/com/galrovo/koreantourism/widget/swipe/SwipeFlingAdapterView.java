/*
 * Shows the first items of an Adapter as a stack of cards and lets the top one be dragged sideways
 * and thrown off. setAdapter registers a DataSetObserver so every data change calls buildCards,
 * which discards all children and builds up to three fresh views. onInterceptTouchEvent records
 * the press and takes over the gesture once the move is mostly horizontal; onTouchEvent then moves
 * and tilts the top card and, on release, throws it or lets it spring back. flyOut asks the
 * listener to drop the first item, and that change rebuilds the stack.
 */
package com.galrovo.koreantourism.widget.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * Card stack over an Adapter whose first item is the top card, with up to two more cards beneath.
 * A card dragged far enough sideways (or thrown with swipeRight) flies out; the listener is then
 * asked to remove the first item from the adapter and told which side the card left by. The cards
 * are rebuilt whenever the adapter's data changes.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {
    /**
     * Number of adapter items turned into cards; items past the third get no view until those in
     * front are removed.
     */
    private static final int MAX_VISIBLE = 3;
    /**
     * Each card below the top shrinks by this fraction, so the three cards are scaled 1, 0.95 and
     * 0.9.
     */
    private static final float SCALE_STEP = 0.05f;
    private final int mTouchSlop;
    private Adapter mAdapter;
    private onFlingListener mFlingListener;
    private OnItemClickListener mOnItemClickListener;
    private boolean mIsNeedSwipe = true;
    private View mTopCard;
    /**
     * True while a card flies out; it blocks new drags and swipeRight until the animation ends.
     */
    private boolean mAnimating;
    private boolean mDragging;
    /**
     * Copy of the latest press, handed to the item click listener; the previous copy is recycled
     * before a new one is taken.
     */
    private MotionEvent mDownEvent;
    private float mDownX;
    private float mDownY;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildCards();
        }

        @Override
        public void onInvalidated() {
            buildCards();
        }
    };

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        buildCards();
    }

    @Override
    public View getSelectedView() {
        return mTopCard;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("The top card is always the adapter's first item");
    }

    public void setIsNeedSwipe(boolean isNeedSwipe) {
        mIsNeedSwipe = isNeedSwipe;
    }

    public void setFlingListener(onFlingListener flingListener) {
        mFlingListener = flingListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private void buildCards() {
        removeAllViewsInLayout();
        mTopCard = null;
        int count = mAdapter == null ? 0 : Math.min(mAdapter.getCount(), MAX_VISIBLE);
        // Added bottom card first, so the first item is drawn on top.
        for (int i = count - 1; i >= 0; i--) {
            // No view is passed for reuse, so the adapter has to build a new one for every card.
            View card = mAdapter.getView(i, null, this);
            LayoutParams params = card.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            // addViewInLayout skips a layout request per card; a single requestLayout follows the
            // loop.
            addViewInLayout(card, -1, params, true);
            card.setScaleX(1 - i * SCALE_STEP);
            card.setScaleY(1 - i * SCALE_STEP);
            // Lower cards are also pushed down 8 dp per level, 16 dp for the third, so their edges
            // show below the top card. The loop ends at item 0, which is left in mTopCard.
            card.setTranslationY(i * getResources().getDisplayMetrics().density * 8);
            mTopCard = card;
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), child.getLayoutParams().width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), child.getLayoutParams().height));
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The view is as large as its largest card plus padding, unless the parent's spec fixes
        // the size.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int parentWidth = right - left;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each card is centred across the view's width and top-aligned at the top padding; the
            // stagger between cards comes only from the translation set in buildCards.
            int childLeft = (parentWidth - child.getMeasuredWidth()) / 2;
            child.layout(childLeft, getPaddingTop(), childLeft + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                if (mDownEvent != null) {
                    mDownEvent.recycle();
                }
                mDownEvent = MotionEvent.obtain(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // The gesture is claimed only when the horizontal move passes the touch slop and
                // beats the vertical one, leaving vertical scrolls to the parent; once this
                // returns true, the child that had the touch receives a cancel.
                if (canSwipe() && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the top card that a child consumed is still reported as an item click.
                if (isTap(ev)) {
                    onTap();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the press; the view keeps the gesture only if a
                // card exists.
                return mTopCard != null;
            case MotionEvent.ACTION_MOVE:
                // Here no child holds the touch, so horizontal movement past the slop alone starts
                // the drag.
                if (!mDragging && canSwipe() && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    float dx = event.getX() - mDownX;
                    mTopCard.setTranslationX(dx);
                    // The card tilts in proportion to the drag: on a 1000 px wide view a 500 px
                    // drag gives 7.5 degrees.
                    mTopCard.setRotation(dx / getWidth() * 15);
                    if (mFlingListener != null) {
                        // Progress is the drag over half the width, clamped to -1..1: 250 px on a
                        // 1000 px view gives 0.5, and the same value fills both arguments.
                        float progress = Math.max(-1f, Math.min(1f, dx / (getWidth() / 2f)));
                        mFlingListener.onScroll(mTopCard, progress, progress);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    float dx = mTopCard.getTranslationX();
                    // A drag past a third of the width, 333 px on a 1000 px view, throws the card
                    // toward the side it was dragged to; a shorter one springs back.
                    if (Math.abs(dx) > getWidth() / 3f) {
                        flyOut(dx > 0, 200);
                    } else {
                        mTopCard.animate().translationX(0).rotation(0).setDuration(200).start();
                    }
                } else if (isTap(event)) {
                    onTap();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mTopCard.animate().translationX(0).rotation(0).setDuration(200).start();
                }
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean canSwipe() {
        return mIsNeedSwipe && mTopCard != null && !mAnimating;
    }

    /**
     * A tap means the finger ended within the touch slop of the press on both axes.
     */
    private boolean isTap(MotionEvent ev) {
        return Math.abs(ev.getX() - mDownX) <= mTouchSlop && Math.abs(ev.getY() - mDownY) <= mTouchSlop;
    }

    private void onTap() {
        // The press point must fall inside the top card's layout bounds, and the item reported is
        // always the adapter's first.
        if (!mDragging && mTopCard != null && mOnItemClickListener != null && mDownEvent != null
                && mDownX >= mTopCard.getLeft() && mDownX <= mTopCard.getRight()
                && mDownY >= mTopCard.getTop() && mDownY <= mTopCard.getBottom()) {
            mOnItemClickListener.onItemClicked(mDownEvent, mTopCard, mAdapter.getItem(0));
        }
    }

    /**
     * Throws the top card out to the right, taking the given number of milliseconds.
     */
    public void swipeRight(int duration) {
        if (mTopCard != null && !mAnimating) {
            flyOut(true, duration);
        }
    }

    private void flyOut(final boolean toRight, int duration) {
        mAnimating = true;
        // Read before the animation because the listener removes this item from the adapter when
        // it ends.
        final Object dataObject = mAdapter.getItem(0);
        // One and a half widths carries the tilted card fully past the view's edge.
        mTopCard.animate()
                .translationX(toRight ? getWidth() * 1.5f : -getWidth() * 1.5f)
                .rotation(toRight ? 15 : -15)
                .setDuration(duration)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the callbacks so the rebuilt stack can be dragged at
                        // once.
                        mAnimating = false;
                        if (mFlingListener == null) {
                            return;
                        }
                        // Removing the first item makes the adapter notify, which rebuilds the stack.
                        mFlingListener.removeFirstObjectInAdapter();
                        if (toRight) {
                            mFlingListener.onRightCardExit(dataObject);
                        } else {
                            mFlingListener.onLeftCardExit(dataObject);
                        }
                        // Once fewer than three items remain, the listener gets the remaining
                        // count after every exit.
                        if (mAdapter.getCount() < MAX_VISIBLE) {
                            mFlingListener.onAdapterAboutToEmpty(mAdapter.getCount());
                        }
                    }
                })
                .start();
    }

    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(View view, float scrollProgressPercent, float individualProgressPercent);
    }

    public interface OnItemClickListener {
        void onItemClicked(MotionEvent event, View v, Object dataObject);
    }
}
