/*
 * Shows a paged list of the user's coupons, fetched with status "0", and lets the user expand a
 * coupon's details, open a coupon or delete one with a long press. onCreate binds the views and
 * wires up the title bar, the adapter and the refresh listeners. onResume then resets to page 1
 * and calls getDiscountList, which the pull-to-refresh and load-more listeners also call after
 * they set currentPage. mList is the one list shared with the adapter: page 1 replaces its
 * contents, later pages append, and a successful delete removes an entry by position. A server
 * code of 700 sends the user to LoginActivity.
 */
package com.galrovo.koreantourism.ui.activity.my.discountcoupon;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.CouponUnUseAdapterV2;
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

public class FailureDiscountCouponActivityV2 extends BaseActivity {
    @BindView(R.id.discountBar)
    TitleBar mDiscountBar;
    @BindView(R.id.rv_discount)
    RecyclerView mRvDiscount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_discount)
    LinearLayout mLayoutDiscount;
    /**
     * Backing list handed to the adapter in initAdapter; every later change mutates this same
     * instance and then refreshes the adapter.
     */
    private List<CouponListResp.DataBean.RecordsBean> mList=new ArrayList<>();
    private CouponUnUseAdapterV2 mAdapter;
    /**
     * 1-based page number sent with the next list request; the listeners move it before calling
     * getDiscountList, and failed requests roll it back.
     */
    private int currentPage=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground as well as on first start. It reloads from the
        // first page.
        currentPage = 1;
        mRefreshLayout.resetNoMoreData();
        getDiscountList();
    }
    private void initData() {
        // Hidden from the start; nothing else in this class makes it visible again.
        mLayoutDiscount.setVisibility(View.GONE);
        //设置导航栏标题
        mDiscountBar.setTitle(getResources().getText(R.string.invalid_coupon2));
        mDiscountBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                FailureDiscountCouponActivityV2.this.finish();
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
                // A pull-to-refresh restarts at page 1 so the success handler replaces the list
                // rather than appending to it.
                FailureDiscountCouponActivityV2.this.currentPage = 1;
                getDiscountList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request is sent; if the request fails, onError or the catch
                // block steps it back so the next load-more asks for the same page again.
                FailureDiscountCouponActivityV2.this.currentPage += 1;
                getDiscountList();
            }
        });
    }

    private void initAdapter() {
        mRvDiscount.setLayoutManager(new LinearLayoutManager(FailureDiscountCouponActivityV2.this));
        mAdapter=new CouponUnUseAdapterV2(mList);
        // The adapter's own load-more is turned off; paging comes only from the SmartRefreshLayout
        // load-more listener set in initFresh.
        mAdapter.setEnableLoadMore(false);
        mRvDiscount.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Only records whose isAutoUse is "0" open the details screen; taps on other rows
               // do nothing. The record is passed as a Serializable under the key "mList".
               if("0".equals(mList.get(position).getIsAutoUse())){
                   Bundle bundle=new Bundle();
                   bundle.putSerializable("mList", mList.get(position));
                   gotoActivity(DiscountCouponDetailsActivity.class,bundle, false);
               }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The three views are fetched from the tapped row so the details block and its
                // arrow can be switched in place without rebinding the row.
                TextView discussDetails = (TextView) adapter.getViewByPosition(mRvDiscount, position, R.id.tv_discuss_details);
                ImageView ivLine = (ImageView) adapter.getViewByPosition(mRvDiscount, position, R.id.iv_line);
                TextView detailedInformation = (TextView) adapter.getViewByPosition(mRvDiscount, position, R.id.tv_detailed_information);
                switch (view.getId()) {
                    case R.id.tv_detailed_information:
                        // isOpen holds the state of each record: if it is open, the details are
                        // hidden and the down arrow is shown; otherwise the details are shown with
                        // the up arrow.
                        if (mList.get(position).isOpen()) {
                            discussDetails.setVisibility(View.GONE);
                            ivLine.setVisibility(View.GONE);
                            Drawable drawable = ContextCompat.getDrawable(FailureDiscountCouponActivityV2.this, R.drawable.icon_discuont_down);
                            // setCompoundDrawables uses the drawable's existing bounds, so they
                            // are set to its minimum size first; with empty bounds the arrow would
                            // not be drawn.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            detailedInformation.setCompoundDrawables(null, null, drawable, null);
                        } else {
                            discussDetails.setVisibility(View.VISIBLE);
                            ivLine.setVisibility(View.VISIBLE);
                            Drawable drawable = ContextCompat.getDrawable(FailureDiscountCouponActivityV2.this, R.drawable.icon_discuont_up);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            detailedInformation.setCompoundDrawables(null, null, drawable, null);
                        }
                        // Flips the stored flag after the views change so the next tap takes the
                        // opposite branch.
                        mList.get(position).setOpen(!mList.get(position).isOpen());
                        break;
                    case R.id.tv_immediate_use:
                        //immediate use
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("mList",mList.get(position));
                        gotoActivity(DiscountCouponDetailsActivity.class,bundle,false);
                        break;
                    default:
                        // Only the two child ids above are expected; any other clicked child id
                        // reaches this branch and throws.
                        throw new IllegalStateException("Unexpected value: " + view.getId());
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // position is the adapter index at the moment of the long press; after
                // confirmation it is used to pick the record and to remove it.
                showDeleteDialog(position);
                // Returns true, reporting the long press as consumed.
                return true;
            }
        });
    }
    //获取优惠券列表
    public void getDiscountList(){
        // Requests the page in currentPage with a page size of 10 and status "0", sending the
        // saved language, Bearer token and user id; a missing preference is sent as an empty
        // string.
        OkGo.<String>get("https://api.travelapp.example/DaHanApi/Coupon/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization","Bearer " +SharePrefUtil.getString(this,"token",""))
                .params("userId",SharePrefUtil.getString(this,"userId",""))
                .params("page",currentPage)
                .params("size",10)
                .params("status","0")
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取优惠券列表 = " + response.body());
                        try {
                            // Both indicators are stopped before parsing so they end even if
                            // parsing or the branches below throw.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            CouponListResp couponListResp = JSON.parseObject(response.body(), CouponListResp.class);
                            if (couponListResp.getCode() == 200) {
                                if (currentPage == 1) {
                                    if (couponListResp.getData().getRecords().size() > 0) {
                                        // A page shorter than the page size of 10 is taken as the
                                        // last one, so load-more is disabled. For example, 7
                                        // records on page 1 fill the list and mark no more data,
                                        // while exactly 10 leave load-more open.
                                        if (couponListResp.getData().getRecords().size() < 10) {
                                            mList.clear();
                                            mList.addAll(couponListResp.getData().getRecords());
                                            mAdapter.setNewData(mList);
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mList.clear();
                                            mList.addAll(couponListResp.getData().getRecords());
                                            mAdapter.setNewData(mList);
                                        }
                                    } else {//刷新的时候并未从后台获取数据
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        // An empty first page clears the list and shows the view
                                        // built by getEmptyView.
                                        mAdapter.setEmptyView(getEmptyView());
                                    }

                                } else {//加载更多模式
                                    if (couponListResp.getData().getRecords().size() > 0) {
                                        // Appends to the same list. For example, page 2 with 10
                                        // records grows the list from 10 to 20 and keeps load-more
                                        // open; page 3 with 4 records grows it to 24 and stops
                                        // paging.
                                        if (couponListResp.getData().getRecords().size() < 10) {
                                            mList.addAll(couponListResp.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mList.addAll(couponListResp.getData().getRecords());
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {//加载的时候并未从后台获取数据
                                        // An empty later page adds nothing and only marks that
                                        // there is no more data.
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else if (700==couponListResp.getCode()) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtils.show(""+couponListResp.getMessage());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtils.show(getResources().getString(R.string.server_exception));
                            // Steps back a failed later page so that a retry requests it again;
                            // page 1 is never lowered.
                            if (currentPage > 1) {
                                currentPage -= 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Stops both indicators and rolls back currentPage in the same way as the
                        // catch block in onSuccess.
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        if (currentPage > 1) {
                            currentPage -= 1;
                        }
                    }
                });
    }
    //是否删除选中
    private void showDeleteDialog(final int position){
        // Asks for confirmation with an empty title; only the OK button calls deleteMessage,
        // passing the couponUserId of the record at position.
        MessageDialog.show(this, "",
                getResources().getString(R.string.if_delete_choose),
                getResources().getString(R.string.reset_confirm),
                getResources().getString(R.string.dialog_cancel))
                .setOkButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        deleteMessage(position,mList.get(position).getCouponUserId());
                        return false;
                    }
                })
                .setCancelButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
    }
    //删除选择的项目
    public void deleteMessage(final int position,String id){
        LogUtils.d("id"+id);
        // Deletes by couponUserId, with the same language and token headers as the list request.
        OkGo.<String>delete("https://api.travelapp.example/DaHanApi/Coupon/delCouponUser")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization","Bearer " +SharePrefUtil.getString(this,"token",""))
                .params("couponUserId",id)
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除消息 = " + response.body());
                        try {
                            SubmitBean loginResp = JSON.parseObject(response.body(), SubmitBean.class);
                            if (loginResp.getCode() == 200) {
                                // Removes the record at the position captured at the long press,
                                // then hands the same list back to the adapter. Code 700 opens the
                                // login screen; other codes and parse failures leave the list
                                // unchanged.
                                mList.remove(position);
                                mAdapter.setNewData(mList);
                            }else if(700==(loginResp.getCode())){
                                gotoActivity(LoginActivity.class);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    private View getEmptyView() {
        // Inflated against the RecyclerView's parent so it gets layout parameters, but not
        // attached; the adapter shows it through setEmptyView.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_order, (ViewGroup) mRvDiscount.getParent(), false);
        TextView errorMsg = view.findViewById(R.id.errorMessage);
        errorMsg.setText(R.string.noCoupon);
        return view;
    }
}
