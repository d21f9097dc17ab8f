// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api): makes the header of each SmartRefreshLayout that has none in its layout.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
