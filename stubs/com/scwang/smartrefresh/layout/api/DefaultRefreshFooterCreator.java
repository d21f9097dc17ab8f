// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api): makes the footer of each SmartRefreshLayout that has none in its layout.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
