// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs): a title that reports where its text is, for indicators that fit the text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    /** Left and right are in the parent's coordinates; top and bottom in the view's own. */
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
