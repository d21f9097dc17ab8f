// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.listener): told when a row drag starts, moves and ends.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener {
    /** pos: data position of the dragged row. */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    /** The row moved from data position from to to; the adapter's list is already reordered. */
    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    /** pos: data position where the row was dropped. */
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
