/*
 * Shows the signed-in user's coupons in a paged list with pull-to-refresh, lets the user redeem a
 * typed coupon code, expand a coupon's details, open a coupon's detail screen, and delete a coupon
 * after confirming. Every server call sends the selected language and a bearer token read from
 * shared preferences, plus the stored user id where the request needs it. The data lives in mList:
 * the adapter displays it, and each response handler clears, fills, appends to or trims it.
 * currentPage holds the page of ten that the next list request asks for. Redeeming a code and
 * pulling to refresh both reset it to 1 and reload the list.
 */
package com.galrovo.koreantourism.ui.activity.my.discountcoupon;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.DiscountCouponAdapterV2;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.my.CouponListResp;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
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

/**
 * Description : 优惠券
 */
public class DiscountCouponActivityV2 extends BaseActivity {

    @BindView(R.id.discountBar)
    TitleBar mDiscountBar;
    @BindView(R.id.edit_discuont_code)
    EditText mEditDiscuontCode;
    @BindView(R.id.tv_discuont_code)
    TextView mTvDiscuontCode;
    @BindView(R.id.recycler_discount)
    RecyclerView mRecyclerDiscount;
    @BindView(R.id.refresh_discuont)
    SmartRefreshLayout mRefreshDiscuont;
    /**
     * Backing list shared with the adapter. List responses, deletes and the per-record open flag
     * all act on this same list, so positions from adapter callbacks index straight into it.
     */
    private List<CouponListResp.DataBean.RecordsBean> mList = new ArrayList<>();
    private DiscountCouponAdapterV2 mAdapter;
    /**
     * 1-based page number sent as the page parameter. Load-more raises it before the request, and
     * the failure paths lower it again so a retry asks for the same page.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_coupon_v2);
        ButterKnife.bind(this);
        // This has to come after ButterKnife.bind. Setting a click listener makes a view
        // clickable, and the redeem button must start disabled while the code field is empty.
        mTvDiscuontCode.setClickable(false);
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

        // Starts the first page request, then wires the refresh listeners and the adapter.
        initData();

        mEditDiscuontCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked, so text made of spaces also enables the button.
                // Emptying the field switches back to the R.color.colorE0 background and disables
                // the button.
                if (s.length()>0){
                    mTvDiscuontCode.setBackgroundColor(getResources().getColor(R.color.colorFF6200));
                    mTvDiscuontCode.setClickable(true);
                }else {
                    mTvDiscuontCode.setBackgroundColor(getResources().getColor(R.color.colorE0));
                    mTvDiscuontCode.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * currentPage is still 1 here, so the first request loads page one.
     */
    private void initData() {
        getDiscountList();
        initFresh();
        initAdapter();
    }

    /**
     * One handler serves both the redeem button and the layout_discount row. The row opens
     * FailureDiscountCouponActivityV2.
     */
    @OnClick({R.id.tv_discuont_code, R.id.layout_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_discuont_code:
                exchangeCouponByCouponCode();
                break;
                case R.id.layout_discount:
                    gotoActivity(FailureDiscountCouponActivityV2.class, false);
                    break;
        }
    }

