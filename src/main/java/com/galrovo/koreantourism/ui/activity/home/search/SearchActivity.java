/*
 * Runs a search screen that shows a recommendation panel (saved history tags plus hot searches)
 * while the input is empty, and a live list of keyword matches once text is typed. Each text
 * change clears the match list and calls getSearchList, which drops any response whose keyword no
 * longer equals the box text. The keyboard search action puts the trimmed text at the front of a
 * history list stored through HawkUtil, keeps at most five entries, and opens
 * SearchResultActivity. The "showOrHideHot" preference decides whether hot searches are fetched,
 * and the eye icon in the header toggles it. Header views exist only after initAdapter runs
 * getHeaderView, so the preference check in onCreate must come after initAdapter.
 */
package com.galrovo.koreantourism.ui.activity.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.search.RecommendSearchAdapter;
import com.galrovo.koreantourism.adapter.home.search.SearchKeyListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.search.HistorySaveBean;
import com.galrovo.koreantourism.bean.search.RecommendSearchBean;
import com.galrovo.koreantourism.bean.search.SearchListBean;
import com.galrovo.koreantourism.ui.activity.destination.CityDetailActivity;
import com.galrovo.koreantourism.ui.activity.home.information.InformationDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.ui.activity.home.play.FoodDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayDetailsActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.HawkUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.galrovo.koreantourism.widget.flowlayout.FlowLayout;
import com.galrovo.koreantourism.widget.flowlayout.TagAdapter;
import com.galrovo.koreantourism.widget.flowlayout.TagFlowLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommendation header and the result list share one screen, and the field state below is
 * shared across the listener callbacks.
 */
