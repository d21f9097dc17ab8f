package com.galrovo.koreantourism.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galrovo.koreantourism.ui.fragment.home.information.ScrollAbleFragment;

import java.util.List;

/**
 * Tab pages under a scrollable header (details screens): page i is fragment i with title i. The
 * two lists must have the same order and size.
 */
public class ViewPagePagerAdapter2 extends FragmentPagerAdapter {
    private final List<ScrollAbleFragment> mFragmentList;
    private final List<String> mTitleList;

    public ViewPagePagerAdapter2(FragmentManager fm, List<ScrollAbleFragment> fragmentList, List<String> titleList) {
        super(fm);
        mFragmentList = fragmentList;
        mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
