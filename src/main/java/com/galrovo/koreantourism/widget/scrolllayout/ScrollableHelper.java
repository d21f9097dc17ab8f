package com.galrovo.koreantourism.widget.scrolllayout;

import android.view.View;

/**
 * Knows which inner view currently scrolls below a ScrollableLayout's header (the shown tab's list),
 * so the layout can tell whether that view is at its top.
 */
public class ScrollableHelper {
    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    /**
     * True when there is no inner view or it cannot scroll further up.
     */
    public boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