public class SearchActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate injects the views below, so they are null until that call.
     */
    @BindView(R.id.tb_search)
    TitleBar mTbSearch;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.iv_clear_content)
    ImageView mIvClearContent;

    @BindView(R.id.layout_recommend)
    FrameLayout mLayoutRecommend;

    @BindView(R.id.layout_searchList)
    RelativeLayout mLayoutSearchList;

    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;

    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;

    @BindView(R.id.refresh_search)
    SmartRefreshLayout mRefreshSearch;

    /**
     * getHeaderView inflates this header and its child views, and it is attached above the
     * hot-search rows in mRvRecommend.
     */
    private View mRecommendHeader;

    /**
     * Holds one tag per saved history name, and tag positions index into mHistorySearchLists.
     */
    private TagFlowLayout mFlowLayout;

    /**
     * Wraps the history tags and is set to GONE whenever no history is stored or the user clears
     * it.
     */
    private LinearLayout mHistoryLayout;

    private ImageView mHistoryClear;

    /**
     * Eye icon whose drawable shows the "showOrHideHot" state: search_un_see when hidden,
     * search_see after it is turned back on.
     */
    private ImageView mHotClear;

    private SearchKeyListAdapter mSearchAdapter;

    private RecommendSearchAdapter mRecommendAdapter;

    private RecommendSearchBean recommendSearchBean;

    private SearchListBean searchListBean;

    /**
     * getPopularSearch replaces this reference with the parsed list, so later clear() calls act on
     * whatever list the adapter currently holds.
     */
    private List<RecommendSearchBean.DataBean> mRecommendList = new ArrayList<>();

    /**
     * Names saved by the search action, newest first. Tag clicks read names from this list by
     * position.
     */
    private List<HistorySaveBean> mHistorySearchLists = new ArrayList<>();

    /**
     * Nothing in this class changes currentPage or limit, so every match request asks for page 1
     * with 10 rows.
     */
    private int currentPage = 1;

    private int limit = 10;

    /**
     * Filled from the launching intent and shown as the hint, which the search action sends when
     * the box is blank.
     */
    private String keyWord = "";

    /**
     * Backing list for the match adapter. It is cleared before every request, so no stale rows
     * stay visible while one is in flight.
     */
    private List<SearchListBean.DataBean.ListBean> mSearchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Both gestures are off, so the match list never pages past the first response.
        mRefreshSearch.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefreshSearch.setEnableLoadMore(false);//是否启用加载更多功能
        Intent intent = getIntent();
        // The caller's keyword becomes the placeholder that a blank search falls back to.
        keyWord = intent.getStringExtra("keyWord");
        LogUtils.d("keyWord == " + keyWord);
        mEtSearch.setHint(keyWord);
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
            }
        });
        // initData registers listeners that use mSearchAdapter and header views. Those are created
        // by initAdapter on the next line, and the listeners fire only on later user input.
        initData();
        initAdapter();
        // An empty preference (first use) or "show" fetches hot searches. "hide" skips the request
        // and only sets the crossed-eye icon, leaving the hot-search rows empty.
        String hide = SharePrefUtil.getString(this, "showOrHideHot", "");
        if (TextUtils.isEmpty(hide)) {
            getPopularSearch();
        } else {
            if ("hide".equals(hide)) {
                mHotClear.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.search_un_see));
            } else if ("show".equals(hide)) {
                getPopularSearch();
            }
        }
    }

    /**
     * Setting empty text triggers onTextChanged, which switches back to the recommendation panel
     * and hides this button.
     */
    @OnClick({
            R.id.iv_clear_content
    })
    public void onViewClicked() {
        mEtSearch.setText("");
    }

    /**
     * Sets up two lists: hot searches with the history header on top, and keyword matches that
     * open detail screens on click.
     */
    private void initAdapter() {
        mRvRecommend.setLayoutManager(new LinearLayoutManager(this));
        mRecommendAdapter = new RecommendSearchAdapter(mRecommendList);
        mRecommendAdapter.setEnableLoadMore(false);
        // getHeaderView also wires the history-clear, hot-toggle and tag-click listeners, because
        // it calls clearAndHotSeeListener.
        View headerView = getHeaderView();
        mRecommendAdapter.addHeaderView(headerView);
        mRvRecommend.setAdapter(mRecommendAdapter);

        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new SearchKeyListAdapter(mSearchList);
        mSearchAdapter.setEnableLoadMore(false);
        mRvSearch.setAdapter(mSearchAdapter);
        // The item's hrefs string picks the detail screen. Items with empty hrefs, or an unmatched
        // first segment, do nothing on click.
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // hrefs is split on commas. The first segment chooses the module, and for
                // travel-mall and scenic-spot items the second segment chooses the screen, e.g.
                // "HomeTravelMall,HomeTicket" opens ScenicSpotDetailActivityV2 and any other
                // second segment opens OneDayTripDetailsActivityV2.
                if (!CommonUtils.isEmpty(mSearchList.get(position).getHrefs())) {
                    String[] split = mSearchList.get(position).getHrefs().split(",");
                    switch (split[0]) {
                        case "HomeTravelMall":
                            Bundle bundle = new Bundle();
                            bundle.putString("travelMallId", mSearchList.get(position).getId());
                            bundle.putString("hrefs", mSearchList.get(position).getHrefs());
                            // Reads the second segment, so this branch depends on hrefs having at
                            // least two parts.
                            if (split[1].equals("HomeTicket")) {
                                gotoActivity(ScenicSpotDetailActivityV2.class, bundle, false);
                            } else {
                                gotoActivity(OneDayTripDetailsActivityV2.class, bundle, false);
                            }
                            break;
                        // Information items forward the item, city and module-type ids together
                        // with the full hrefs string.
                        case "HomeAdvisory":
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("infoId", mSearchList.get(position).getId());
                            bundle1.putString("cityId", mSearchList.get(position).getCityId());
                            bundle1.putString("moduleTypeId", mSearchList.get(position).getModuleTypeId());
                            bundle1.putString("hrefs", mSearchList.get(position).getHrefs());
                            gotoActivity(InformationDetailsActivity.class, bundle1, false);
                            break;
                        case "HomeScenicSpot":
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("id", mSearchList.get(position).getId());
                            bundle2.putString("hrefs", mSearchList.get(position).getHrefs());
                            // "HomeAttractions" opens PlayDetailsActivity. Any other second
                            // segment goes to FoodDetailsActivity with that segment as an extra
                            // "href", e.g. "HomeScenicSpot,Abc" passes href "Abc".
                            if (split[1].equals("HomeAttractions")) {
                                gotoActivity(PlayDetailsActivity.class, bundle2, false);
                            } else {
                                bundle2.putString("href", split[1]);
                                gotoActivity(FoodDetailsActivity.class, bundle2, false);
                            }
                            break;
                        // City items are keyed by city id and name rather than by the item's own
                        // id.
                        case "City":
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("cityId", mSearchList.get(position).getCityId());
                            bundle3.putString("cityName", mSearchList.get(position).getCityName());
                            bundle3.putString("hrefs", mSearchList.get(position).getHrefs());
                            gotoActivity(CityDetailActivity.class, bundle3, false);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Binds the input box: live matching on every text change, and history saving plus navigation
     * on the keyboard search action.
     */
    private void initData() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows the recommendation panel and hides the clear button. Non-empty
                // text shows the match panel and requests matches for the full current string,
                // once per change.
                if (TextUtil.isEmpty(s.toString())) {
                    hideSearchList();
                    showRecommend();
                    mIvClearContent.setVisibility(View.GONE);
                    mSearchList.clear();
                    mSearchAdapter.setNewData(mSearchList);
                } else {
                    hideRecommend();
                    showSearchList();
                    mIvClearContent.setVisibility(View.VISIBLE);
                    mSearchList.clear();
                    mSearchAdapter.setNewData(mSearchList);
                    getSearchList(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returns true). Other editor actions return
                // false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or whitespace-only entry searches the hint text and leaves the saved
                    // history unchanged.
                    if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                        intent.putExtra("searchText", mEtSearch.getHint().toString());
                        startActivity(intent);
                    } else {
                        // Hides the keyboard and empties the match list before leaving for the
                        // result screen.
                        CommonUtils.hideSoftInputFromWindow(SearchActivity.this);
                        mSearchList.clear();
                        mSearchAdapter.setNewData(mSearchList);
                        if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                            // History is reloaded from storage so that entries saved by other
                            // screens are kept. The new name is inserted at index 0, so the newest
                            // comes first. With five stored, the sixth makes size 6 and subList(0,
                            // 5) drops the oldest.
                            mHistorySearchLists = HawkUtil.getInstance().getHistorySaveBean();
                            if (CommonUtils.isEmpty(mHistorySearchLists)) {
                                mHistorySearchLists = new ArrayList<>();
                                HistorySaveBean historySaveBean = new HistorySaveBean();
                                historySaveBean.setType("customer");
                                historySaveBean.setName(mEtSearch.getText().toString().trim());
                                mHistorySearchLists.add(0, historySaveBean);
                                if (mHistorySearchLists.size() > 5) {
                                    mHistorySearchLists = mHistorySearchLists.subList(0, 5);
                                }
                                HawkUtil.getInstance().setSearchHistory(mHistorySearchLists);
                            } else {
                                HistorySaveBean historySaveBean = new HistorySaveBean();
                                historySaveBean.setType("customer");
                                historySaveBean.setName(mEtSearch.getText().toString().trim());
                                mHistorySearchLists.add(0, historySaveBean);
                                if (mHistorySearchLists.size() > 5) {
                                    mHistorySearchLists = mHistorySearchLists.subList(0, 5);
                                }
                                HawkUtil.getInstance().setSearchHistory(mHistorySearchLists);
                            }
                        }
                        // Removes later duplicates by name, keeping the earliest (newest) one. j
                        // runs downward so a removal never shifts an index still to be checked,
                        // e.g. [a, b, a] becomes [a, b]. This runs after the save, so only the
                        // in-memory list and the tags are deduplicated here.
                        if (!CommonUtils.isEmpty(mHistorySearchLists)) {
                            for (int i = 0; i < mHistorySearchLists.size(); i++) {
                                for (int j = mHistorySearchLists.size() - 1; j > i; j--) {
                                    if (mHistorySearchLists.get(i).getName().equals(mHistorySearchLists.get(j).getName())) {
                                        mHistorySearchLists.remove(j);
                                    }
                                }
                            }
                            // A fresh TagAdapter over the updated list makes tag positions match
                            // mHistorySearchLists for the tag-click listener.
                            mHistoryLayout.setVisibility(View.VISIBLE);
                            //这里给Flowlayout设置适配器即可
                            mFlowLayout.setAdapter(new TagAdapter<HistorySaveBean>(mHistorySearchLists) {
                                @Override
                                public View getView(FlowLayout parent, int position, HistorySaveBean s) {
                                    TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_recommend_tv,
                                            mFlowLayout, false);
                                    tv.setText(s.getName());
                                    return tv;
                                }
                            });
                        }
                        // Inside this branch the trimmed text is non-empty. The typed text is sent
                        // untrimmed, while history stores the trimmed form.
                        if (CommonUtils.isEmpty(mEtSearch.getText().toString())) {
                            Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                            intent.putExtra("searchText", mEtSearch.getHint().toString());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                            intent.putExtra("searchText", mEtSearch.getText().toString());
                            startActivity(intent);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Inflates the header against the RecyclerView's parent for layout params without attaching
     * it, because addHeaderView attaches it. The four lookups must come before
     * clearAndHotSeeListener, which uses all of them.
     */
    private View getHeaderView() {
        mRecommendHeader = (getLayoutInflater().inflate(R.layout.header_recommend, (ViewGroup) mRvRecommend.getParent(), false));
        mFlowLayout = mRecommendHeader.findViewById(R.id.id_flowlayout);
        mHistoryLayout = mRecommendHeader.findViewById(R.id.layout_historyLayout);
        mHistoryClear = mRecommendHeader.findViewById(R.id.iv_clearHistory);
        mHotClear = mRecommendHeader.findViewById(R.id.iv_see);
        clearAndHotSeeListener();
        return mRecommendHeader;
    }

    /**
     * 获取首页搜索列表
     *
     * @param keyword 关键字
     */
    public void getSearchList(final String keyword) {
        // Sends a GET with the current keyword, empty cityId and href, and page/size from the
        // fields. It adds the selected-language header and a bearer token from preferences, which
        // is just "Bearer " when no token is stored.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/DaHanConfig/Search/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", "")
                .params("href", "")
                .params("keyword", keyword)
                .params("page", String.valueOf(currentPage)) //当前页码
                .params("size", String.valueOf(limit)) //每页显示个数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("首页搜索列表  = " + response.body());
                        // Drops responses that arrive after the text has changed. For example,
                        // typing "se" then "seo" sends two requests, and if the "se" reply lands
                        // last it is ignored because the box holds "seo".
                        if (!keyword.equals(mEtSearch.getText().toString())) {
                            return;
                        }
                        try {
                            // Parse failures are caught and printed, leaving the list as it was
                            // cleared on the text change.
                            searchListBean = JSON.parseObject(response.body(), SearchListBean.class);
                            mRefreshSearch.finishRefresh();//刷新完成
                            mRefreshSearch.finishLoadMore();//加载更多完成
                            // A 200 code replaces the list with the response rows. Any other code
                            // leaves it empty. Both paths mark loading as finished with no more
                            // data.
                            if (200 == searchListBean.getCode()) {
                                mSearchList.clear();
                                mSearchList.addAll(searchListBean.getData().getList());
                                mSearchAdapter.setNewData(mSearchList);
                                mRefreshSearch.finishLoadMoreWithNoMoreData();// 完成加载并标记没有更多数据
                            } else {
                                mRefreshSearch.finishLoadMoreWithNoMoreData();// 完成加载并标记没有更多数据
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("首页搜索列表失败 = " + response.body());
                    }
                });
    }

    /**
     * Fetches hot searches with the same language and token headers and, on a 200 code, hands the
     * parsed list to the recommend adapter as its new data.
     */
    public void getPopularSearch() {
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/ScenicSpot/popularSearch")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("首页搜索--热门推荐  = " + response.body());
                        try {
                            recommendSearchBean = JSON.parseObject(response.body(), RecommendSearchBean.class);
                            if (recommendSearchBean.getCode() == 200) {
                                mRecommendList.clear();
                                // mRecommendList now points at the parsed list, so the clear()
                                // above only emptied the previous one.
                                mRecommendList = recommendSearchBean.getData();
                                mRecommendAdapter.setNewData(mRecommendList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("首页搜索列表失败 = " + response.body());
                    }
                });
    }

    /**
     * Wires the header: history clearing, the hot-search visibility toggle, the initial history
     * tags from storage, and tag clicks that open a search for that name.
     */
    private void clearAndHotSeeListener() {
        mHistoryClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties both the in-memory list and the stored history, then hides the section
                // until the next search action rebuilds it.
                mHistorySearchLists.clear();
                HawkUtil.getInstance().setSearchHistory(mHistorySearchLists);
                mHistoryLayout.setVisibility(View.GONE);
            }
        });
        mHotClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the preference. Empty or "show" becomes "hide", which empties the hot
                // rows and sets the crossed icon. "hide" becomes "show", which sets the open icon
                // and refetches. On first use, the first tap therefore hides.
                String hide = SharePrefUtil.getString(SearchActivity.this, "showOrHideHot", "");
                if (TextUtils.isEmpty(hide)) {
                    mRecommendList.clear();
                    mRecommendAdapter.setNewData(mRecommendList);
                    SharePrefUtil.saveString(SearchActivity.this, "showOrHideHot", "hide");
                    mHotClear.setImageDrawable(ContextCompat.getDrawable(SearchActivity.this, R.drawable.search_un_see));
                } else {
                    if ("hide".equals(hide)) {
                        SharePrefUtil.saveString(SearchActivity.this, "showOrHideHot", "show");
                        mHotClear.setImageDrawable(ContextCompat.getDrawable(SearchActivity.this, R.drawable.search_see));
                        getPopularSearch();
                    } else if ("show".equals(hide)) {
                        mRecommendList.clear();
                        mRecommendAdapter.setNewData(mRecommendList);
                        SharePrefUtil.saveString(SearchActivity.this, "showOrHideHot", "hide");
                        mHotClear.setImageDrawable(ContextCompat.getDrawable(SearchActivity.this, R.drawable.search_un_see));
                    }
                }
            }
        });
        // The history section is hidden when nothing is stored.
        mHistorySearchLists = HawkUtil.getInstance().getHistorySaveBean();
        // A stored empty or missing list hides the section. Otherwise duplicates are removed the
        // same way as in the search action before the tags are built.
        if (CommonUtils.isEmpty(mHistorySearchLists)) {
            mHistoryLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < mHistorySearchLists.size(); i++) {
                for (int j = mHistorySearchLists.size() - 1; j > i; j--) {
                    if (mHistorySearchLists.get(i).getName().equals(mHistorySearchLists.get(j).getName())) {
                        mHistorySearchLists.remove(j);
                    }
                }
            }
            mHistoryLayout.setVisibility(View.VISIBLE);
            //这里给Flowlayout设置适配器即可
            mFlowLayout.setAdapter(new TagAdapter<HistorySaveBean>(mHistorySearchLists) {
                @Override
                public View getView(FlowLayout parent, int position, HistorySaveBean s) {
                    TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_recommend_tv,
                            mFlowLayout, false);
                    tv.setText(s.getName());
                    return tv;
                }
            });
        }
        // position indexes mHistorySearchLists, which is the list the current TagAdapter was built
        // from. Returning false leaves the click unconsumed.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                intent.putExtra("searchText", mHistorySearchLists.get(position).getName());
                startActivity(intent);
                return false;
            }
        });
    }

    /**
     * onTextChanged calls these in pairs, so one panel is visible and the other is gone after each
     * change.
     */
    private void showRecommend() {
        mLayoutRecommend.setVisibility(View.VISIBLE);
    }

    private void showSearchList() {
        mLayoutSearchList.setVisibility(View.VISIBLE);
    }

    private void hideRecommend() {
        mLayoutRecommend.setVisibility(View.GONE);
    }

    private void hideSearchList() {
        mLayoutSearchList.setVisibility(View.GONE);
    }
}
