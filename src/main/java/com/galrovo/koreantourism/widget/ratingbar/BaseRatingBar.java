/*
 * Each star is a FrameLayout with an empty image under a filled image, whose ClipDrawable shows
 * part of the star according to its level. The constructor reads the attributes, builds the stars,
 * then applies the XML rating. Every change, whether from code or from touch, goes through the
 * private setRating: it clamps the value, sets every star's clip level and notifies the listener.
 * Touch maps the x position across the whole view width to a rating.
 */
package com.galrovo.koreantourism.widget.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galrovo.koreantourism.R;

/**
 * A row of stars showing a rating; a star can be partly filled (4.5 fills four and a half). Taps
 * set the rating when the bar is clickable and drags when it is scrollable; user input is rounded
 * up to the step size and never goes below the minimum. The BaseRatingBar attributes set the star
 * count, rating, step, star size and spacing, and the empty and filled star drawables.
 */
public class BaseRatingBar extends LinearLayout {
    /**
     * At least 1; setRating assumes that child i is star i.
     */
    private int mNumStars;
    private float mRating;
    private float mStepSize;
    /**
     * Zero until setMinimumStars is called, so it does not limit the rating applied in the
     * constructor.
     */
    private float mMinimumStars;
    private int mStarSize;
    private int mStarPadding;
    private Drawable mEmptyDrawable;
    private Drawable mFilledDrawable;
    private boolean mIsClickable = true;
    private boolean mIsScrollable = true;
    private OnRatingChangeListener mOnRatingChangeListener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar);
        mNumStars = Math.max(1, a.getInt(R.styleable.BaseRatingBar_rb_numStars, 5));
        mStepSize = a.getFloat(R.styleable.BaseRatingBar_rb_stepSize, 1f);
        mStarSize = a.getDimensionPixelSize(R.styleable.BaseRatingBar_rb_starSize, 0);
        mStarPadding = a.getDimensionPixelSize(R.styleable.BaseRatingBar_rb_starPadding, 0);
        mEmptyDrawable = ContextCompat.getDrawable(context,
                a.getResourceId(R.styleable.BaseRatingBar_rb_drawableEmpty, android.R.drawable.star_off));
        mFilledDrawable = ContextCompat.getDrawable(context,
                a.getResourceId(R.styleable.BaseRatingBar_rb_drawableFilled, android.R.drawable.star_on));
        float rating = a.getFloat(R.styleable.BaseRatingBar_rb_rating, 0f);
        a.recycle();
        // Stars are added before setRating, which fills the existing children.
        for (int i = 0; i < mNumStars; i++) {
            addView(newStar());
        }
        setRating(rating);
    }

    private FrameLayout newStar() {
        FrameLayout star = new FrameLayout(getContext());
        int size = mStarSize > 0 ? mStarSize : LayoutParams.WRAP_CONTENT;
        ImageView empty = new ImageView(getContext());
        // Each star gets its own mutated copy, so setting one star's level leaves the other stars
        // unchanged.
        empty.setImageDrawable(mEmptyDrawable.getConstantState().newDrawable().mutate());
        star.addView(empty, new FrameLayout.LayoutParams(size, size));
        ImageView filled = new ImageView(getContext());
        // Clipped horizontally from the start edge: level 0 shows none of the star and 10000 shows
        // all of it.
        filled.setImageDrawable(new ClipDrawable(mFilledDrawable.getConstantState().newDrawable().mutate(),
                Gravity.START, ClipDrawable.HORIZONTAL));
        star.addView(filled, new FrameLayout.LayoutParams(size, size));
        // Half the spacing on each side leaves a full mStarPadding between neighbours and half of
        // it at both ends.
        star.setPadding(mStarPadding / 2, 0, mStarPadding / 2, 0);
        return star;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        // Clamped to the range from max(0, minimum) to numStars; with 5 stars, 7 becomes 5 and -1
        // becomes 0.
        mRating = Math.max(Math.max(0, mMinimumStars), Math.min(rating, mNumStars));
        for (int i = 0; i < getChildCount(); i++) {
            // Child 1 is the filled image, because newStar adds it after the empty one.
            ImageView filled = (ImageView) ((FrameLayout) getChildAt(i)).getChildAt(1);
            // Star i gets rating minus i, limited to 0..1; a rating of 3.5 fills stars 0 to 2,
            // sets star 3 to level 5000 and leaves star 4 empty.
            float fill = Math.max(0, Math.min(1, mRating - i));
            filled.getDrawable().setLevel((int) (fill * 10000));
        }
        // The listener is called on every setRating, even when the value did not change.
        if (mOnRatingChangeListener != null) {
            mOnRatingChangeListener.onRatingChange(this, mRating, fromUser);
        }
    }

    public void setMinimumStars(float minimumStars) {
        mMinimumStars = minimumStars;
        // A rating below the new minimum is raised to it; the listener then gets fromUser false.
        if (mRating < minimumStars) {
            setRating(minimumStars);
        }
    }

    public void setScrollable(boolean scrollable) {
        mIsScrollable = scrollable;
    }

    @Override
    public void setClickable(boolean clickable) {
        mIsClickable = clickable;
        super.setClickable(clickable);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsClickable && !mIsScrollable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event is what routes the following move and up events here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIsScrollable) {
                    setRatingFromX(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mIsClickable) {
                    setRatingFromX(event.getX());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Maps x linearly over the full width to 0..numStars and rounds up to the step. Example: width
     * 500, 5 stars, step 0.5, x 230 gives raw 2.3, then 2.3 / 0.5 = 4.6, ceil 5, rating 2.5. The
     * result is then clamped to the minimum and numStars, so a drag past either edge stops at the
     * ends.
     */
    private void setRatingFromX(float x) {
        // Before layout the width is 0 and the division would not give a usable value.
        if (getWidth() == 0) {
            return;
        }
        float raw = x / getWidth() * mNumStars;
        float rating = mStepSize > 0 ? (float) Math.ceil(raw / mStepSize) * mStepSize : raw;
        rating = Math.max(mMinimumStars, Math.min(rating, mNumStars));
        // Moving within one step gives the same rating, so no repeated listener calls.
        if (rating != mRating) {
            setRating(rating, true);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }
}
