/*
 * Supplies order-list pages to a ViewPager, one per entry in the given string list, building each
 * page with OrderItemFragment.newInstance and the page index. The strings only set the page count,
 * since getPageTitle is not overridden. A null list is replaced with an empty one, which gives
 * zero pages.
 */
package com.galrovo.koreantourism.adapter.order;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galrovo.koreantourism.ui.fragment.order.OrderItemFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> mList;
    private Context mContext;

    public OrderPagerAdapter(FragmentManager fm, List<String> mlist) {
        super(fm);
        mContext = mContext;
        mList = mlist;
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
        // FragmentStatePagerAdapter calls getItem when it needs a new fragment for a position, so
        // the index passed to newInstance is what tells the pages apart.
        return OrderItemFragment.newInstance(position);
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

}
