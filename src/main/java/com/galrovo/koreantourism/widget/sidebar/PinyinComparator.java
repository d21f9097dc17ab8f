package com.galrovo.koreantourism.widget.sidebar;

import android.content.Context;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.login.CountryCodeBean;

import java.util.Comparator;

/**
 * Orders the country list for the side bar: the hot group (sort letter equal to the "hot" text)
 * first, then the letter sections A to Z. Entries of the same group compare equal, so a stable sort
 * keeps their order.
 */
public class PinyinComparator implements Comparator<CountryCodeBean.DataBean.AreaCodeListBean> {
    private final String mHotLetter;

    public PinyinComparator(Context context) {
        mHotLetter = context.getString(R.string.hot);
    }

    @Override
    public int compare(CountryCodeBean.DataBean.AreaCodeListBean o1, CountryCodeBean.DataBean.AreaCodeListBean o2) {
        boolean hot1 = mHotLetter.equals(o1.getSortLetter());
        boolean hot2 = mHotLetter.equals(o2.getSortLetter());
        if (hot1 || hot2) {
            return hot1 == hot2 ? 0 : (hot1 ? -1 : 1);
        }
        return o1.getSortLetter().compareTo(o2.getSortLetter());
    }
}
