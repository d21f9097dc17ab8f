// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api): the header a SmartRefreshLayout shows while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /** The view placed above the content; the layout shows it while a refresh runs. */
    View getView();
}
