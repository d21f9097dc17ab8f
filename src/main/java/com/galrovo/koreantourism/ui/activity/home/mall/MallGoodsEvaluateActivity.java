/*
 * Shows a paged list of user evaluations for one mall product, whose ids arrive as the intent
 * extras "hrefs" and "travelMallId". onCreate binds the views, wires the pull-to-refresh and
 * load-more listeners and sets up the adapter over mList, then calls autoRefresh, which fires the
 * refresh listener to request page 1. Each request sends currentPage and pageSize. A first page
 * replaces mList, and later pages are appended through the adapter. The refresh layout is told
 * when no more data remains. A row's translate button swaps that row between its current and old
 * text, and mOldShownList records which rows show the old text.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.mall.MallGoodsEvaluateAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.mall.MallGoodsEvaluateBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情-评价
 */
public class MallGoodsEvaluateActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_my_discuss)
    RecyclerView mRvMyDiscuss;
    @BindView(R.id.refresh_my_discuss)
    SmartRefreshLayout mRefreshMyDiscuss;

    /**
     * Both ids are read once in onCreate and sent unchanged as query parameters on every page
     * request.
     */
    private String hrefs;
    private String travelMallId;//商品id

    private MallGoodsEvaluateAdapter mMallGoodsEvaluateAdapter;
    /**
     * Recomputed on each translate click from mOldShownList, so it only reflects the row clicked
     * last.
     */
    private boolean childClickFlag = true;
    /**
     * Rows currently showing their old content and reply; membership is decided by List.contains,
     * so by the bean's equals.
     */
    private final List<MallGoodsEvaluateBean.DataBean.RecordsBean> mOldShownList = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter; first-page responses clear and refill it in
     * place.
     */
    private List<MallGoodsEvaluateBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * The page number starts at 1. A refresh resets it to 1, load-more increments it before the
     * request, and onError rolls it back.
     */
    private int currentPage = 1;
    /**
     * Also the threshold for spotting the last page: a response with fewer than 10 records ends
     * loading more.
     */
    private int pageSize = 10;
    private MallGoodsEvaluateBean mMallGoodsEvaluateBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the three annotated views
        // in it.
        setContentView(R.layout.activity_goods_discuss);
        ButterKnife.bind(this);

        hrefs = getIntent().getStringExtra("hrefs");
        travelMallId = getIntent().getStringExtra("travelMallId");

        mTitleBar.setTitle(getResources().getText(R.string.evaluate));
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

        initFresh();
        initAdapter();

        // Fires the refresh listener, which loads the first page; initFresh and initAdapter must
        // run before this so the listener and adapter exist.
        mRefreshMyDiscuss.autoRefresh();
    }

    private void initFresh() {
        mRefreshMyDiscuss.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page, so the response handler replaces
                // the list instead of appending.
                currentPage = 1;
                getAppraiseList();
            }
        });
        mRefreshMyDiscuss.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request so getAppraiseList sends the next page number;
                // onError undoes this step if the request fails.
                currentPage += 1;
                getAppraiseList();
            }
        });
    }

    private void initAdapter() {
        mRvMyDiscuss.setLayoutManager(new LinearLayoutManager(this));
        mMallGoodsEvaluateAdapter = new MallGoodsEvaluateAdapter(mList);
        mRvMyDiscuss.setAdapter(mMallGoodsEvaluateAdapter);
        mMallGoodsEvaluateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // All three views are looked up inside the clicked row, and only the translate button
            // id is handled by the switch.
            TextView tv_translate = (TextView) adapter.getViewByPosition(mRvMyDiscuss, position, R.id.tv_translate);//内层点击按钮
            TextView tv_toka_reply_content = (TextView) adapter.getViewByPosition(mRvMyDiscuss, position, R.id.tv_toka_reply_content);//回复内容
            ExpandableTextView ep_content = (ExpandableTextView) adapter.getViewByPosition(mRvMyDiscuss, position, R.id.ep_content);//内部文本
            switch (view.getId()) {
                case R.id.tv_translate:
                    mList.get(position).setIsExpanded(false);
                    String content = "";
                    String reply = "";
                    //修改显示
                    childClickFlag = !mOldShownList.contains(mList.get(position));
                    if (childClickFlag) {
                        content = mList.get(position).getOldContent();
                        reply = mList.get(position).getOldReply();
                        tv_translate.setText(getResources().getString(R.string.translate_evaluation_language));
                    } else {
                        content = mList.get(position).getContent();
                        reply = mList.get(position).getReply();
                        tv_translate.setText(getResources().getString(R.string.translate_evaluation_language2));
                    }
                    // When the flag is true, a click shows the old content and reply with the
                    // translate_evaluation_language label. The next click shows the current text
                    // with translate_evaluation_language2. The state is kept per row.
                    if (childClickFlag) mOldShownList.add(mList.get(position));
                    else mOldShownList.remove(mList.get(position));

                    // The chosen texts are written straight into the row's views without rebinding
                    // the item.
                    ep_content.setContent(content);
                    tv_toka_reply_content.setText(reply);
                    mList.get(position).setIsExpanded(!mList.get(position).getIsExpanded());
                    break;
            }
        });
    }

    /**
     * 用户评价列表
     */
    private void getAppraiseList() {
        // The request is tagged with the activity, so it can be cancelled by that tag. It sends
        // the selected language and a bearer token from shared preferences, which defaults to an
        // empty string.
        OkGo.<String>get("https://www.travel-host.example/DaHanApi/Appraise/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("hrefs", hrefs)
                .params("page", currentPage)
                .params("size", pageSize)
                .params("travelMallId", travelMallId)
                .execute(new StringCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("用户评价列表 == " + response.body());
                        try {
                            // A malformed body or missing data throws into the catch below, which
                            // still stops both indicators.
                            mMallGoodsEvaluateBean = JSON.parseObject(response.body(), MallGoodsEvaluateBean.class);
                            // Both indicators stop before the code is checked, so a non-200
                            // response leaves the list unchanged with no spinner running.
                            mRefreshMyDiscuss.finishRefresh();
                            mRefreshMyDiscuss.finishLoadMore();

                            if (mMallGoodsEvaluateBean.getCode() == 200) {

                                if (currentPage == 1) {

                                    // An empty first page clears the list and shows the shared
                                    // empty view.
                                    if (mMallGoodsEvaluateBean.getData().getRecords().size() == 0) {
                                        mList.clear();
                                        mMallGoodsEvaluateAdapter.setNewData(mList);
                                        mMallGoodsEvaluateAdapter.setEmptyView(ToolUtil.getEmptyView(MallGoodsEvaluateActivity.this, mRvMyDiscuss));

                                    } else if (mMallGoodsEvaluateBean.getData().getRecords().size() < pageSize) {

                                        // A short first page, such as 7 of 10 records, is the
                                        // whole result, so load-more is closed at once.
                                        mList.clear();
                                        mList.addAll(mMallGoodsEvaluateBean.getData().getRecords());
                                        mMallGoodsEvaluateAdapter.setNewData(mList);
                                        mRefreshMyDiscuss.finishLoadMoreWithNoMoreData();
                                    } else {
                                        //有数据-更新数据
                                        mList.clear();
                                        mList.addAll(mMallGoodsEvaluateBean.getData().getRecords());
                                        mMallGoodsEvaluateAdapter.setNewData(mList);
                                    }

                                } else {
                                    // Later pages are appended. For example, a page 2 with 10
                                    // records keeps load-more open, while one with 4 records
                                    // appends them and closes it.
                                    if (mMallGoodsEvaluateBean.getData().getRecords().size() > 0) {

                                        if (mMallGoodsEvaluateBean.getData().getRecords().size() < pageSize) {

                                            mMallGoodsEvaluateAdapter.addData(mMallGoodsEvaluateBean.getData().getRecords());
                                            mRefreshMyDiscuss.finishLoadMoreWithNoMoreData();
                                        } else {

                                            mMallGoodsEvaluateAdapter.addData(mMallGoodsEvaluateBean.getData().getRecords());
                                            mMallGoodsEvaluateAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        //没有更多数据
                                        mRefreshMyDiscuss.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged, and currentPage keeps the value that
                            // was sent.
                            mRefreshMyDiscuss.finishRefresh();
                            mRefreshMyDiscuss.finishLoadMore();
                            LogUtils.e(e);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("一日游订单详情 = " + response.body());
                        // Restores the number advanced by onLoadMore so the next load-more asks
                        // for the same page again; a failed page 3 request sets it back to 2, and
                        // page 1 never drops below 1.
                        if (currentPage > 1) currentPage -= 1;
                        mRefreshMyDiscuss.finishRefresh();
                        mRefreshMyDiscuss.finishLoadMore();
                    }
                });
    }

}
