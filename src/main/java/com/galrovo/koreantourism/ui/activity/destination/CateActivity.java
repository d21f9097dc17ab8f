/*
 * Drives a screen with a placeholder list, a filter popup and an overlay search panel. initData
 * wires the search bar, creates the TravelInformationPopup, sets up paging on the
 * SmartRefreshLayout and seeds the RecyclerView with eight empty-string rows. Each load-more adds
 * ten more rows until the list passes sixty. The two header tabs open or retarget the popup, and
 * the title bar's back button dismisses that popup before leaving. The title bar's right button
 * opens the search overlay, which closeSearch hides again, with mOpen guarding both directions.
 */
package com.galrovo.koreantourism.ui.activity.destination;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.destination.CateAdapter;
import com.galrovo.koreantourism.adapter.home.search.SearchKeyListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.popwindow.TravelInformationPopup;
import com.galrovo.koreantourism.util.AnimationUtils;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.TextUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CateActivity extends BaseActivity {
    @BindView(R.id.cateBar)
    TitleBar mCateBar;
    @BindView(R.id.tb_search)
    TitleBar mTbSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_popular_recommendation)
    LinearLayout mLayoutPopularRecommendation;
    @BindView(R.id.tv_popular_recommendation)
    TextView mTvPopularRecommendation;

    @BindView(R.id.layout_all_cate)
    LinearLayout mLayoutAllCate;
    @BindView(R.id.tv_all_cate)
    TextView mTvAllCate;
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.transparent_view)
    View mTransparentView;

    @BindView(R.id.iv_city)
    ImageView mIvCity;
    @BindView(R.id.iv_all_information)
    ImageView mIvAllInformation;


    /*搜索*/
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear_content)
    ImageView mIvClearContent;
    @BindView(R.id.layout_search)
    LinearLayout mLayoutSearch;
    @BindView(R.id.search_layout)
    FrameLayout mSearchLayout;
    @BindView(R.id.search_bar)
    LinearLayout mSearchBar;

    /**
     * Created in initData before any listener that uses it, so click and back handlers can assume
     * it is set.
     */
    private TravelInformationPopup mPopup;
    private CateAdapter mCateAdapter;
    /**
     * The same list instance is handed to mCateAdapter, so appending to it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Rebuilt on every change to the search text.
     */
    private List<String> mRecommendList = new ArrayList<>();
    private SearchKeyListAdapter mRecommendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cate);
        ButterKnife.bind(this);
        initData();
    }

    @OnClick({R.id.layout_popular_recommendation, R.id.layout_all_cate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Type 2 is used for popular recommendation and type 1 for all categories. An open
            // popup only switches its content, while a closed one is set up first and then shown
            // anchored to mTitleLine.
            case R.id.layout_popular_recommendation:
                if (mPopup.isShowing()) {
                    mPopup.showPopWithType(2);
                } else {
                    mPopup.showPopWithType(2);
                    mPopup.showPopupWindow(mTitleLine);
                }

                break;
            case R.id.layout_all_cate:
                if (mPopup.isShowing()) {
                    mPopup.showPopWithType(1);
                } else {
                    mPopup.showPopWithType(1);
                    mPopup.showPopupWindow(mTitleLine);
                }

                break;
            default:
                break;
        }
    }

    private void initData() {
        initSearchData();
        initSearchListener();
        initSearchAdapter();
        mPopup = new TravelInformationPopup(this);
        mCateBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back closes the popup when it is open, and only leaves the screen otherwise.
                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                openSearch();
            }
        });

        mPopup.setPopOnClickListener(new TravelInformationPopup.OnPopClickListener() {
            @Override
            public void onChooseListener(int type, String cityName, String idName, String idValue) {

            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Appends ten placeholder rows per load. Starting from eight rows, the size runs
                // 18, 28 and so on up to 68, so the sixth load pushes it past 60 and paging stops.
                for (int i = 0; i < 10; i++) {
                    mList.add("");
                }

                refreshlayout.finishLoadMore();
                mCateAdapter.notifyDataSetChanged();

                if (mList.size()>60){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // Runs after the load-more listener is registered but before that listener can fire, so
        // mCateAdapter exists by the time paging starts.
        initAdapter();

        for (int i = 0; i < 8; i++) {
            mList.add("");
        }
        // Seeds eight placeholder rows into the shared list.
        mCateAdapter.setNewData(mList);
    }

    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCateAdapter = new CateAdapter(mList);
        // The adapter's own paging is turned off, and more rows arrive only through
        // mRefreshLayout's load-more listener.
        mCateAdapter.setEnableLoadMore(false);

        mRvRecyclerView.setAdapter(mCateAdapter);

        mCateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }


    /**
     * True while the search overlay is shown. openSearch and closeSearch return early when it
     * already matches, so repeated calls do nothing.
     */
    private boolean mOpen;
    /**
     * Chooses between an animated and an instant show or hide. initSearchData sets it to true.
     */
    private boolean mShouldAnimate;

    private void initSearchData() {
        mShouldAnimate = true;
        mTbSearch.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Hides the keyboard first, so it does not stay up over the screen once the
                // overlay closes.
                if (CommonUtils.isSoftShowing(CateActivity.this)) {
                    CommonUtils.hideSoftInputFromWindow(CateActivity.this);
                }
                closeSearch();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

    }

    private void initSearchListener() {

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text hides the clear button and empties the suggestions. Any other text
                // shows the button and refills the suggestions with placeholder entries.
                if (TextUtil.isEmpty(charSequence.toString())) {
                    mIvClearContent.setVisibility(View.GONE);
                    mRecommendList.clear();
                } else {
                    mIvClearContent.setVisibility(View.VISIBLE);
                    mRecommendList.clear();
                    // The bound draws a new random number below ten on each check, so at most nine
                    // entries are added.
                    for (int j = 0; j < (new Random().nextInt(10)); j++) {
                        mRecommendList.add("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's search key closes the overlay and consumes the action. Other
                // actions are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void initSearchAdapter() {

    }

    public void openSearch() {
        if (mOpen) {
            return;
        }
        if (mShouldAnimate) {
            // Circular reveal needs Lollipop or later, so older versions fade the layout in
            // instead.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mSearchLayout.setVisibility(View.VISIBLE);
                AnimationUtils.circleRevealView(mSearchLayout);
            } else {
                AnimationUtils.fadeInView(mSearchLayout);
            }
        } else {
            mSearchLayout.setVisibility(View.VISIBLE);
        }
        mOpen = true;
    }

    public void closeSearch() {
        if (!mOpen) {
            return;
        }
        if (mShouldAnimate) {
            final View searchLayout = mSearchLayout;
            // Hides the layout only if the overlay is still closed when the animation ends, so
            // reopening it mid-animation keeps it visible.
            AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    if (!mOpen) {
                        searchLayout.setVisibility(View.GONE);
                    }
                }
            };

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AnimationUtils.circleHideView(mSearchLayout, animatorListener);
            } else {
                AnimationUtils.fadeOutView(mSearchLayout);
            }
        } else {
            mSearchLayout.setVisibility(View.GONE);
        }
        // mOpen is cleared at once, before any animation ends, and the end listener above checks
        // this flag.
        mOpen = false;

    }


}
