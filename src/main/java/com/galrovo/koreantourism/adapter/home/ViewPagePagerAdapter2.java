package com.galrovo.koreantourism.adapter.home;

import android.support.v4.app.FragmentManager;

import com.galrovo.koreantourism.ui.fragment.home.information.ScrollAbleFragment;

import java.util.List;

/**
 * Tab pages under a scrollable header (details screens): page i is fragment i with title i.
 */
public class ViewPagePagerAdapter2 extends ViewPagePagerAdapter {
    public ViewPagePagerAdapter2(FragmentManager fm, List<ScrollAbleFragment> fragmentList, List<String> titleList) {
        super(fm, fragmentList, titleList);
    }
}
