/*
 * Supplies fragment pages to a ViewPager from two parallel lists. The string list sets the page
 * count, and the fragment list supplies the page at each index. Because the class extends
 * FragmentStatePagerAdapter, fragments for pages away from the current one can be destroyed with
 * their state saved.
 */
package com.galrovo.koreantourism.adapter.my.collection;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Describe:     我的收藏的viewPager条目适配器
 */

public class MyCollectionPagerAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<String> mList;
    private List<SupportFragment> fragments;

    public MyCollectionPagerAdapter(Context context, FragmentManager dm, List<String> list, List<SupportFragment> fragments) {
        super(dm);
        mContext = context;
        mList = list;
        this.fragments = fragments;
        // A null title list becomes empty, giving zero pages. The fragment list gets no such check
        // and must hold at least as many entries as there are titles for getItem to find a page at
        // every position.
        if (mList == null) {
            mList = new ArrayList<>();
        }
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public void setPrimaryItem(View container, int position, Object object) {//setPrimaryItem在instantiateItem()方法执行结束后执行
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        //Warning：不要在这里调用removeView
        super.destroyItem(container, position, object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    //在notifyDataChange时重建所有页面
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object means no existing page is kept in place.
        return POSITION_NONE;
    }
}