    /**
     * 刷新加载
     */
    private void initFresh() {
        mRefreshDiscuont.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1. The page-1 branch of the response clears mList
                // before refilling it.
                currentPage = 1;
                getDiscountList();
            }
        });
        mRefreshDiscuont.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and getDiscountList's failure paths
                // step it back. Example: on page 2, load-more asks for page 3. If that request
                // fails, currentPage returns to 2, so the next load-more asks for page 3 again.
                currentPage++;
                getDiscountList();
            }
        });
    }

    /**
     * adapter
     */
    private void initAdapter() {
        mRecyclerDiscount.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DiscountCouponAdapterV2(mList);
        // The adapter's own load-more is turned off, so only the SmartRefreshLayout load-more
        // listener drives paging.
        mAdapter.setEnableLoadMore(false);
        mRecyclerDiscount.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All three row views are looked up by adapter position inside the RecyclerView.
                // Only the details toggle below uses them.
                TextView deatilsView = (TextView) adapter.getViewByPosition(mRecyclerDiscount, position, R.id.tv_discuss_details);
                TextView detailInformationView = (TextView) adapter.getViewByPosition(mRecyclerDiscount, position, R.id.tv_detailed_information);
                ImageView mlineView = (ImageView) adapter.getViewByPosition(mRecyclerDiscount, position, R.id.iv_line);
                switch (view.getId()) {
                    case R.id.tv_detailed_information:
                        // The open state is kept on the record, not on the view. An open record
                        // collapses: details and divider are hidden and the down arrow is shown. A
                        // closed record expands with the up arrow. The flag is flipped after the
                        // views change.
                        if (mList.get(position).isOpen()) {
                            deatilsView.setVisibility(View.GONE);
                            mlineView.setVisibility(View.GONE);
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_discuont_down);
                            // setCompoundDrawables draws a drawable only with bounds already set,
                            // so the bounds are set to the drawable's minimum size first.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            detailInformationView.setCompoundDrawables(null, null, drawable, null);
                        } else {
                            deatilsView.setVisibility(View.VISIBLE);
                            mlineView.setVisibility(View.VISIBLE);
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_discuont_up);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            detailInformationView.setCompoundDrawables(null, null, drawable, null);
                        }
                        mList.get(position).setOpen(!mList.get(position).isOpen());
                        break;
                    case R.id.tv_immediate_use:
                        Bundle bundle=new Bundle();
                        // The whole record goes to the detail screen under the key "mList".
                        bundle.putSerializable("mList", mList.get(position));
                        gotoActivity(DiscountCouponDetailsActivity.class,bundle,false);
                        break;
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on any row asks for delete confirmation. Returning false leaves the
                // long-click event unconsumed.
                showDeleteDialog(position);
                return false;
            }
        });
    }

    // 我的优惠券列表
    public void getDiscountList() {
        // GET request for one page of ten coupons for the stored user, with status "1" and the
        // current page. If no token or user id is stored, they are sent as empty strings.
        OkGo.<String>get("https://www.app-host.example/DaHanApi/Coupon/list")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(DiscountCouponActivityV2.this, "token", ""))
                .params("userId", SharePrefUtil.getString(DiscountCouponActivityV2.this, "userId", ""))
                .params("page", currentPage)
                .params("size", 10)
                .params("status", "1")
                .execute(new StringDialogCallback(DiscountCouponActivityV2.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取优惠券列表 = " + response.body());

                        try {
                            // Both spinners are stopped first, whichever gesture started the
                            // request, so neither keeps running if the parsing below throws.
                            mRefreshDiscuont.finishRefresh();
                            mRefreshDiscuont.finishLoadMore();
                            CouponListResp couponListResp = JSON.parseObject(response.body(), CouponListResp.class);
                            if (couponListResp.getCode() == 200) {
                                // Page 1 replaces mList, and later pages append to it. A page with
                                // fewer than ten records counts as the last one. Example: 7
                                // records on page 1 fill the list and mark load-more finished,
                                // while exactly 10 leave load-more open.
                                if (currentPage == 1) {
                                    if (couponListResp.getData().getRecords().size() > 0) {
                                        if (couponListResp.getData().getRecords().size() < 10) {
                                            mList.clear();
                                            mList.addAll(couponListResp.getData().getRecords());
                                            mAdapter.setNewData(mList);
                                            mRefreshDiscuont.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mList.clear();
                                            mList.addAll(couponListResp.getData().getRecords());
                                            mAdapter.setNewData(mList);
                                        }
                                    } else {
                                        // An empty first page clears the list and shows the
                                        // no-coupon placeholder.
                                        mList.clear();
                                        mAdapter.setNewData(mList);
                                        mAdapter.setEmptyView(getEmptyView());
                                    }
                                } else {
                                    if (couponListResp.getData().getRecords().size() > 0) {
                                        if (couponListResp.getData().getRecords().size() < 10) {
                                            // setNewData gave the adapter mList itself, so addData
                                            // grows mList too. That keeps positions used by the
                                            // click handlers in line with the list.
                                            mAdapter.addData(couponListResp.getData().getRecords());
                                            mRefreshDiscuont.finishLoadMoreWithNoMoreData();
                                        } else {
                                            mAdapter.addData(couponListResp.getData().getRecords());
                                        }

                                    } else {
                                        // An empty later page only ends load-more. currentPage
                                        // stays at the page that returned nothing.
                                        mRefreshDiscuont.finishLoadMoreWithNoMoreData();
                                    }
                                }

                            } else if (700 == couponListResp.getCode()) {
                                // Code 700 opens LoginActivity. Any other non-200 code shows the
                                // server's message as a toast.
                                gotoActivity(LoginActivity.class);
                            } else {
                                // The "" prefix turns a null message into the text "null" instead
                                // of throwing.
                                ToastUtils.show("" + couponListResp.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(getResources().getString(R.string.server_exception));
                            // A parse failure on a later page undoes the load-more increment. Page
                            // 1 has nothing to undo.
                            if (currentPage > 1) {
                                currentPage--;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mRefreshDiscuont.finishLoadMore();
                        mRefreshDiscuont.finishRefresh();
                        // On an error for page 1, the list is emptied and the placeholder shown.
                        // On a later page, the loaded rows stay and only the page number is rolled
                        // back.
                        if (currentPage == 1) {
                            mList.clear();
                            mAdapter.setNewData(mList);
                            mAdapter.setEmptyView(getEmptyView());
                        } else {
                            currentPage--;
                        }
                    }
                });
    }

    // 通过优惠券code兑换优惠券
    public void exchangeCouponByCouponCode() {
        // Sends the trimmed code from the input field for the stored user. Only a parsed code of
        // 200 reloads the list. Parse errors are just printed, and request errors go to the
        // callback's default handling.
        OkGo.<String>get("https://www.app-host.example/DaHanApi/Coupon/exchangeCouponByCouponCode")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(DiscountCouponActivityV2.this, "token", ""))
                .params("userId", SharePrefUtil.getString(DiscountCouponActivityV2.this, "userId", ""))
                .params("couponCode", mEditDiscuontCode.getText().toString().trim())
                .execute(new StringDialogCallback(DiscountCouponActivityV2.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("兑换优惠券 = " + response.body());
                        try {
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            if (submitBean.getCode() == 200) {
                                //兑换优惠券成功刷新优惠券列表
                                currentPage = 1;
                                getDiscountList();
                                // The server's message is shown whether or not the code was
                                // accepted.
                                ToastUtils.show("" + submitBean.getMessage());
                            } else {
                                ToastUtils.show("" + submitBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 删除优惠券弹窗
     *
     * @param position
     */
    private void showDeleteDialog(int position) {
        // The dialog has an empty title and localized texts. Only the OK button leads to deletion.
        MessageDialog.show(DiscountCouponActivityV2.this, "", getResources().getString(R.string.if_delete_choose), getResources().getString(R.string.reset_confirm), getResources().getString(R.string.dialog_cancel)).setOkButton(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {

                // The coupon id is read from mList when OK is pressed, using the position captured
                // at long-press time.
                deleteMessage(position, mList.get(position).getCouponUserId());
                return false;
            }
        }).setCancelButton(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                return false;
            }
        });
    }

    /**
     * 删除优惠券
     *
     * @param position
     * @param id
     */
    public void deleteMessage(int position, String id) {
        LogUtils.d("id" + id);
        // Sends an HTTP DELETE with couponUserId as a parameter. On code 200 the row is removed
        // locally, with no refetch. Code 700 opens LoginActivity, and other codes show nothing.
        OkGo.<String>delete("https://www.app-host.example/DaHanApi/Coupon/delCouponUser").tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))

                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))

                .params("couponUserId", id)
                .execute(new StringDialogCallback(DiscountCouponActivityV2.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除消息 = " + response.body());
                        try {
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            if (submitBean.getCode() == 200) {
                                mList.remove(position);
                                // Passing the same list to setNewData redraws the whole
                                // RecyclerView after the removal.
                                mAdapter.setNewData(mList);
                            } else if (700 == submitBean.getCode()) {
                                gotoActivity(LoginActivity.class);
                            }
                        } catch (Exception e) {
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
        // Inflated against the RecyclerView's parent for its layout params but not attached,
        // because the adapter places the empty view itself.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_order, (ViewGroup) mRecyclerDiscount.getParent(), false);
        ((TextView) view.findViewById(R.id.errorMessage)).setText(R.string.noCoupon);
        return view;
    }
}
