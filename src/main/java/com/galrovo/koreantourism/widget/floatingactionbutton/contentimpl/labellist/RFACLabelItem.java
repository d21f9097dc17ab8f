package com.galrovo.koreantourism.widget.floatingactionbutton.contentimpl.labellist;

/**
 * One entry of a RapidFloatingActionContentLabelList: a label, an icon and a wrapper value.
 */
public class RFACLabelItem {
    private String mLabel;
    private int mResId;
    private int mLabelSizeSp;
    private Object mWrapper;

    public String getLabel() {
        return mLabel;
    }

    public RFACLabelItem setLabel(String label) {
        mLabel = label;
        return this;
    }

    public int getResId() {
        return mResId;
    }

    public RFACLabelItem setResId(int resId) {
        mResId = resId;
        return this;
    }

    /**
     * 0 until set, meaning the list's default size.
     */
    public int getLabelSizeSp() {
        return mLabelSizeSp;
    }

    public RFACLabelItem setLabelSizeSp(int labelSizeSp) {
        mLabelSizeSp = labelSizeSp;
        return this;
    }

    public RFACLabelItem setWrapper(Object wrapper) {
        mWrapper = wrapper;
        return this;
    }
}
