/*
 * Pages through help categories with one ServiceHelpItemFragment per entry in the type list, built
 * from the entry's position and href. FragmentStatePagerAdapter owns the fragment lifecycle and
 * saved state; the overridden page callbacks only pass through to it.
 */
package com.galrovo.koreantourism.adapter.servicehelp;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galrovo.koreantourism.bean.servicehelp.ServiceHelpBean;
import com.galrovo.koreantourism.ui.fragment.servicehelp.ServiceHelpItemFragment;

import java.util.ArrayList;
import java.util.List;

public class ServicePagerAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<ServiceHelpBean.DataBean.TypeListBean> mList;

    public ServicePagerAdapter(FragmentManager fm, List<ServiceHelpBean.DataBean.TypeListBean> list) {
        super(fm);
        this.mContext = mContext;
        mList = list;
        // A null list is replaced with an empty one, so getCount returns 0 instead of failing.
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
        // FragmentStatePagerAdapter calls this when it needs a fragment for a position it does not
        // hold. Each call builds a new fragment keyed by that position and its href.
        Fragment fragment = ServiceHelpItemFragment.newInstance(position, mList.get(position).getHref());
        return fragment;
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
