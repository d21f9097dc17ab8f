/*
 * Shows the user's coupons requested with status "0", using the same paging as
 * DiscountCouponActivity. It requests ten records per page; page one replaces mList, later pages
 * append, and paging stops once a page returns fewer than ten. It reuses the activity_discount
 * layout, hides the header row and sets its own title. Tapping a row opens the coupon detail
 * screen. A long press asks for confirmation and then calls deleteMessage, which deletes that
 * coupon on the server and, on success, removes the row from the local list.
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

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.CouponUnUseAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.my.CouponListResp;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FailureDiscountCouponActivity extends BaseActivity {


    @BindView(R.id.discountBar)
    TitleBar mDiscountBar;
    @BindView(R.id.rv_discount)
    RecyclerView mRvDiscount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_discount)
    LinearLayout mLayoutDiscount;
    /**
     * Shared with the adapter and indexed by position in item clicks, the delete dialog and
     * deleteMessage. Removing a row after a delete shifts each later position down by one.
     */
    private List<CouponListResp.DataBean.RecordsBean> mList = new ArrayList<>();
    private CouponUnUseAdapter mAdapter;

    /**
     * One-based page number, set before each request. The callback reads it again to choose
     * between replacing and appending.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        // Binding has to come first, because initData sets properties and listeners on the bound
        // views.
        ButterKnife.bind(this);
        initData();
    }


    /**
     * The list is requested on every resume, including the first start, from the first page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentPage = 1;
        // Clears any no-more-data state left from before, so paging can resume after returning to
        // this screen.
        mRefreshLayout.resetNoMoreData();
        getDiscountList();
    }

    private void initData() {
        // The shared layout's header row, which opens this screen from the other list, is hidden
        // here.
        mLayoutDiscount.setVisibility(View.GONE);
        // Replaces the title that comes from the shared layout.
        mDiscountBar.setTitle(getResources().getText(R.string.invalid_coupon2));
        mDiscountBar.setOnTitleBarListener(new OnTitleBarListener() {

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
        initAdapter();
        initFresh();
    }

    private void initFresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down restarts from page one, so the callback replaces mList.
                currentPage = 1;
                getDiscountList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request. The catch block or onError steps it back if the
                // page fails, so the same page is asked for again.
                currentPage = currentPage + 1;
                getDiscountList();
            }
        });
    }

    private void initAdapter() {
        mRvDiscount.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CouponUnUseAdapter(mList);
        // Paging is handled by the refresh layout's listeners, not by the adapter.
        mAdapter.setEnableLoadMore(false);
        mRvDiscount.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //优惠券详情
                Bundle bundle = new Bundle();
                // The tapped record is passed under the key "mList", as on the other list screen.
                bundle.putSerializable("mList",mList.get(position));
                gotoActivity(DiscountCouponDetailsActivity.class,bundle,false);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true marks the long press as handled.
                showDeleteDialog(position);
                return true;
            }
        });
    }

    /**
     * 优惠券列表
     */
    public void getDiscountList() {
        // The same request as the other coupon list except for status "0". The token and userId
        // are read from shared preferences on each call.
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/Coupon/list").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .params("page", currentPage)
                .params("size", 10)
                .params("status", "0")
                .execute(new StringDialogCallback(this) {

                             @Override
                             public void onSuccess(Response<String> response) {
                                 LogUtils.d("获取优惠券列表 = " + response.body());
                                 try {
                                     // The spinners stop before parsing, so a parse error cannot
                                     // leave them running.
                                     mRefreshLayout.finishLoadMore();
                                     mRefreshLayout.finishRefresh();
                                     CouponListResp resp = JSON.parseObject(response.body(), CouponListResp.class);
                                     if (resp.getCode() == 200) {
                                         // Page one replaces mList. A full page of 10 keeps
                                         // load-more on, 1 to 9 records end paging, and none
                                         // clears the list and shows the empty view.
                                         if (currentPage == 1) {
                                             if (resp.getData().getRecords().size() > 0) {
                                                 if (resp.getData().getRecords().size() < 10) {
                                                     //小于每页请求数，禁止加载更多
                                                     mList.clear();
                                                     mList.addAll(resp.getData().getRecords());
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
                                             // Later pages append. For example, 10 rows plus a
                                             // page of 6 gives 16 rows and ends paging. An empty
                                             // page only ends paging.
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
                                             } else {
                                                 mRefreshLayout.finishLoadMoreWithNoMoreData();
                                             }
                                         }
                                     }else if (700 == resp.getCode()) {
                                         ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                         gotoActivity(LoginActivity.class);
                                     } else {
                                         ToastUtils.show("" + resp.getMessage());
                                     }
                                 } catch (Exception e) {
                                     e.printStackTrace();
                                     ToastUtils.show(getResources().getString(R.string.server_exception));
                                     // A failed later page is stepped back, so the next load-more
                                     // asks for it again.
                                     if (currentPage > 1) {
                                         currentPage -= 1;
                                     }
                                 }
                             }

                             // The spinners are stopped and a later page number is stepped back;
                             // the loaded list is left unchanged.
                             @Override
                             public void onError(Response<String> response) {
                                 super.onError(response);
                                 mRefreshLayout.finishLoadMore();
                                 mRefreshLayout.finishRefresh();
                                 if (currentPage > 1) {
                                     currentPage -= 1;
                                 }
                             }
                         }
                );
    }

    /**
     * 删除对话框
     */
    private void showDeleteDialog(final int position) {
        // The dialog has no title. Its message asks whether to delete, with confirm and cancel
        // buttons.
        MessageDialog.show(this, "", getResources().getString( R.string.if_delete_choose),
                getResources().getString(R.string.reset_confirm), getResources().getString(R.string.dialog_cancel)).setOkButton(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                // The coupon's couponUserId is read from the row at the position captured when the
                // dialog opened. That same position is passed on for the local removal.
                deleteMessage(position,mList.get(position).getCouponUserId());
                return false;
            }
        }).setCancelButton(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                return false;
            }
        });
    }
    public void deleteMessage(final int position, String id) {
        LogUtils.d("id" + id);
        // Sends a DELETE with the couponUserId and the same language and Bearer token headers as
        // the list request.
        OkGo.<String>delete("https://www.tourapp.example/DaHanApi/Coupon/delCouponUser").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("couponUserId", id)
                .execute(new StringDialogCallback(this) {

                             @Override
                             public void onSuccess(Response<String> response) {
                                 LogUtils.d("删除消息 = " + response.body());
                                 try {
                                     SubmitBean bean = JSON.parseObject(response.body(), SubmitBean.class);
                                     if (bean.getCode() == 200) {
                                         // On success only the local row at the captured position
                                         // is removed and the adapter is given the list again. The
                                         // list is not fetched again.
                                         mList.remove(position);
                                         mAdapter.setNewData(mList);

                                     }else if (700 == bean.getCode()) {
                                         ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                         gotoActivity(LoginActivity.class);
                                     }
                                 } catch (Exception e) {
                                     // A parse failure is only printed, and the row stays.
                                     e.printStackTrace();
                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 // Errors go only to the base callback, and the row stays in the
                                 // list.
                                 super.onError(response);
                             }
                         }
                );
    }
    /**
     * Inflated against the RecyclerView's parent for layout params but not attached, with its
     * message set to the no-coupon text. A new view is built on each call.
     */
    private View getEmptyView() {
        View notDataView = getLayoutInflater().inflate(R.layout.layout_empty_order, (ViewGroup) mRvDiscount.getParent(), false);
        TextView emptyView = notDataView.findViewById(R.id.errorMessage);
        emptyView.setText(R.string.noCoupon);
        return notDataView;
    }
}
