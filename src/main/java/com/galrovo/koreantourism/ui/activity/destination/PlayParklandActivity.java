/*
 * Runs a park-and-play listing screen with a filter popup, a paged list of placeholder entries and
 * a search panel laid over the screen. onCreate inflates the layout, binds the views, then calls
 * initData. initData wires the search title bar, the text watcher and the keyboard action, creates
 * the popup and the main title-bar handlers, sets up load-more paging and fills the list with its
 * first entries. mList is shared between the list adapter and the load-more handler. mOpen records
 * whether the search panel is shown, so openSearch and closeSearch each act only when the state
 * actually changes.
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
import com.galrovo.koreantourism.adapter.destination.ParkLandAdapter;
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

/**
 * 玩乐公园
 */
public class PlayParklandActivity extends BaseActivity {

    @BindView(R.id.travellerBar)
    TitleBar mTravellerBar;
    @BindView(R.id.tv_play)
    TextView mTvPlay;
    @BindView(R.id.iv_city)
    ImageView mIvCity;
    @BindView(R.id.layout_play)
    LinearLayout mLayoutPlay;
    @BindView(R.id.tv_popular_recommendation)
    TextView mTvPopularRecommendation;
    @BindView(R.id.iv_all_information)
    ImageView mIvAllInformation;
    @BindView(R.id.layout_popular_recommendation)
    LinearLayout mLayoutPopularRecommendation;
    @BindView(R.id.titleLine)
    View mTitleLine;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.transparent_view)
    View mTransparentView;
    @BindView(R.id.tb_search)
    TitleBar mTbSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.layout_search)
    LinearLayout mLayoutSearch;
    @BindView(R.id.iv_clear_content)
    ImageView mIvClearContent;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.search_bar)
    LinearLayout mSearchBar;
    @BindView(R.id.search_layout)
    FrameLayout mSearchLayout;
    /**
     * True while the search panel is shown or opening. openSearch returns early when it is already
     * true, and closeSearch returns early when it is already false.
     */
    private boolean mOpen;
    /**
     * Chooses between animating the search layout in and out and simply switching its visibility;
     * initSearchData sets it to true.
     */
    private boolean mShouldAnimate;

    private List<String> mList = new ArrayList<>();// 玩乐公园
    private List<String> mRecommendList = new ArrayList<>();// 搜索推荐

    private TravelInformationPopup mPopup;
    private ParkLandAdapter mParkLandAdapter;
    private SearchKeyListAdapter mRecommendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parkland_play);
        // Binding has to come before initData, which reads the bound views; without it those
        // fields would still be null there.
        ButterKnife.bind(this);

        initData();
    }

    /**
     * Both headers open the same popup, with type 1 for the city header and type 2 for the
     * all-information header. The type is set in either case. The popup is shown below mTitleLine
     * only when it is not already open, so a second tap switches its content without showing it
     * again.
     */
    @OnClick({R.id.layout_play, R.id.layout_popular_recommendation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_play: // 城市
                if (mPopup.isShowing()) {
                    mPopup.showPopWithType(1);
                } else {
                    mPopup.showPopWithType(1);
                    mPopup.showPopupWindow(mTitleLine);
                }
                break;
            case R.id.layout_popular_recommendation:// 全部资讯
                if (mPopup.isShowing()) {
                    mPopup.showPopWithType(2);
                } else {
                    mPopup.showPopWithType(2);
                    mPopup.showPopupWindow(mTitleLine);
                }
                break;
        }
    }

    private void initData() {

        // 初始化 搜索数据
        initSearchData();

        // 初始化 搜索监听
        initSearchListener();

        // 初始化 搜索适配器
        initSearchAdapter();

        // Created before the title-bar listener that reads it, and before any header click can
        // reach onViewClicked.
        mPopup = new TravelInformationPopup(this);
        mTravellerBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back first closes an open popup. Only a back press with no popup showing
                // finishes the activity.
                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                    return;
                }

                finish();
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
            public void onChooseListener(int type, String cityStr, String informationStr, String typePrice) {
            }
        });

        // 上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each load appends 10 placeholders to the 8 added at start, giving 18, 28, 38,
                // 48, 58 and then 68. The sixth load is the first to pass 60, so it tells the
                // layout that no more data follows.
                for (int i = 0; i < 10; i++) {
                    mList.add("");
                }
                refreshLayout.finishLoadMore();
                mParkLandAdapter.notifyDataSetChanged();

                if (mList.size() > 60) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // The adapter has to exist before setNewData below. It is built around the same mList that
        // the load-more handler appends to before calling notifyDataSetChanged.
        initAdapter();

        for (int i = 0; i < 8; i++) {
            mList.add("");
        }
        mParkLandAdapter.setNewData(mList);
    }

    // 初始化 适配器
    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mParkLandAdapter = new ParkLandAdapter(mList);
        // The adapter's own load-more is turned off, so paging is driven only by mRefreshLayout's
        // listener.
        mParkLandAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mParkLandAdapter);

        mParkLandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * 初始化 搜索数据
     */
    private void initSearchData() {
        mShouldAnimate = true;

        mTbSearch.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Hides the soft keyboard only if it is showing, then collapses the search panel.
                if (CommonUtils.isSoftShowing(PlayParklandActivity.this)) {
                    CommonUtils.hideSoftInputFromWindow(PlayParklandActivity.this);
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

    /**
     * 初始化 搜索监听
     */
    private void initSearchListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the clear icon and empties the suggestion list. Any other text
                // shows the icon and refills the list with placeholders.
                if (TextUtil.isEmpty(s.toString())) {
                    mIvClearContent.setVisibility(View.GONE);
                    mRecommendList.clear();
                } else {
                    mIvClearContent.setVisibility(View.VISIBLE);
                    mRecommendList.clear();
                    // The bound nextInt(10) is drawn again on every pass, so the loop stops at the
                    // first pass whose draw is not above i. This leaves between 0 and 9 entries.
                    for (int i = 0; i < new Random().nextInt(10); i++) {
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
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action closes the panel and consumes the event. Any
                // other action returns false and gets the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    closeSearch();
                    return true;
                }
                return false;
            }
        });
    }

    public void openSearch() {
        if (mOpen) {
            return;
        }
        // The circular reveal is used only on API 21 and above; older versions fade the layout in
        // instead.
        if (mShouldAnimate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
            final View layout = mSearchLayout;
            // When the hide animation ends, the layout is set to gone only if mOpen is still
            // false. This keeps a reopen that happened during the animation from being undone.
            AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!mOpen) {
                        layout.setVisibility(View.GONE);
                    }
                }
            };

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AnimationUtils.circleHideView(mSearchLayout, listener);
            } else {
                AnimationUtils.fadeOutView(mSearchLayout);
            }
        } else {
            mSearchLayout.setVisibility(View.GONE);
        }
        // Cleared right after the animation starts and before it ends, which the end-of-animation
        // check above relies on.
        mOpen = false;
    }

    /**
     * 初始化 搜索适配器
     */
    private void initSearchAdapter() {

    }
}
