// Stand-in for Banner (com.ms.banner.listener): told which banner page was tapped.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    /** datas: the list given to setPages; position: index of the tapped page in it. */
    void onBannerClick(List datas, int position);
}
