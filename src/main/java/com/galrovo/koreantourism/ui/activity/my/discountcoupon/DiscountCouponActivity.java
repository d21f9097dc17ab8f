/*
 * Shows the signed-in user's coupon list in a RecyclerView inside a pull-to-refresh layout,
 * requesting ten records per page with status "1". onCreate binds the views and registers the
 * title bar, adapter and refresh listeners. onResume then resets to page one and calls
 * getDiscountList, and pull-to-refresh and load-more call it again after setting currentPage. The
 * response handler replaces mList on page one, appends on later pages, and stops further loading
 * once a page has fewer than ten records. It steps currentPage back when a later page fails.
 * Tapping a row opens the coupon detail screen with that record, and tapping the header row opens
 * FailureDiscountCouponActivity.
 */
package com.galrovo.koreantourism.ui.activity.my.discountcoupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.DiscountCouponAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.my.CouponListResp;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponActivity extends BaseActivity {


    @BindView(R.id.discountBar)
    TitleBar mDiscountBar;
    @BindView(R.id.rv_discount)
    RecyclerView mRvDiscount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_discount)
    LinearLayout mLayoutDiscount;
    /**
     * Backing list given to the adapter at construction and again on every setNewData call. Item
     * clicks index into it by adapter position, so it has to match the rows the adapter shows.
     */
    private List<CouponListResp.DataBean.RecordsBean> mList = new ArrayList<>();
    private DiscountCouponAdapter mAdapter;

    /**
     * One-based page number sent as the page parameter. The callback reads this field again rather
     * than a captured copy, so it chooses between replacing and appending by the page most
     * recently set.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        // Views must be bound before initData, which sets listeners on them, and before onResume,
        // which uses mRefreshLayout.
        ButterKnife.bind(this);
        initData();
    }


    /**
     * The list is requested every time the activity resumes, including the first start, from
     * the first page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentPage = 1;
        // Clears a no-more-data state left from an earlier visit, so load-more works again after
        // returning to this screen.
        mRefreshLayout.resetNoMoreData();
        getDiscountList();
    }

    private void initData() {
        mDiscountBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(View v) {

                // The left button closes the screen; the title and right buttons do nothing.
                finish();

            }

            @Override
            public void onTitleClick(View v) {


            }

            @Override
            public void onRightClick(View v) {

            }


        });
        // Both calls only register the adapter and listeners. Data arrives later, through
        // onResume.
        initAdapter();
        initFresh();
    }

    @OnClick(R.id.layout_discount)
    public void onViewClicked() {
        // Opens the status "0" list, which reuses this layout and hides this same row.
        gotoActivity(FailureDiscountCouponActivity.class,false);
    }
    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts from page one, so the callback's page-one branch
                // replaces mList instead of appending to it.
                currentPage = 1;
                getDiscountList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails, onError or the
                // catch block steps it back, so the next load-more asks for the same page.
                // Example: at page 2, a failed load-more moves to 3 and then back to 2.
                currentPage = currentPage + 1;
                getDiscountList();
            }
        });
    }

    private void initAdapter() {
        mRvDiscount.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DiscountCouponAdapter(mList);
        // The adapter's own load-more is off because paging is driven by the SmartRefreshLayout
        // listeners set in initFresh.
        mAdapter.setEnableLoadMore(false);
        mRvDiscount.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //优惠券详情
                Bundle bundle = new Bundle();
                // The tapped record itself is passed under the key "mList".
                bundle.putSerializable("mList",mList.get(position));
                gotoActivity(DiscountCouponDetailsActivity.class,bundle,false);
            }
        });
    }

    /**
     * 优惠券列表
     */
    public void getDiscountList() {
        // Sends a language header, a Bearer token header, the userId, the current page, a page
        // size of 10 and status "1". The token and userId are read from shared preferences on
        // every call.
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/Coupon/list").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .params("page", currentPage)
                .params("size", 10)
                .params("status", "1")
                .execute(new StringDialogCallback(this) {

                             @Override
                             public void onSuccess(Response<String> response) {
                                 LogUtils.d("获取优惠券列表 = " + response.body());
                                 try {
                                     // Both spinners are stopped before parsing, so they stop even
                                     // when parsing throws.
                                     mRefreshLayout.finishRefresh();
                                     mRefreshLayout.finishLoadMore();
                                     CouponListResp resp = JSON.parseObject(response.body(), CouponListResp.class);
                                     // Code 200 means success; 700 and any other code are handled
                                     // in the branches below.
                                     if (resp.getCode() == 200) {
                                    if (currentPage == 1) {
                                                     // Page one replaces the list. Example: 10 records
                                                     // fill it and leave load-more on; 4 records fill it
                                                     // and mark no more data; 0 records clear it and show
                                                     // the empty view.
                                                     if (resp.getData().getRecords().size() > 0) {
                                                         if (resp.getData().getRecords().size() < 10) {
                                                             //小于每页请求数，禁止加载更多
                                                             mList.clear();
                                                             mList.addAll(resp.getData().getRecords());
                                                             // The adapter receives mList itself after it has
                                                             // been refilled, so the adapter and the click
                                                             // handler read the same rows.
                                                             mAdapter.setNewData(mList);
  mRefreshLayout.finishLoadMoreWithNoMoreData();
                                                         } else {
                                                             mList.clear();
                                                             mList.addAll(resp.getData().getRecords());
                                                             mAdapter.setNewData(mList);
                                                         }

                                                     } else {
                                                         mList.clear();
                                                         mAdapter.setNewData(mList);
                                                         mAdapter.setEmptyView(getEmptyView());
                                                     }
                                                 } else {
                                                     // Later pages append to the list. Example: with 10
                                                     // rows shown, a page 2 of 3 records grows mList to
                                                     // 13 and ends paging. An empty page only ends
                                                     // paging.
                                                     if (resp.getData().getRecords().size() > 0) {
                                                         if (resp.getData().getRecords().size() < 10) {
                                                             //小于每页请求数，禁止加载更多
                                                             mList.addAll(resp.getData().getRecords());
                                                             mAdapter.setNewData(mList);
      mRefreshLayout.finishLoadMoreWithNoMoreData();
                                                         } else {
                                                             mList.addAll(resp.getData().getRecords());
                                                             mAdapter.setNewData(mList);
                                                         }
                                                     }else {
                                                         mRefreshLayout.finishLoadMoreWithNoMoreData();
                                                     }
                                                 }
                                             }  else if (700 == resp.getCode()) {
                                     // Code 700 shows the token-error text and opens the login
                                     // screen, leaving the list as it was.
                                     ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                     gotoActivity(LoginActivity.class);
                                 } else {
                                         // Any other code shows the server's message and leaves
                                         // the list unchanged.
                                         ToastUtils.show("" + resp.getMessage());
                                     }
                                 } catch (Exception e) {
                                     // A parse failure or a missing data or records field is
                                     // printed and shown, and a later page number is stepped
                                     // back. The spinners were already stopped above.
                                     e.printStackTrace();
                                     ToastUtils.show(getResources().getString(R.string.server_exception));
                                     if (currentPage > 1) {
                                         currentPage = currentPage - 1;
                                     }
                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 super.onError(response);
                                 mRefreshLayout.finishLoadMore();
                                 mRefreshLayout.finishRefresh();
                                 // After a request error, a failed first page clears the list and
                                 // shows the empty view. A failed later page keeps the loaded rows
                                 // and steps the page back, so the next load-more retries it.
                                 if (currentPage == 1) {
                                     mList.clear();
                                     mAdapter.setNewData(mList);
                                     mAdapter.setEmptyView(getEmptyView());
                                 } else {
                                     currentPage = currentPage - 1;
                                 }

                             }
                         }
                );
    }
    /**
     * Builds a new empty-state view on each call. It is inflated against the RecyclerView's parent
     * for layout params but not attached, and its message is set to the no-coupon text.
     */
    private View getEmptyView() {
        View notDataView = getLayoutInflater().inflate(R.layout.layout_empty_order, (ViewGroup) mRvDiscount.getParent(), false);
        TextView emptyView = notDataView.findViewById(R.id.errorMessage);
        emptyView.setText(R.string.noCoupon);
        return notDataView;
    }
}
