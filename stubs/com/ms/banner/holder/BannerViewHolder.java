// Stand-in for Banner (com.ms.banner.holder): makes and fills the view of one banner page.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    /** Called once per page; onBind for that page follows right after, on the same holder. */
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
