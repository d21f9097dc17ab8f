/*
 * Spaces the columns of a GridLayoutManager evenly. getItemOffsets converts the dp interval to
 * pixels and splits it between each item's left and right offsets, so the outer edges and every
 * gap between neighbours get the same width. Other layout managers get the default offsets, and
 * top and bottom are never set.
 */
package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * RecycleView平均间距
 */

public class GridAverageDecoration extends RecyclerView.ItemDecoration {

    /**
     * 间隔宽度（dp）
     */
    private float interval;
    /**
     * Used on every getItemOffsets call to read display metrics for the dp to px conversion.
     */
    private Context context;

    /**
     * @param context  上下文
     * @param interval 间隔宽度
     */
    public GridAverageDecoration(Context context, float interval) {

        this.context = context;
        this.interval = interval;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            // 获得 列数
            int spanCount = gridLayoutManager.getSpanCount();
            // 获得 item 在 adapter 中的位置
            int column = parent.getChildAdapterPosition(view);
            // 获得 间距数值（将dp转换成px）

            int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, interval, context.getResources().getDisplayMetrics());
            // left, top, right, bottom px  左上右下

            int index = column % spanCount;
            // Example: space 30px with 3 columns gives index 0 left 30 and right 10, index 1 left
            // 20 and right 20, and index 2 left 10 and right 30. Every gap is 30px and each item
            // gives up 40px. The index assumes each item fills exactly one span.
            outRect.left = space - index * space / spanCount;
            outRect.right = (index + 1) * space / spanCount;
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    //判断是否为最后一行
    private boolean isLastRow(int position, int spanCount, int itemCount) {
        int singleCount = itemCount % spanCount;
        singleCount = singleCount == 0 ? spanCount : singleCount;
        int target = itemCount - singleCount;
        return position > target;
    }
}
