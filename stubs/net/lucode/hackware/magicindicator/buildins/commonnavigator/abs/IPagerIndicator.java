// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs): the mark a CommonNavigator draws under the current tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** The title views in tab order, after each layout; the indicator shares their parent's coordinates. */
    void onTitleViewsLaidOut(List<View> titleViews);

    /** Tab position is current, moved positionOffset (0..1) towards position + 1. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
