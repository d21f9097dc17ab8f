/*
 * Runs the mall search screen: each edit of the search box fires a keyword request whose results
 * fill a suggestion list, and the keyboard's search action opens the results screen. The search
 * action also records the keyword in a saved history of at most five entries, shown as tappable
 * tags. Text edits, the clear icon and onResume all empty mSearchList and the adapter, and a late
 * reply is dropped unless its keyword still equals the box's text. History is read from and
 * written to HawkUtil, and tag taps index into mHistorySearchLists, so the tags and that list must
 * stay in step. Tapping a suggestion picks a detail screen from the second comma-separated field
 * of the item's hrefs.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.search.SearchKeyListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.search.HistorySaveBean;
import com.galrovo.koreantourism.bean.search.SearchListBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.HawkUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.widget.flowlayout.FlowLayout;
import com.galrovo.koreantourism.widget.flowlayout.TagAdapter;
import com.galrovo.koreantourism.widget.flowlayout.TagFlowLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MallSearchActivity extends BaseActivity {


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
    @BindView(R.id.iv_clearHistory)
    ImageView mHistoryClear;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.layout_historyLayout)
    LinearLayout mHistoryLayout;
    private SearchKeyListAdapter mSearchAdapter;
    /**
     * Backs mSearchAdapter. onSuccess swaps in the list from the response, and item clicks read
     * positions from whatever list this field holds, which is the one last given to the adapter.
     */
    private List<SearchListBean.DataBean.ListBean> mSearchList = new ArrayList<>();
    /**
     * Holds the last parsed response; it is only read inside onSuccess.
     */
    private SearchListBean searchListBean;
    /**
     * Page and size are sent with every request and neither changes in this class, so only the
     * first 10 matches are ever asked for.
     */
    private int currentPage = 1;
    private int limit = 10;
    /**
     * In-memory copy of the saved history, newest first when built by the search action; the tag
     * adapter and tag clicks both index into it.
     */
    private List<HistorySaveBean> mHistorySearchLists = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search);
        ButterKnife.bind(this);
        // The left title-bar button closes the screen; title and right clicks do nothing.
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
        // initData registers listeners that use mSearchAdapter, which initAdapter creates. That
        // order works because initData changes no text, and the adapter exists before onResume
        // runs.
        initData();
        initAdapter();
    }

    /**
     * 每次都在onResume的时候都清空编辑
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Empties the suggestions and the box on every return, so coming back from the results
        // screen shows an empty box with no suggestions.
        mSearchList.clear();
        mSearchAdapter.notifyDataSetChanged();
        mEtSearch.setText("");
    }

    @OnClick(R.id.iv_clear_content)
    public void onViewClicked() {
        mEtSearch.setText("");
        mSearchList.clear();
        mSearchAdapter.setNewData(mSearchList);
    }

    private void initData() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtil.isEmpty(s.toString())) {
                    mIvClearContent.setVisibility(View.GONE);
                    mSearchList.clear();
                    mSearchAdapter.setNewData(mSearchList);
                    mSearchAdapter.notifyDataSetChanged();
                } else {
                    mIvClearContent.setVisibility(View.VISIBLE);
                    mSearchList.clear();
                    mSearchAdapter.notifyDataSetChanged();
                    // Earlier requests are not cancelled here; onSuccess drops any reply whose
                    // keyword no longer matches the box.
                    getSearchList(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mHistoryClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Persists the emptied list, then hides the whole history section.
                mHistorySearchLists.clear();
                HawkUtil.getInstance().setMallSearchHistory(mHistorySearchLists);
                mHistoryLayout.setVisibility(View.GONE);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoftInputFromWindow(MallSearchActivity.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("jumpType", "search");
                    bundle.putString("keyword", mEtSearch.getText().toString().trim());
                    bundle.putString("href", "All");
                    // The results screen opens with the trimmed keyword even when it is empty;
                    // only a non-empty keyword is added to history below.
                    gotoActivity(MallSearchResultActivity.class, bundle, false);

                    if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                        // Reloads saved history so the update starts from stored state rather than
                        // the in-memory copy.
                        mHistorySearchLists = HawkUtil.getInstance().getMallHistorySaveBean();
                        // With no saved history the keyword becomes the only entry, so the size
                        // check here never trims.
                        if (CommonUtils.isEmpty(mHistorySearchLists)) {
                            mHistorySearchLists = new ArrayList<>();
                            HistorySaveBean historySearchSaveBean = new HistorySaveBean();
                            historySearchSaveBean.setType("customer");
                            historySearchSaveBean.setName(mEtSearch.getText().toString().trim());
                            mHistorySearchLists.add(0, historySearchSaveBean);
                            if (mHistorySearchLists.size() > 5) {
                                mHistorySearchLists = mHistorySearchLists.subList(0, 5);
                            }
                            HawkUtil.getInstance().setMallSearchHistory(mHistorySearchLists);
                        } else {
                            // Walks backward so removals don't shift indices still to be visited,
                            // and drops every entry equal to the keyword before it is reinserted
                            // at the front. With history [a,b,c,d,e], keyword f gives
                            // [f,a,b,c,d,e], which is cut to [f,a,b,c,d]; keyword c gives
                            // [c,a,b,d,e] and nothing is cut.
                            for (int i = mHistorySearchLists.size() - 1; i >= 0; i--) {
                                if (mEtSearch.getText().toString().trim().equals(mHistorySearchLists.get(i).getName())) {
                                    mHistorySearchLists.remove(i);
                                }
                            }
                            HistorySaveBean historySearchSaveBean = new HistorySaveBean();
                            historySearchSaveBean.setType("customer");
                            historySearchSaveBean.setName(mEtSearch.getText().toString().trim());
                            mHistorySearchLists.add(0, historySearchSaveBean);
                            if (mHistorySearchLists.size() > 5) {
                                mHistorySearchLists = mHistorySearchLists.subList(0, 5);
                            }
                            HawkUtil.getInstance().setMallSearchHistory(mHistorySearchLists);
                        }
                    }


                    // Removes later duplicates by name and keeps the first occurrence: for each i,
                    // j scans down from the end to i+1, so [x,y,x] becomes [x,y]. It runs after
                    // the save call, on the list the tags are built from.
                    for (int i = 0; i < mHistorySearchLists.size(); i++) {
                        for (int j = mHistorySearchLists.size() - 1; j > i; j--) {
                            if (mHistorySearchLists.get(i).getName().equals(mHistorySearchLists.get(j).getName())) {
                                mHistorySearchLists.remove(j);
                            }
                        }
                    }
                    mHistoryLayout.setVisibility(View.VISIBLE);
                    // Rebuilds the tags from the current list; each tag inflates item_recommend_tv
                    // into the flow layout and shows the entry's name.
                    mFlowLayout.setAdapter(new TagAdapter<HistorySaveBean>(mHistorySearchLists) {
                        @Override
                        public View getView(FlowLayout parent, int position, HistorySaveBean bean) {
                            TextView tv = (TextView) LayoutInflater.from(MallSearchActivity.this).inflate(R.layout.item_recommend_tv, mFlowLayout, false);
                            tv.setText(bean.getName());
                            return tv;
                        }
                    });
                    // Consumes the search action.
                    return true;
                }
                return false;
            }
        });
        // Sets up the first history display: the section is hidden when nothing is saved;
        // otherwise duplicates are dropped as after a search and the tags are built.
        mHistorySearchLists = HawkUtil.getInstance().getMallHistorySaveBean();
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
            mFlowLayout.setAdapter(new TagAdapter<HistorySaveBean>(mHistorySearchLists) {
                @Override
                public View getView(FlowLayout parent, int position, HistorySaveBean bean) {
                    TextView tv = (TextView) LayoutInflater.from(MallSearchActivity.this).inflate(R.layout.item_recommend_tv, mFlowLayout, false);
                    tv.setText(bean.getName());
                    return tv;
                }
            });
        }
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Opens the results screen with the tapped entry's name. Position indexes
                // mHistorySearchLists, the list the current tag adapter was built from; returning
                // false leaves the tag click unconsumed.
                Intent intent = new Intent(MallSearchActivity.this, MallSearchResultActivity.class);
                intent.putExtra("jumpType", "search");
                intent.putExtra("keyword", mHistorySearchLists.get(position).getName());
                intent.putExtra("href", "All");
                startActivity(intent);
                return false;
            }
        });
    }

    private void initAdapter() {
        mRvRecommend.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new SearchKeyListAdapter(mSearchList);
        // Load-more is disabled, matching the single fixed page requested.
        mSearchAdapter.setEnableLoadMore(false);
        mRvRecommend.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // hrefs is comma-separated and its second field picks the screen: a second field
                // of HomeTicket opens the scenic-spot page, HomeTourism the group trip and
                // HomeDayTrip the one-day trip, while any other value opens nothing. The full
                // hrefs and the item id go along in the bundle.
                String hrefs = mSearchList.get(position).getHrefs();
                String[] split = hrefs.split(",");
                Bundle bundle = new Bundle();
                bundle.putString("hrefs", mSearchList.get(position).getHrefs());
                bundle.putString("travelMallId", mSearchList.get(position).getId());
                switch (split[1]) {
                    case "HomeTicket":
                        gotoActivity(ScenicSpotDetailActivityV2.class, bundle, false);
                        break;
                    case "HomeTourism":
                        gotoActivity(GroupTripDetailsActivityV2.class, bundle, false);
                        break;
                    case "HomeDayTrip":
                        gotoActivity(OneDayTripDetailsActivityV2.class, bundle, false);
                        break;
                }
            }
        });

    }


    public void getSearchList(final String keyword) {
        // Each request sends the selected language and a bearer token from stored prefs, which
        // defaults to an empty token. It also sends an empty cityId and the fixed href
        // HomeTravelMall.
        OkGo.<String>get("https://www.tour-shop.example/DaHanApi/DaHanConfig/Search/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("cityId", "")
                .params("href", "HomeTravelMall")
                .params("keyword", keyword)
                .params("page", String.valueOf(currentPage))
                .params("size", String.valueOf(limit))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("首页搜索列表  = " + response.body());
                        // Drops stale replies: keyword is the untrimmed text at request time, so
                        // whatever order replies arrive in, only the reply for the text now in the
                        // box is shown.
                        if (!keyword.equals(mEtSearch.getText().toString())) {
                            return;
                        }
                        try {
                            searchListBean = JSON.parseObject(response.body(), SearchListBean.class);
                            // Only code 200 updates the screen: the response's list replaces
                            // mSearchList, the list is shown and history is hidden. Other codes
                            // and parse failures leave the screen as it is.
                            if (200 == searchListBean.getCode()) {
                                mRvRecommend.setVisibility(View.VISIBLE);
                                mSearchList.clear();
                                mSearchList = searchListBean.getData().getList();
                                mSearchAdapter.setNewData(mSearchList);
                                mSearchAdapter.notifyDataSetChanged();
                                mHistoryLayout.setVisibility(View.GONE);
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


}
