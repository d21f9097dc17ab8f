package com.galrovo.koreantourism.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid spacing that keeps every column the same width: the given gap between columns, the given
 * edge space at the left and right of each row, and the vertical gap above every row but the
 * first. All values are in dp. Other layout managers get no offsets.
 */
public class GridAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    private final float mGapHorizontalDp;
    private final float mGapVerticalDp;
    private final float mEdgePaddingDp;

    public GridAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp, float edgePaddingDp) {
        mGapHorizontalDp = gapHorizontalDp;
        mGapVerticalDp = gapVerticalDp;
        mEdgePaddingDp = edgePaddingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        float density = Resources.getSystem().getDisplayMetrics().density;
        float gap = mGapHorizontalDp * density;
        float edge = mEdgePaddingDp * density;
        // Each item gives up the same total width: two edges plus the gaps, shared by the columns.
        float eachItemSpace = (2 * edge + (spanCount - 1) * gap) / spanCount;
        int column = position % spanCount;
        float left = edge + column * (gap - eachItemSpace);
        outRect.left = Math.round(left);
        outRect.right = Math.round(eachItemSpace - left);
        outRect.top = position < spanCount ? 0 : Math.round(mGapVerticalDp * density);
    }
}
