/*
 * Lists product reviews page by page in a RecyclerView inside a SmartRefreshLayout, for the user
 * id held in shared preferences. Pull-to-refresh resets currentPage to 1 and load-more raises it,
 * and both then call getMyAppraiseList. That method sends the page, the page size, the user id,
 * the language and a bearer token through OkGo. The response is parsed with fastjson. Page 1
 * replaces mList, later pages are appended, and a page shorter than size marks the end of data.
 * When a later page fails through an error, a code other than 200 or an exception, currentPage
 * steps back, so the next load-more asks for that same page again.
 */
package com.galrovo.koreantourism.ui.activity.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.MyGoodsEvaluateAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.my.MyGoodsEvaluateBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsEvaluateActivity extends BaseActivity {
    private MyGoodsEvaluateBean mMyGoodsEvaluateBean;
    @BindView(R.id.rv_my_discuss)
    RecyclerView mRvMyDiscuss;
    @BindView(R.id.refresh_my_discuss)
    SmartRefreshLayout mRefreshMyDiscuss;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    private MyGoodsEvaluateAdapter mMyGoodsEvaluateAdapter;
    private List<MyGoodsEvaluateBean.DataBean.RecordsBean> mList = new ArrayList<>();
    /**
     * currentPage starts at 1. size is both the page size sent to the server and the threshold for
     * spotting the last page.
     */
    private int currentPage = 1;
    private int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_discuss);
        ButterKnife.bind(this);
        initFresh();
        initAdapter();
        // The first load runs after initAdapter, so results land in a list the adapter already
        // holds.
        getMyAppraiseList();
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
    }

    private void initFresh() {
        // Refresh always restarts from page 1, and the success branch for page 1 then replaces the
        // list.
        mRefreshMyDiscuss.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getMyAppraiseList();
        });
        mRefreshMyDiscuss.setOnLoadMoreListener(refreshLayout -> {
            // The page number is raised before the request. The failure paths below lower it
            // again, so a failed load-more does not skip a page.
            currentPage++;
            getMyAppraiseList();
        });
    }

    private void initAdapter() {
        mRvMyDiscuss.setLayoutManager(new LinearLayoutManager(this));
        mMyGoodsEvaluateAdapter = new MyGoodsEvaluateAdapter(mList);
        mRvMyDiscuss.setAdapter(mMyGoodsEvaluateAdapter);
        // A click on a child with id tv_translate marks that record as not expanded. Clicks on
        // other child views are ignored.
        mMyGoodsEvaluateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tv_translate:
                    mList.get(position).setIsExpanded(false);
                    break;
            }
        });
    }

    /**
     * 我的评论列表
     */
    private void getMyAppraiseList() {
        // The headers carry the selected language and the preference value stored under "token" as
        // a bearer token. The params carry currentPage, size and the stored userId.
        OkGo.<String>get("https://www.app-server.example/DaHanApi/Appraise/myAppraiseList")
                .tag(this)
                .headers("language",LocalManageUtil.getSelectLanguage(this))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(MyGoodsEvaluateActivity.this, "token", ""))
                .params("page", currentPage)
                .params("size", size)
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("用户评价列表 == " + response.body());
                        try {
                            mMyGoodsEvaluateBean = JSON.parseObject(response.body(), MyGoodsEvaluateBean.class);
                            // Both indicators are finished before the code is checked, so neither
                            // spinner is left running when the server answers with a code other
                            // than 200.
                            mRefreshMyDiscuss.finishRefresh();
                            mRefreshMyDiscuss.finishLoadMore();
                            if (mMyGoodsEvaluateBean.getCode() == 200) {
                                // On page 1, no records clears the list and shows the empty view.
                                // Fewer than size records, for example 7 of 10, replaces the list
                                // with those 7 and turns off further loading. A full page replaces
                                // the list and leaves load-more on.
                                if (currentPage == 1) {
                                    if (mMyGoodsEvaluateBean.getData().getRecords().size() == 0) {
                                        mList.clear();
                                        mMyGoodsEvaluateAdapter.setNewData(mList);
                                        mMyGoodsEvaluateAdapter.setEmptyView(ToolUtil.getEmptyView(MyGoodsEvaluateActivity.this, mRvMyDiscuss));
                                    } else {
                                        //获取数据的list大小，填充RecyclerList
                                        if (mMyGoodsEvaluateBean.getData().getRecords().size() < size) {
                                            mList.clear();
                                            mList.addAll(mMyGoodsEvaluateBean.getData().getRecords());
                                            mMyGoodsEvaluateAdapter.setNewData(mList);
                                            mRefreshMyDiscuss.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mList.clear();
                                            mList.addAll(mMyGoodsEvaluateBean.getData().getRecords());
                                            mMyGoodsEvaluateAdapter.setNewData(mList);
                                        }
                                    }
                                } else {
                                    // On later pages the records are appended and the adapter is
                                    // told to redraw. For example, page 3 returning 4 of 10 adds 4
                                    // rows and ends loading. An empty page only ends loading.
                                    if (mMyGoodsEvaluateBean.getData().getRecords().size() > 0) {
                                        if (mMyGoodsEvaluateBean.getData().getRecords().size() < size) {
                                            //填充RecyclerList
                                            mList.addAll(mMyGoodsEvaluateBean.getData().getRecords());
                                            mMyGoodsEvaluateAdapter.notifyDataSetChanged();
                                            mRefreshMyDiscuss.finishLoadMoreWithNoMoreData();
                                        } else {
                                            //填充RecyclerList
                                            mList.addAll(mMyGoodsEvaluateBean.getData().getRecords());
                                            mMyGoodsEvaluateAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        mRefreshMyDiscuss.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else if (currentPage > 1) {
                                currentPage--;
                            }
                        } catch (Exception e) {
                            mRefreshMyDiscuss.finishRefresh();
                            mRefreshMyDiscuss.finishLoadMore();
                            if (currentPage > 1) {
                                currentPage--;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request is logged, the indicators are finished and a later page
                        // number is stepped back; the list stays as it is.
                        LogUtils.d("一日游订单详情 = " + response.body());
                        mRefreshMyDiscuss.finishRefresh();
                        mRefreshMyDiscuss.finishLoadMore();
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });
    }
}
