// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge): the point of a title a badge is placed from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    /** x halfway between the right end of the title's text and the title's right edge. */
    RIGHT_EDGE_CENTER_X,
    /** y of the top of the title's text. */
    CONTENT_TOP
}
