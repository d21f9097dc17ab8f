package com.galrovo.koreantourism.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tab pages of a ViewPager: page i is fragment i with title i. The two lists must have the same
 * order and size. The fragments stay alive while the pager lives.
 */
public class ViewPagePagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> mFragmentList;
    private final List<String> mTitleList;

    public ViewPagePagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, List<String> titleList) {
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
