/*
 * Vertical letter index: onDraw splits the padded height into 26 equal cells and draws one letter
 * per cell in a column at the right edge. A press on that column, and each later move, maps the
 * finger's y to a cell through selectAt, which records the index, redraws and calls the listener
 * only when the index changes. While an index is set, onDraw also paints a bubble with the
 * enlarged letter; release or cancel clears it.
 */
package com.galrovo.koreantourism.widget.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.galrovo.koreantourism.R;

/**
 * Index bar of the letters A to Z. Touching or sliding over it reports the letter under the
 * finger; while touched, that letter is highlighted and shown enlarged in a bubble to the left.
 */
public class WaveSideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize;
    private final float mBubbleRadius;
    private final int mTextColor;
    private final int mSelectedColor;
    /**
     * Index into LETTERS of the letter under the finger, or -1 while the bar is not touched.
     */
    private int mSelectedIndex = -1;
    private OnTouchLetterChangeListener mListener;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
        mBubbleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        mTextColor = ContextCompat.getColor(context, R.color.color66);
        mSelectedColor = ContextCompat.getColor(context, R.color.AppColor);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        mListener = listener;
    }

    /**
     * Height of one letter cell: with 520 px between the paddings each of the 26 cells is 20 px.
     */
    private float letterHeight() {
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
    }

    /**
     * The letters sit in a column at the bar's right edge, as wide as one letter cell.
     */
    private float columnCenterX() {
        return getWidth() - getPaddingRight() - mTextSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = letterHeight();
        // Set again on every draw because drawing the bubble below leaves the paint at the
        // bubble's text size.
        mPaint.setTextSize(mTextSize);
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mSelectedIndex ? mSelectedColor : mTextColor);
            // Subtracting half of ascent plus descent moves the baseline so the glyphs are centred
            // on the cell's middle.
            float baseline = getPaddingTop() + cell * i + cell / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], columnCenterX(), baseline, mPaint);
        }
        if (mSelectedIndex >= 0) {
            float centerY = getPaddingTop() + cell * mSelectedIndex + cell / 2;
            // The bubble sits a letter's width plus its own diameter left of the column, but never
            // so far left that the view's left edge would cut the circle.
            float centerX = Math.max(mBubbleRadius, columnCenterX() - mTextSize - 2 * mBubbleRadius);
            mPaint.setColor(mSelectedColor);
            canvas.drawCircle(centerX, centerY, mBubbleRadius, mPaint);
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            mPaint.setTextSize(mBubbleRadius);
            canvas.drawText(LETTERS[mSelectedIndex], centerX, centerY - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only touches on the letter column start a selection.
                if (event.getX() < columnCenterX() - 2 * mTextSize) {
                    return false;
                }
                // Keeps a scrolling parent from taking over the gesture while the finger slides
                // along the bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                selectAt(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                selectAt(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the highlight and bubble are cleared; the listener is not told of the
                // release.
                mSelectedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void selectAt(float y) {
        // The finger's y maps to a cell and is clamped, so sliding past either end keeps A or Z:
        // with 5 px top padding and 20 px cells, y = 105 gives index 5, "F".
        int index = (int) ((y - getPaddingTop()) / letterHeight());
        index = Math.max(0, Math.min(index, LETTERS.length - 1));
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            invalidate();
            if (mListener != null) {
                mListener.onLetterChange(LETTERS[index]);
            }
        }
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }
}
