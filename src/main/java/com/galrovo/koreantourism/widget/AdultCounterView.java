package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adult counter: the same row as CustomCarGoodsCounterView, but it never goes below one adult and
 * reports taps through UpdateAdultsNumberListener.
 */
public class AdultCounterView extends CustomCarGoodsCounterView {
    private UpdateAdultsNumberListener mUpdateAdultsNumberListener;

    public AdultCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMinNumber = 1;
        setGoodsNumber(1);
    }

    @Override
    protected void onGoodsNumberChanged(int number) {
        super.onGoodsNumberChanged(number);
        if (mUpdateAdultsNumberListener != null) {
            mUpdateAdultsNumberListener.updateAdultsNumber(number);
        }
    }

    public void setUpdateAdultsNumberListener(UpdateAdultsNumberListener listener) {
        mUpdateAdultsNumberListener = listener;
    }

    public interface UpdateAdultsNumberListener {
        void updateAdultsNumber(int number);
    }
}
