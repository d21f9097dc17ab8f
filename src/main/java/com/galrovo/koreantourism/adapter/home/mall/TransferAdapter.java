/*
 * Serves a ViewPager with fragments supplied up front. The page count comes from the NameIdBean
 * list, and each page is the fragment at the same index of the fragment list, so that list must
 * hold at least as many entries. Because every page reports POSITION_NONE, a data-set change makes
 * the pager drop and rebuild its pages from getItem.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galrovo.koreantourism.bean.my.NameIdBean;

import java.util.ArrayList;
import java.util.List;

public class TransferAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<NameIdBean> mList ;
    private List<Fragment> fragmentList;
    public TransferAdapter(Context context, FragmentManager fm, List<NameIdBean> list, List<Fragment> fragments) {
        super(fm);
        mContext = context;
        mList = list;
        this.fragmentList = fragments;
        // A null list becomes empty, so getCount returns zero and getItem is never asked for a
        // page.
        if (mList == null){
            mList = new ArrayList<>();
        }
    }
    @Override
    public int getCount() {
        return mList.size();
    }
    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own fragment instance at position; an index past the fragment
        // list's end throws.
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

    @Override
    public int getItemPosition(Object object) {
        // Reporting every object as gone makes notifyDataSetChanged destroy and re-instantiate all
        // pages, so list changes take effect.
        return POSITION_NONE;
    }
}
