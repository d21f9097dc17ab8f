/*
 * Keeps one scroll offset along the paging axis, in mOffsetX or mOffsetY, and derives the visible
 * pages, every item position and the current page from it. Each layout and scroll call runs fill
 * again, which scraps all children and lays out only the pages that overlap the view. The page
 * count and current page are cached, so the listener hears only of changes, except from
 * scrollToPage. The package-level methods give PagerGridSnapHelper the snap view, snap distance
 * and target position.
 */
package com.galrovo.koreantourism.widget.recyclerview;

import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in pages of rows x columns that fill the RecyclerView, page after page in the
 * given orientation; with PagerGridSnapHelper a swipe moves by whole pages. The PageListener hears
 * of the page count and of every page that comes to rest.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    private final int mOnePageSize;
    private final int mOrientation;
    private int mOffsetX;
    private int mOffsetY;
    /**
     * -1 until the first layout, so the first count is reported even when it is 0; setPageListener
     * replays the count only after that.
     */
    private int mPageCount = -1;
    /**
     * -1 at first, so the first page index that is computed always differs and is reported.
     */
    private int mPageIndex = -1;
    private PageListener mPageListener;
    private RecyclerView mRecyclerView;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // Rows and columns are at least 1, so mOnePageSize is never 0 in the divisions below.
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        mOnePageSize = mRows * mColumns;
        mOrientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
        if (pageListener != null && mPageCount >= 0) {
            pageListener.onPageSizeChanged(mPageCount);
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Kept so that scrollToPage can stop a running fling.
        mRecyclerView = view;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    private int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getPageLength() {
        return mOrientation == HORIZONTAL ? getPageWidth() : getPageHeight();
    }

    private int getOffset() {
        return mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
    }

    private int getMaxOffset() {
        // The offset at which the last page fills the view; 3 pages of 1000 px give 2000.
        return Math.max(0, (getTotalPageCount() - 1) * getPageLength());
    }

    private int getTotalPageCount() {
        // Ceiling division: 10 items with 2 x 3 pages give 2 pages; 0 items give 0.
        return (getItemCount() + mOnePageSize - 1) / mOnePageSize;
    }

    /**
     * The page that covers most of the view at the current scroll position.
     */
    int getPageIndexByOffset() {
        int length = getPageLength();
        // Rounds to the nearest page: with length 1000, offset 1499 gives page 1 and 1500 gives
        // page 2.
        return length <= 0 ? 0 : (getOffset() + length / 2) / length;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The pre-layout pass is skipped; only the real layout places views.
        if (state.isPreLayout()) {
            return;
        }
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            setPageCount(0);
            return;
        }
        // Clamps the offsets after the item count or the view size shrinks; the axis that does not
        // page is forced to 0.
        mOffsetX = Math.min(mOffsetX, mOrientation == HORIZONTAL ? getMaxOffset() : 0);
        mOffsetY = Math.min(mOffsetY, mOrientation == VERTICAL ? getMaxOffset() : 0);
        fill(recycler);
        setPageCount(getTotalPageCount());
        setPageIndex(getPageIndexByOffset(), false);
    }

    /**
     * Lays out the items of the pages that are at least partly visible and recycles the others.
     */
    private void fill(RecyclerView.Recycler recycler) {
        // Every attached child is scrapped, so each pass places the views from scratch;
        // getViewForPosition takes visible positions back from the scrap.
        detachAndScrapAttachedViews(recycler);
        int length = getPageLength();
        if (length <= 0) {
            return;
        }
        // Cells are equal integer slices of the page, so the leftover pixels stay empty at the
        // end; 1000 px across 3 columns gives 333 px cells and 1 px spare.
        int itemWidth = getPageWidth() / mColumns;
        int itemHeight = getPageHeight() / mRows;
        int firstPage = getOffset() / length;
        // With length 1000, offset 1500 covers pages 1 and 2, and offset 2000 only page 2; capped
        // at the last page that exists.
        int lastPage = Math.min((getOffset() + length - 1) / length, getTotalPageCount() - 1);
        for (int page = firstPage; page <= lastPage; page++) {
            for (int i = 0; i < mOnePageSize; i++) {
                int position = page * mOnePageSize + i;
                if (position >= getItemCount()) {
                    break;
                }
                // A page fills row by row: with 3 columns, index 4 is row 1, column 1.
                int row = i / mColumns;
                int column = i % mColumns;
                int left = column * itemWidth;
                int top = row * itemHeight;
                if (mOrientation == HORIZONTAL) {
                    left += page * length;
                } else {
                    top += page * length;
                }
                left += getPaddingLeft() - mOffsetX;
                top += getPaddingTop() - mOffsetY;
                View view = recycler.getViewForPosition(position);
                addView(view);
                // The used space passed is the rest of the page, so the child is measured against
                // exactly one cell.
                measureChildWithMargins(view, getPageWidth() - itemWidth, getPageHeight() - itemHeight);
                layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + itemHeight);
            }
        }
        // The scrap list is copied first, because recycling a scrapped view takes it out of that
        // list.
        List<RecyclerView.ViewHolder> unused = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : unused) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The offset is clamped, and only the distance actually moved is returned; at offset 0
        // with dx -50 that is 0, which tells RecyclerView an edge was reached.
        int newOffset = Math.max(0, Math.min(mOffsetX + dx, getMaxOffset()));
        int consumed = newOffset - mOffsetX;
        mOffsetX = newOffset;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newOffset = Math.max(0, Math.min(mOffsetY + dy, getMaxOffset()));
        int consumed = newOffset - mOffsetY;
        mOffsetY = newOffset;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The page is reported only once scrolling stops, not during a drag or fling.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            setPageIndex(getPageIndexByOffset(), false);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // The sign of the distance from the offset to the start of the target's page gives -1, 0
        // or 1 along the paging axis.
        int direction = Integer.signum(targetPosition / mOnePageSize * getPageLength() - getOffset());
        return mOrientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    /**
     * Distance that brings the page holding the given position to the start of the view.
     */
    int[] getSnapOffset(int position) {
        // Position 13 with 6 items per page is on page 2; with length 1000 and offset 1700 the
        // distance is 300.
        int distance = position / mOnePageSize * getPageLength() - getOffset();
        return mOrientation == HORIZONTAL ? new int[]{distance, 0} : new int[]{0, distance};
    }

    /**
     * The first item of the page the view should settle on, or null when it is not laid out.
     */
    View findSnapView() {
        return findViewByPosition(getPageIndexByOffset() * mOnePageSize);
    }

    /**
     * The first position of the page after (forward) or at/before (backward) the current offset.
     */
    int findTargetPosition(boolean forward) {
        int length = getPageLength();
        if (length <= 0 || getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        // Forward adds one to the page holding the offset; backward keeps that page, so a backward
        // fling from offset 1700 returns to page 1.
        int page = getOffset() / length + (forward ? 1 : 0);
        page = Math.max(0, Math.min(page, getTotalPageCount() - 1));
        return page * mOnePageSize;
    }

    boolean isHorizontal() {
        return mOrientation == HORIZONTAL;
    }

    /**
     * Jumps to the page and reports it to the PageListener, even when it is already shown.
     */
    public void scrollToPage(int pageIndex) {
        // With no items the upper bound is -1 and the outer max makes it page 0.
        int page = Math.max(0, Math.min(pageIndex, getTotalPageCount() - 1));
        if (mOrientation == HORIZONTAL) {
            mOffsetX = page * getPageWidth();
        } else {
            mOffsetY = page * getPageHeight();
        }
        if (mRecyclerView != null) {
            mRecyclerView.stopScroll();
        }
        // The layout places views at the new offset; passing true reports the page even when it is
        // unchanged.
        requestLayout();
        setPageIndex(page, true);
    }

    private void setPageCount(int pageCount) {
        if (pageCount != mPageCount) {
            mPageCount = pageCount;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(pageCount);
            }
        }
    }

    private void setPageIndex(int pageIndex, boolean always) {
        // Indices outside the existing pages are ignored; Math.max(1, ...) still lets page 0
        // through when there are no items.
        if ((always || pageIndex != mPageIndex) && pageIndex >= 0 && pageIndex < Math.max(1, getTotalPageCount())) {
            mPageIndex = pageIndex;
            if (mPageListener != null) {
                mPageListener.onPageSelect(pageIndex);
            }
        }
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
