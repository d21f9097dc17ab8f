// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs): a tab title that a CommonNavigator selects and fades between.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** While scrolling: 0 = this tab fully current, 1 = fully left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** While scrolling: 0 = not current at all, 1 = this tab fully current. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
