/*
 * Feeds a ViewPager with a caller-supplied list of fragments and a matching list of tab titles,
 * both indexed by page position. getCount follows the fragment list, so the title list needs at
 * least as many entries for getPageTitle to succeed. getItemPosition always answers POSITION_NONE,
 * so every notifyDataSetChanged makes the pager drop and recreate its pages, which lets a changed
 * fragment list take effect.
 */
package com.galrovo.koreantourism.adapter.my.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * content 消息列表适配器
 */

public class MessagePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Both lists are the caller's own list objects, so changes the caller makes show up after the
     * next notifyDataSetChanged.
     */
    private List<SupportFragment> fragmentList;
    private List<String> mTitleList;

    public MessagePagerAdapter(FragmentManager fm, List<SupportFragment> fragments, List<String> titleList) {
        super(fm);
        if(mTitleList == null){
            mTitleList = new ArrayList<>();
        }
        mTitleList = titleList;
        fragmentList = fragments;
    }


    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


    //设置标题
    @Override
    public CharSequence getPageTitle(int position) {
        // Position indexes the title list directly: asking for position 2 with only two titles
        // throws IndexOutOfBoundsException.
        return mTitleList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
