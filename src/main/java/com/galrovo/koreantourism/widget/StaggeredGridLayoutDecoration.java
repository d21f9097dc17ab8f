/*
 * Sets horizontal spacing for items in a two-column staggered grid, with no vertical offsets.
 */
package com.galrovo.koreantourism.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 描述：瀑布流Item装饰者
 */

public class StaggeredGridLayoutDecoration extends RecyclerView.ItemDecoration {
    private int space = -1;

    public StaggeredGridLayoutDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // The cast requires StaggeredGridLayoutManager params. With space 20, even spans get left
        // 20 and right 10, odd spans get left 10 and right 20, so the outer edges and the combined
        // middle gap are all 20.
        if (layoutParams.getSpanIndex() % 2 == 0) {
            outRect.right = outRect.left = space;
            outRect.right /= 2;
        } else {
            outRect.left = space / 2;
            outRect.right = space;
        }
    }
}
