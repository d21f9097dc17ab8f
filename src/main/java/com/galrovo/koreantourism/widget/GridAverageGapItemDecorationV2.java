/*
 * Spaces the items of a RecyclerView that uses a GridLayoutManager horizontally. The dp interval
 * is turned into pixels on each call, and the first and last adapter positions get no offset.
 * Every other item gets a full gap on one side and half a gap on the other, depending on whether
 * it starts a row. Any other layout manager gets the default offsets.
 */
package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class GridAverageGapItemDecorationV2 extends RecyclerView.ItemDecoration {

    private Context context;
    /**
     * 各个Item的间距
     * 单位：dp
     */
    private float interval;
    private int spanCount;//总列数

    public GridAverageGapItemDecorationV2(Context context, float interval, int spanCount) {
        this.context = context;
        this.interval = interval;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int layoutSpanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int childPosition = parent.getChildAdapterPosition(view);
            int childTotal = parent.getAdapter().getItemCount();
            // Converted from dp with the display density and then truncated, e.g. 5dp at density
            // 1.5 gives 7.5 and so 7 px.
            int allGaps = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, interval, context.getResources
                    ().getDisplayMetrics());
            if (childPosition != 0 && childPosition + 1 != childTotal) {
                // Uses the layout manager's span count, not the one given to the constructor. With
                // 3 spans and a 10 px gap, position 3 gets left 5 and right 10, and position 4
                // gets left 10 and right 5.
                if (childPosition % layoutSpanCount == 0) {//第一列
                    outRect.right = allGaps;
                    outRect.left = allGaps / 2;
                } else {//其他列
                    outRect.left = allGaps;
                    outRect.right = allGaps / 2;
                }
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
