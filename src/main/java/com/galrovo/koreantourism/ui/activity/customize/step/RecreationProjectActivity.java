/*
 * Hosts a filter screen in which a result list and four filter panels (destination, category, more
 * filters, sort) share one container, and only one of them is visible at a time. onCreate either
 * creates the five fragments or, after the activity is recreated, finds the restored ones. Taps on
 * the four tab layouts switch the visible panel and record its index in mCurrentPage. A
 * FilterEventBean posted on EventBus switches back to the result list. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, so events are only received between those two
 * calls.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.search.FilterEventBean;
import com.galrovo.koreantourism.ui.activity.home.search.SearchActivity;
import com.galrovo.koreantourism.ui.fragment.customize.ProductFragment;
import com.galrovo.koreantourism.ui.fragment.home.play.CategoryFragment;
import com.galrovo.koreantourism.ui.fragment.home.play.DesSearchFragment;
import com.galrovo.koreantourism.ui.fragment.home.play.MoreFilterFragment;
import com.galrovo.koreantourism.ui.fragment.home.play.SortFragment;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import me.jessyan.autosize.internal.CancelAdapt;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing CancelAdapt opts this activity out of AndroidAutoSize screen adaptation, so its
 * layout uses the system density unchanged.
 */
public class RecreationProjectActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.tb_search)
    TitleBar mTbSearch;
    @BindView(R.id.tv_destination)
    TextView mTvDestination;
    @BindView(R.id.iv_destination)
    ImageView mIvDestination;

    @BindView(R.id.tv_viewpoint)
    TextView mTvViewpoint;
    @BindView(R.id.iv_viewpoint)
    ImageView mIvViewpoint;
    @BindView(R.id.tv_moreScreening)
    TextView mTvMoreScreening;
    @BindView(R.id.iv_moreScreening)
    ImageView mIvMoreScreening;
    @BindView(R.id.iv_sequence)
    ImageView mIvSequence;
    @BindView(R.id.tv_sequence)
    TextView mTvSequence;

    /**
     * Indexed by the constants RESULT through SORT (0 to 4), so the length of 5 must match the
     * number of constants.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];
    /**
     * These constants are array indices into mFragments and the values stored in mCurrentPage;
     * receiveMsg also compares DES with the event's filter type.
     */
    public static final int RESULT = 0;
    public static final int DES = 1;
    public static final int CATEGORY = 2;
    public static final int MORE = 3;
    public static final int SORT = 4;
    /**
     * Starts at RESULT because loadMultipleRootFragment below is told to show index RESULT first.
     */
    private int mCurrentPage = RESULT;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recreation_project_filter);
        ButterKnife.bind(this);
        // Registration happens before the fragments exist, but events are delivered on the main
        // thread, so receiveMsg cannot run until onCreate has finished filling mFragments.
        EventBus.getDefault().register(this);

        // A ProductFragment that can already be found means the fragment manager restored the old
        // fragments; creating new ones in that case would add a second set to the container.
        SupportFragment supportFragment = findFragment(ProductFragment.class);
        if (supportFragment == null) {
            mFragments[RESULT] = ProductFragment.newInstance();
            mFragments[DES] = DesSearchFragment.newInstance();
            mFragments[CATEGORY] = CategoryFragment.newInstance();
            mFragments[MORE] = MoreFilterFragment.newInstance();
            mFragments[SORT] = SortFragment.newInstance();

            // The second argument picks which fragment starts visible; the other four are added to
            // the same container but kept hidden.
            loadMultipleRootFragment(R.id.layout_fl_container, RESULT,
                    mFragments[RESULT],
                    mFragments[DES],
                    mFragments[CATEGORY],
                    mFragments[MORE],
                    mFragments[SORT]);

        } else {
            // Reusing the restored instances keeps mFragments pointing at the fragments that are
            // actually attached, so later showHideFragment calls act on real views.
            mFragments[RESULT] = supportFragment;
            mFragments[DES] = findFragment(DesSearchFragment.class);
            mFragments[CATEGORY] = findFragment(CategoryFragment.class);
            mFragments[MORE] = findFragment(MoreFilterFragment.class);
            mFragments[SORT] = findFragment(SortFragment.class);
        }

        mTbSearch.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Opens SearchActivity on top of this one; this screen stays on the back stack.
                gotoActivity(SearchActivity.class);
            }
        });
    }

    /**
     * Each branch returns early when its panel is already current, so a repeated tap does nothing.
     * For example, with mCurrentPage at RESULT (0), a destination tap shows mFragments[1] and sets
     * mCurrentPage to 1, and a second tap then returns at once. No tab leads back to RESULT; only
     * receiveMsg does that.
     */
    @OnClick({R.id.layout_destination, R.id.layout_viewpoint, R.id.layout_moreScreening, R.id.layout_sequence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_destination:
                if (mCurrentPage == DES) {
                    return;
                }
                showHideFragment(mFragments[DES]);
                mCurrentPage = DES;
                break;
            case R.id.layout_viewpoint:
                if (mCurrentPage == CATEGORY) {
                    return;
                }
                showHideFragment(mFragments[CATEGORY]);
                mCurrentPage = CATEGORY;
                break;
            case R.id.layout_moreScreening:
                if (mCurrentPage == MORE) {
                    return;
                }
                showHideFragment(mFragments[MORE]);
                mCurrentPage = MORE;
                break;
            case R.id.layout_sequence:
                if (mCurrentPage == SORT) {
                    return;
                }
                showHideFragment(mFragments[SORT]);
                mCurrentPage = SORT;
                break;
            default:
                break;
        }

    }


    /**
     * 接收广播更新筛选窗口
     *
     * @param filterEventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FilterEventBean filterEventBean) {
        // Any filter event switches back to the list, and later tab taps compare against RESULT.
        showHideFragment(mFragments[RESULT]);
        mCurrentPage = RESULT;
        // Only an event whose type equals DES (1) resets the destination arrow to filter_down; the
        // other filter types leave every icon as it was.
        if (DES == filterEventBean.getFilterType()) {
            mIvDestination.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.filter_down));
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
