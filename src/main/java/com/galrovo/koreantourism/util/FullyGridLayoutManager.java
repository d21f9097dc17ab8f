package com.galrovo.koreantourism.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid for picture lists inside a scrolling page: with wrap_content it is as tall as all its
 * rows (RecyclerView's auto-measure), and it does not scroll itself, so swipes scroll the page.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
