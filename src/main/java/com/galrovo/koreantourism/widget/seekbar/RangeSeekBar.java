/*
 * The values live in mLeftValue and mRightValue; xOf maps them to pixels on a track inset by the
 * thumb radius, and valueOf maps pixels back. Values change through two paths, setValue from code
 * and moveThumb from touch; both redraw and call notifyChanged, with fromUser false and true. From
 * top to bottom the view draws the value text, a gap, then the track with the thumbs centred on
 * it.
 */
package com.galrovo.koreantourism.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.galrovo.koreantourism.R;

import java.text.DecimalFormat;

/**
 * Slider with two thumbs that choose a range between rsb_min and rsb_max (attributes, 0 and 100 by
 * default). Each thumb shows its value above it. The left value never passes the right one.
 */
public class RangeSeekBar extends View {
    /**
     * One paint serves the track, thumbs and text; onDraw resets its style, colour and stroke
     * width before each shape, so the order of setters there matters.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMin;
    private final float mMax;
    private final int mTrackColor;
    private final int mProgressColor;
    private final int mTextColor;
    private final float mThumbRadius;
    private final float mTrackHeight;
    private final float mTextGap;
    private float mLeftValue;
    private float mRightValue;
    private DecimalFormat mIndicatorFormat;
    private OnRangeChangedListener mOnRangeChangedListener;
    /**
     * The thumb being dragged: 0 none, 1 left, 2 right.
     */
    private int mTouchingThumb;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        float min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0f);
        float max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100f);
        a.recycle();
        // Sorting the attributes keeps mMin <= mMax even if they are given the wrong way round.
        mMin = Math.min(min, max);
        mMax = Math.max(min, max);
        // The initial selection covers the whole bar.
        mLeftValue = mMin;
        mRightValue = mMax;
        mTrackColor = ContextCompat.getColor(context, R.color.colorE0);
        mProgressColor = ContextCompat.getColor(context, R.color.AppColor);
        mTextColor = ContextCompat.getColor(context, R.color.color33);
        mThumbRadius = dp(11);
        mTrackHeight = dp(3);
        mTextGap = dp(4);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setIndicatorTextDecimalFormat(String formatPattern) {
        mIndicatorFormat = new DecimalFormat(formatPattern);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mOnRangeChangedListener = listener;
    }

    /**
     * Sets both values, limited to the bar's range and to left <= right.
     */
    public void setValue(float leftValue, float rightValue) {
        // The larger value goes right: setValue(80, 20) gives left 20 and right 80, and 150 on a
        // 0..100 bar becomes 100.
        mRightValue = clamp(Math.max(leftValue, rightValue));
        mLeftValue = clamp(Math.min(leftValue, rightValue));
        invalidate();
        notifyChanged(false);
    }

    private float clamp(float value) {
        return Math.max(mMin, Math.min(value, mMax));
    }

    private void notifyChanged(boolean fromUser) {
        if (mOnRangeChangedListener != null) {
            mOnRangeChangedListener.onRangeChanged(this, mLeftValue, mRightValue, fromUser);
        }
    }

    private String format(float value) {
        // Without a pattern the value is truncated to an integer, so 42.9 shows "42".
        return mIndicatorFormat == null ? String.valueOf((int) value) : mIndicatorFormat.format(value);
    }

    private float textHeight() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is the text line, the gap, the thumb diameter and the padding;
        // resolveSize lets the parent's spec limit or override it.
        int height = (int) (getPaddingTop() + textHeight() + mTextGap + 2 * mThumbRadius + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        // The inset by the thumb radius keeps a thumb at either end inside the padding.
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackWidth() {
        // At least 1, so valueOf never divides by zero on a view that is too narrow.
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius);
    }

    private float xOf(float value) {
        // With equal min and max every value sits at the track start. Example: 0..100, trackLeft
        // 30, width 600, value 25 gives x 180.
        return mMax == mMin ? trackLeft() : trackLeft() + (value - mMin) / (mMax - mMin) * trackWidth();
    }

    private float valueOf(float x) {
        // The inverse of xOf, clamped: with the same numbers x 180 gives 25, and any x left of the
        // track gives mMin.
        return clamp(mMin + (x - trackLeft()) / trackWidth() * (mMax - mMin));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The thumb centre lies below the text line and the gap, one radius down.
        float centerY = getPaddingTop() + textHeight() + mTextGap + mThumbRadius;
        float leftX = xOf(mLeftValue);
        float rightX = xOf(mRightValue);
        mPaint.setStrokeWidth(mTrackHeight);
        mPaint.setColor(mTrackColor);
        canvas.drawLine(trackLeft(), centerY, trackLeft() + trackWidth(), centerY, mPaint);
        mPaint.setColor(mProgressColor);
        canvas.drawLine(leftX, centerY, rightX, centerY, mPaint);
        // Each thumb is a white filled circle with a 1dp outline in the progress colour; style and
        // stroke width are restored for the next loop.
        for (float x : new float[]{leftX, rightX}) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            canvas.drawCircle(x, centerY, mThumbRadius, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(mProgressColor);
            canvas.drawCircle(x, centerY, mThumbRadius, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(mTrackHeight);
        }
        mPaint.setColor(mTextColor);
        // The baseline puts the top of the text's ascent at the top padding; CENTER alignment
        // centres each label over its thumb.
        float baseline = getPaddingTop() - mPaint.getFontMetrics().ascent;
        canvas.drawText(format(mLeftValue), leftX, baseline, mPaint);
        canvas.drawText(format(mRightValue), rightX, baseline, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is grabbed; on a tie the one the finger is outside of moves.
                float toLeft = Math.abs(event.getX() - xOf(mLeftValue));
                float toRight = Math.abs(event.getX() - xOf(mRightValue));
                // Example: both values at 50, drawn at x 330; a touch at 300 grabs the left thumb,
                // and one at 330 or 360 grabs the right thumb, so stacked thumbs can be pulled
                // apart.
                mTouchingThumb = toLeft < toRight || (toLeft == toRight && event.getX() < xOf(mLeftValue)) ? 1 : 2;
                // Keeps the parent from taking the gesture during the drag; released on up or
                // cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mOnRangeChangedListener != null) {
                    mOnRangeChangedListener.onStartTrackingTouch(this, mTouchingThumb == 1);
                }
                // On the down event the grabbed thumb jumps to the finger at once.
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The stop callback follows only a grab, and resetting to 0 makes later moves do
                // nothing.
                if (mTouchingThumb != 0 && mOnRangeChangedListener != null) {
                    mOnRangeChangedListener.onStopTrackingTouch(this, mTouchingThumb == 1);
                }
                mTouchingThumb = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = valueOf(x);
        if (mTouchingThumb == 1) {
            // The left thumb stops at the right one; the two may be equal.
            mLeftValue = Math.min(value, mRightValue);
        } else if (mTouchingThumb == 2) {
            mRightValue = Math.max(value, mLeftValue);
        } else {
            // With no thumb grabbed nothing changes and the listener is not called.
            return;
        }
        invalidate();
        notifyChanged(true);
    }
}
