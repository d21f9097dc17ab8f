// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.util): font size/colour applied to a dialog's texts.
package com.kongzue.dialog.util;

import android.util.TypedValue;
import android.widget.TextView;

public class TextInfo {

    private int mFontSize = -1;
    private Integer mFontColor;

    /** Size in sp. */
    public TextInfo setFontSize(int fontSize) {
        mFontSize = fontSize;
        return this;
    }

    public TextInfo setFontColor(int fontColor) {
        mFontColor = fontColor;
        return this;
    }

    /** Applies the values that were set to the view; null info or view changes nothing. */
    static void apply(TextInfo info, TextView view) {
        if (info == null || view == null) {
            return;
        }
        if (info.mFontSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, info.mFontSize);
        }
        if (info.mFontColor != null) {
            view.setTextColor(info.mFontColor);
        }
    }
}
