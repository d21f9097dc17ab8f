/*
 * Shows a paged list of activity-center records fetched over HTTP, with pull-to-refresh and
 * load-more driven by a SmartRefreshLayout. onCreate binds the views, wires the title bar, builds
 * the adapter and the refresh listeners, then calls autoRefresh, which fires the refresh listener
 * and so the first request. Both listeners set currentPage and call getReviewList. Its callback
 * either replaces mList (page 1) or appends to the adapter (later pages), and tells the layout
 * whether more data may follow. The click handler reads the same mList by position.
 */
package com.galrovo.koreantourism.ui.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.ActivityCenterListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.ActivityCenterListBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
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
 * 活动中心列表
 */
public class ActivityCenterListActivity extends BaseActivity {
    @BindView(R.id.rv_passenger_info)
    RecyclerView mRvPassengerInfo;
    @BindView(R.id.smartrefresh_discuss_list)
    SmartRefreshLayout mSmartrefreshDiscussList;
    @BindView(R.id.tb_discuss_list)
    TitleBar mTbDiscussList;
    private ActivityCenterListBean mActivityCenterListBean;
    /**
     * Backing list handed to the adapter. Page-1 results clear and refill it, and later pages are
     * appended through the adapter.
     */
    private List<ActivityCenterListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private ActivityCenterListAdapter mActivityCenterListAdapter;
    /**
     * 1-based page number sent as the "page" parameter. Load-more increments it, refresh resets it
     * to 1, and a failed later page steps it back.
     */
    private int currentPage = 1;
    /**
     * Sent as "size" and also used to judge whether more pages may follow: a page shorter than
     * this ends load-more.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_list);
        ButterKnife.bind(this);

        mTbDiscussList.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title-bar button closes the screen with finish() and does not go
                // through onBackPressedSupport.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        initAdapter();

        initRefresh();
        // Must come after initRefresh, since autoRefresh fires the refresh listener that issues
        // the first page request.
        mSmartrefreshDiscussList.autoRefresh();
    }

    private void initAdapter() {
        mRvPassengerInfo.setLayoutManager(new LinearLayoutManager(this));
        mActivityCenterListAdapter = new ActivityCenterListAdapter(mList, mctx);
        // The adapter's own load-more is off, so paging is driven only by the SmartRefreshLayout
        // listeners.
        mActivityCenterListAdapter.setEnableLoadMore(false);
        mRvPassengerInfo.setAdapter(mActivityCenterListAdapter);

        mActivityCenterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items with an empty H5 link do nothing on click. Otherwise their title and link
                // are passed to WebDetailsActivity as "text" and "loadUrl".
                if (!TextUtils.isEmpty(mList.get(position).getAppH5())) {
                    Bundle extras = new Bundle();
                    extras.putString("text", mList.get(position).getTitle());
                    extras.putString("loadUrl", mList.get(position).getAppH5());
                    gotoActivity(WebDetailsActivity.class, extras, false);
                }
            }
        });

    }

    /**
     * Requests page currentPage with pageSize items and sends the selected language and a Bearer
     * token read from stored preferences; the request is tagged with this activity.
     */
    public void getReviewList() {
        OkGo.<String>get("https://www.travelapi.example/DaHanApi/DaHanConfig/activityCenter/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("page", currentPage)
                .params("size", pageSize)
                .execute(new StringCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取活动中心列表 = " + response.body());
                        try {
                            // Both finish calls run before parsing, so the spinner stops even if
                            // parsing later throws.
                            mSmartrefreshDiscussList.finishRefresh();
                            mSmartrefreshDiscussList.finishLoadMore();
                            mActivityCenterListBean = JSON.parseObject(response.body(), ActivityCenterListBean.class);
                            // Any other response code leaves the list as it was.
                            if (mActivityCenterListBean.getCode() == 200) {
                                // Example with pageSize 10: a first page of 0 records shows the
                                // empty view, 4 records fill the list and mark no more data, and
                                // 10 records fill it and leave load-more enabled.
                                if (currentPage == 1) {
                                    // 第一次请求数据，并且没有数据
                                    if (mActivityCenterListBean.getData().getRecords().size() == 0) {
                                        mList.clear();
                                        mActivityCenterListAdapter.setNewData(mList);
                                        mActivityCenterListAdapter.setEmptyView(ToolUtil.getEmptyView(ActivityCenterListActivity.this, mRvPassengerInfo));
                                    } else {
                                        // 第一次请求数据，并且有数据
                                        if (mActivityCenterListBean.getData().getRecords().size() < pageSize) {
                                            // 数据没满一页
                                            mList.clear();
                                            mList.addAll(mActivityCenterListBean.getData().getRecords());
                                            mActivityCenterListAdapter.setNewData(mList);
                                            mSmartrefreshDiscussList.finishLoadMoreWithNoMoreData();
                                        } else {
                                            // 数据满一页,有可能后面还有数据
                                            mList.clear();
                                            mList.addAll(mActivityCenterListBean.getData().getRecords());
                                            mActivityCenterListAdapter.setNewData(mList);
                                        }
                                    }
                                } else {
                                    // 添加数据
                                    if (mActivityCenterListBean.getData().getRecords().size() > 0) {
                                        if (mActivityCenterListBean.getData().getRecords().size() < pageSize) {
                                            // 数据没满一页
                                            mActivityCenterListAdapter.addData(mActivityCenterListBean.getData().getRecords());
                                            mSmartrefreshDiscussList.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mActivityCenterListAdapter.addData(mActivityCenterListBean.getData().getRecords());
                                        }
                                    } else {
                                        mSmartrefreshDiscussList.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Exceptions from parsing or from a missing data field are printed and
                            // otherwise ignored, leaving the list unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mSmartrefreshDiscussList.finishRefresh();
                        mSmartrefreshDiscussList.finishLoadMore();
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again; page 1 is never reduced.
                        if (currentPage > 1) {
                            currentPage -= 1;
                        }
                    }
                });
    }

    /**
     * 初始化刷新操作
     */
    public void initRefresh() {
        mSmartrefreshDiscussList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data state so load-more works again after an earlier request
                // reached the last page.
                mSmartrefreshDiscussList.resetNoMoreData();
                currentPage = 1;
                getReviewList();
            }
        });
        mSmartrefreshDiscussList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and onError undoes it if the request
                // fails.
                currentPage += 1;
                getReviewList();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // The preference is reset after the base back handling, and only on back presses, not when
        // the title-bar button calls finish().
        super.onBackPressedSupport();
        // 返回的时候清空点评内容
        SharePrefUtil.saveString(ActivityCenterListActivity.this, "discussContent", "");
    }
}
