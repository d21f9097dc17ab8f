package com.galrovo.koreantourism.widget;

/**
 * Banner page for the product detail screens, whose album entries are image url strings: a
 * CustomViewHolder, on which a blank entry fails to load and shows the default banner.
 */
public class CustomViewHolderV2 extends CustomViewHolder {
}
