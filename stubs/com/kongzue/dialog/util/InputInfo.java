// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.util): length limit and text style of InputDialog's field.
package com.kongzue.dialog.util;

import android.text.InputFilter;
import android.widget.EditText;

public class InputInfo {

    private int mMaxLength = -1;
    private TextInfo mTextInfo;

    public InputInfo setMAX_LENGTH(int maxLength) {
        mMaxLength = maxLength;
        return this;
    }

    public InputInfo setTextInfo(TextInfo textInfo) {
        mTextInfo = textInfo;
        return this;
    }

    /** Applies the limit and the text style to the input field. */
    static void apply(InputInfo info, EditText field) {
        if (info == null || field == null) {
            return;
        }
        if (info.mMaxLength > 0) {
            field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(info.mMaxLength)});
        }
        TextInfo.apply(info.mTextInfo, field);
    }
}
