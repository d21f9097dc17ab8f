// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api): the layout as its listeners and header/footer creators see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Colour resources: [0] the footer's background, [1] its text colour. */
    void setPrimaryColorsId(int... primaryColorId);

    /** Ends the load-more the layout started; the footer slides away. */
    void finishLoadMore();
}
