/*
 * Hosts a search screen whose container holds a result page plus four filter pages (destination,
 * category, more filters, sort), with one shown at a time. onCreate either creates all five
 * fragments and loads them together, showing the result page first, or, on recreation, looks up
 * the existing instances so the array points at the live fragments. Tapping a filter header
 * switches to its page, and a FilterEventBean posted on EventBus switches back to the result page.
 * mCurrentPage records which page is showing so that repeated taps on the same header do nothing.
 */
package com.galrovo.koreantourism.ui.activity.home.search;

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
import com.galrovo.koreantourism.ui.fragment.home.play.CategoryFragment;
import com.galrovo.koreantourism.ui.fragment.home.play.DesSearchFragment;
import com.galrovo.koreantourism.ui.fragment.home.play.MoreFilterFragment;
import com.galrovo.koreantourism.ui.fragment.home.play.ResultFragment;
import com.galrovo.koreantourism.ui.fragment.home.play.SortFragment;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import me.jessyan.autosize.internal.CancelAdapt;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFilterActivity extends BaseActivity implements CancelAdapt {

    /**
     * Page indices; these values are also positions in mFragments, so they must stay distinct and
     * within 0 to 4.
     */
    public static final int RESULT = 0;
    public static final int DES = 1;
    public static final int CATEGORY = 2;
    public static final int MORE = 3;
    public static final int SORT = 4;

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
     * Indexed by the page constants above, and sized 5 to hold exactly one fragment for each of
     * them.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];
    private int mCurrentPage = RESULT;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_filter);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so receiveMsg only receives events while
        // the activity exists.
        EventBus.getDefault().register(this);

        // Finding a ResultFragment already in the fragment manager means the fragments survived a
        // recreation; creating new instances here would stack duplicates in the container.
        SupportFragment firstFragment = findFragment(ResultFragment.class);
        if (firstFragment == null) {
            mFragments[RESULT] = ResultFragment.newInstance();
            mFragments[DES] = DesSearchFragment.newInstance();
            mFragments[CATEGORY] = CategoryFragment.newInstance();
            mFragments[MORE] = MoreFilterFragment.newInstance();
            mFragments[SORT] = SortFragment.newInstance();

            // The index 0 selects the result page as the one initially visible; the other four are
            // added hidden, ready for showHideFragment.
            loadMultipleRootFragment(R.id.layout_fl_container, 0, mFragments[RESULT], mFragments[DES],
                    mFragments[CATEGORY], mFragments[MORE], mFragments[SORT]);
        } else {
            // 这里我们需要拿到mFragments的引用
            mFragments[RESULT] = firstFragment;
            mFragments[DES] = findFragment(DesSearchFragment.class);
            mFragments[CATEGORY] = findFragment(CategoryFragment.class);
            mFragments[MORE] = findFragment(MoreFilterFragment.class);
            mFragments[SORT] = findFragment(SortFragment.class);
        }

        mTbSearch.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title-bar button closes the screen; title and right clicks are ignored.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }


    @OnClick({R.id.layout_destination, R.id.layout_viewpoint, R.id.layout_moreScreening, R.id.layout_sequence})
    public void onViewClicked(View view) {
        // Each branch follows the same steps: ignore the tap if that page is already current,
        // otherwise show it, hide the others and record it. For example, tapping destination twice
        // shows DES and sets mCurrentPage to 1 on the first tap, and returns early on the second.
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
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FilterEventBean bean) {
        // Any filter event returns to the result page, whatever its filter type, and runs on the
        // main thread as the annotation requests.
        showHideFragment(mFragments[RESULT]);
        mCurrentPage = RESULT;
        // Only a destination-type event changes an icon, setting the destination arrow to the down
        // drawable; other filter types leave their icons unchanged.
        if (DES == bean.getFilterType()) {
            mIvDestination.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.filter_down));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to an
        // activity that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
