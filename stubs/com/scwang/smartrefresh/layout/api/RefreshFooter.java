// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api): the footer a SmartRefreshLayout shows while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    /** The view placed below the content; the layout reveals it while loading more. */
    View getView();

    /** Whether the footer says that there is no more data (instead of loading). */
    void setNoMoreData(boolean noMoreData);

    /** Colours given to the layout's setPrimaryColorsId: [0] background, [1] text. */
    void setPrimaryColors(int... colors);
}
