/*
 * Adds a title strip above every row that begins a section of the sorted country list and paints
 * it there. getItemOffsets reserves the strip's height above such a row, and onDraw fills that
 * reserved space with a background bar and the row's sort letter. Both ask isSectionStart, which
 * compares a row's sort letter with the one before it in the shared list, so the list must stay
 * sorted by letter and match what the adapter shows.
 */
package com.galrovo.koreantourism.widget.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.login.CountryCodeBean;

import java.util.List;

/**
 * Draws a section title (the sort letter, or the hot group's name) above the first row of each
 * section of the country list. It reads the list it was given each time it draws, so refilling
 * that list in place moves the titles along.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The same list object the adapter shows; it is read on every layout and draw pass and is
     * never copied here.
     */
    private final List<CountryCodeBean.DataBean.AreaCodeListBean> mData;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mTextPaddingLeft;
    private final int mBackgroundColor;
    private final int mTextColor;

    public TitleItemDecoration(Context context, List<CountryCodeBean.DataBean.AreaCodeListBean> data) {
        mData = data;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mTextPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        mBackgroundColor = ContextCompat.getColor(context, R.color.page_bg);
        mTextColor = ContextCompat.getColor(context, R.color.color66);
    }

    /**
     * Row 0 always starts a section; any other row starts one when its letter is set and differs
     * from the row above, so for letters A, A, B rows 0 and 2 get titles. Positions outside the
     * list get none.
     */
    private boolean isSectionStart(int position) {
        if (position < 0 || position >= mData.size()) {
            return false;
        }
        String letter = mData.get(position).getSortLetter();
        return position == 0 || (letter != null && !letter.equals(mData.get(position - 1).getSortLetter()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, isSectionStart(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (!isSectionStart(position)) {
                continue;
            }
            // The strip ends at the row's top margin, inside the space getItemOffsets reserved
            // above the row.
            int bottom = child.getTop() - params.topMargin;
            int top = bottom - mTitleHeight;
            mPaint.setColor(mBackgroundColor);
            c.drawRect(left, top, right, bottom, mPaint);
            String title = mData.get(position).getSortLetter();
            mPaint.setColor(mTextColor);
            mPaint.getTextBounds(title, 0, title.length(), mBounds);
            // The baseline is lifted from the strip's bottom by half the spare height: with a 90
            // px strip and 30 px tall text bounds it sits 30 px up, which centres the glyphs.
            c.drawText(title, left + mTextPaddingLeft, bottom - (mTitleHeight - mBounds.height()) / 2f, mPaint);
        }
    }
}
