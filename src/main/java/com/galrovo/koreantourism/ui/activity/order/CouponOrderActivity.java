/*
 * Lets the user choose a coupon for an order, redeem a coupon code, or drop the current choice,
 * and returns the result to the screen that opened it. onCreate binds the views and builds both
 * list adapters. initData then reads the order details from the launching Intent and requests the
 * coupon list. Usable coupons fill the main list, and unusable ones fill a nested list inside its
 * footer; both lists share the same expand/collapse handling for coupon details. Picking a coupon,
 * or "not use", finishes with result code 2 and the extras couponUserId and couponName; a redeemed
 * code triggers a fresh list request.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.galrovo.koreantourism.adapter.order.CouponOrderAdapter;
import com.galrovo.koreantourism.adapter.order.CouponOrderFooterAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.order.CouponOrderBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CouponOrderActivity extends BaseActivity {
    @BindView(R.id.discountBar)
    TitleBar mDiscountBar;
    @BindView(R.id.edit_discuont_code)
    EditText mEditDiscuontCode;
    @BindView(R.id.tv_discuont_code)
    TextView mTvDiscuontCode;
    @BindView(R.id.tv_not_use_coupons)
    TextView mTvNotUseCoupons;
    @BindView(R.id.recycler_discount)
    RecyclerView mRecyclerDiscount;
    private CouponOrderAdapter mCouponOrderAdapter;
    private CouponOrderFooterAdapter mCouponOrderFooterAdapter;
    private RecyclerView mRvFooterCouponOrder;
    private LinearLayout mLayoutFooterCouponOrder;
    /**
     * Id of the coupon already applied to the order, taken from the Intent; when empty, the "not
     * use" option is hidden and no list item is marked chosen.
     */
    private String couponUserId;
    /**
     * href, totalAmount and travelMallId come from the Intent and are only sent as parameters of
     * the list request.
     */
    private String href;
    private String totalAmount;
    private String travelMallId;
    /**
     * Sent as moneyType; falls back to the app default when the Intent gives none.
     */
    private String moneyMark;
    /**
     * Both start empty so the adapters have lists before any response arrives; a successful list
     * request replaces both references with the server's lists, and click handlers index whatever
     * list was loaded last.
     */
    private List<CouponOrderBean.DataBean.AvailableCouponUserListBean> mList = new ArrayList<>();
    private List<CouponOrderBean.DataBean.UnavailableCouponUserListBean> mListUnavailable = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_order);
        ButterKnife.bind(this);
        // The redeem button starts disabled; only the text watcher enables it, once the code field
        // holds text.
        mTvDiscuontCode.setClickable(false);
        // initAdapter must run before initData, because the list callback writes to both adapters
        // and to the footer layout that initAdapter creates.
        initAdapter();
        initData();
    }

    @OnClick({R.id.tv_discuont_code, R.id.tv_not_use_coupons})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_discuont_code:
                exchangeCouponByCouponCode();
                break;
            case R.id.tv_not_use_coupons:
                // Empty extras under the same result code 2 as a real pick tell the caller to
                // clear its selected coupon.
                Intent intent = new Intent();
                intent.putExtra("couponUserId", "");
                intent.putExtra("couponName", "");
                setResult(2, intent);
                finish();
                break;
            default:
                break;
        }
    }

    public void initData() {
        couponUserId = getIntent().getStringExtra("couponUserId");
        href = getIntent().getStringExtra("href");
        totalAmount = getIntent().getStringExtra("totalAmount");
        travelMallId = getIntent().getStringExtra("travelMallId");
        moneyMark = getIntent().getStringExtra("moneyMark");
        if (CommonUtils.isEmpty(moneyMark)) {
            moneyMark = ConstConfig.getInstance().getMoneyMarkDefault();
        }
        // The request runs asynchronously, so the listeners below are in place long before its
        // callback fills the lists.
        getDiscountList();

        //判断是否选择优惠券
        if (CommonUtils.isEmpty(couponUserId)) {
            mTvNotUseCoupons.setVisibility(View.GONE);
        } else {
            mTvNotUseCoupons.setVisibility(View.VISIBLE);

        }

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
        //初始化EditText
        mEditDiscuontCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For example, typing one character gives length 1, so the button gets the
                // colorFF6200 background and becomes clickable; deleting back to empty restores
                // colorE0 and disables it again.
                if (charSequence.length() > 0) {
                    mTvDiscuontCode.setBackgroundColor(getResources().getColor(R.color.colorFF6200));
                    mTvDiscuontCode.setClickable(true);
                } else {
                    mTvDiscuontCode.setBackgroundColor(getResources().getColor(R.color.colorE0));
                    mTvDiscuontCode.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    public void initAdapter() {
        mRecyclerDiscount.setLayoutManager(new LinearLayoutManager(this));
        mCouponOrderAdapter = new CouponOrderAdapter(mList);
        // Keeps the footer, and with it the unavailable-coupon section, on screen even when the
        // empty view is shown in place of the rows.
        mCouponOrderAdapter.setHeaderFooterEmpty(true, true);
        mRecyclerDiscount.setAdapter(mCouponOrderAdapter);
        // The footer holds its own RecyclerView for unusable coupons; it is attached after the
        // adapter is set, so it follows the usable rows.
        View footView = getFootView();
        mCouponOrderAdapter.addFooterView(footView);
        mCouponOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared first so that exactly one coupon is marked chosen before
                // the result is returned.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setChoose(false);
                }
                mList.get(position).setChoose(true);
                mCouponOrderAdapter.notifyDataSetChanged();

                Intent intent = new Intent();
                intent.putExtra("couponUserId", mList.get(position).getCouponUserId());
                intent.putExtra("couponName", mList.get(position).getCouponName());
                setResult(2, intent);
                finish();
            }
        });
        mCouponOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's open flag decides the direction. Open rows hide the divider and
                // details and show the down icon; closed rows show them with the up icon. The flag
                // is flipped after the views are changed.
                TextView tvDetailedInformation = (TextView) adapter.getViewByPosition(mRecyclerDiscount, position, R.id.tv_detailed_information);
                ImageView ivLine = (ImageView) adapter.getViewByPosition(mRecyclerDiscount, position, R.id.iv_line);
                TextView tvDiscussDetails = (TextView) adapter.getViewByPosition(mRecyclerDiscount, position, R.id.tv_discuss_details);
                switch (view.getId()) {
                    case R.id.tv_detailed_information:
                        if (mList.get(position).isOpen()) {
                            ivLine.setVisibility(View.GONE);
                            tvDiscussDetails.setVisibility(View.GONE);
                            Drawable drawableUp = ContextCompat.getDrawable(CouponOrderActivity.this, R.drawable.icon_coupon_order_down);
                            // setCompoundDrawables uses the drawable's own bounds, so the bounds
                            // must be set to its size or the icon would not appear.
                            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                            tvDetailedInformation.setCompoundDrawables(null, null, drawableUp, null);
                        } else {
                            ivLine.setVisibility(View.VISIBLE);
                            tvDiscussDetails.setVisibility(View.VISIBLE);
                            Drawable drawableDown = ContextCompat.getDrawable(CouponOrderActivity.this, R.drawable.icon_coupon_order_up);
                            drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
                            tvDetailedInformation.setCompoundDrawables(null, null, drawableDown, null);
                        }
                        mList.get(position).setOpen(!mList.get(position).isOpen());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @SuppressLint("StringFormatMatches")
    public View getFootView() {
        // Inflated with the list's parent only for layout parameters and not attached, because the
        // adapter inserts it as a footer.
        View view = getLayoutInflater().inflate(R.layout.footer_coupon_order, (ViewGroup) mRecyclerDiscount.getParent(), false);
        mRvFooterCouponOrder = (RecyclerView) view.findViewById(R.id.rv_footer_coupon_order);
        mLayoutFooterCouponOrder = (LinearLayout) view.findViewById(R.id.layout_footer_coupon_order);
        mRvFooterCouponOrder.setLayoutManager(new LinearLayoutManager(this));
        mCouponOrderFooterAdapter = new CouponOrderFooterAdapter(mListUnavailable);
        mRvFooterCouponOrder.setAdapter(mCouponOrderFooterAdapter);
        // Same toggle as the main list, but it indexes mListUnavailable and looks up views inside
        // the footer's RecyclerView.
        mCouponOrderFooterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TextView tvDetailedInformation = (TextView) adapter.getViewByPosition(mRvFooterCouponOrder, position, R.id.tv_detailed_information);
                ImageView ivLine = (ImageView) adapter.getViewByPosition(mRvFooterCouponOrder, position, R.id.iv_line);
                TextView tvDiscussDetails = (TextView) adapter.getViewByPosition(mRvFooterCouponOrder, position, R.id.tv_discuss_details);
                switch (view.getId()) {
                    case R.id.tv_detailed_information:
                        if (mListUnavailable.get(position).isOpen()) {
                            ivLine.setVisibility(View.GONE);
                            tvDiscussDetails.setVisibility(View.GONE);
                            Drawable drawableUp = ContextCompat.getDrawable(CouponOrderActivity.this, R.drawable.icon_coupon_order_down);
                            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                            tvDetailedInformation.setCompoundDrawables(null, null, drawableUp, null);
                        } else {
                            ivLine.setVisibility(View.VISIBLE);
                            tvDiscussDetails.setVisibility(View.VISIBLE);
                            Drawable drawableDown = ContextCompat.getDrawable(CouponOrderActivity.this, R.drawable.icon_coupon_order_up);
                            drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
                            tvDetailedInformation.setCompoundDrawables(null, null, drawableDown, null);
                        }
                        mListUnavailable.get(position).setOpen(!mListUnavailable.get(position).isOpen());
                        break;
                    default:
                        break;
                }
            }
        });
        return view;
    }

    /**
     * 获取优惠券列表
     */
    public void getDiscountList() {
        // The token and user id are read from shared preferences, each defaulting to an empty
        // string when absent.
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/Coupon/couponListForOrder").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(CouponOrderActivity.this, "token", ""))
                .params("href", href)
                .params("moneyType", moneyMark)
                .params("totalAmount", totalAmount)
                .params("travelMallId", travelMallId)
                .params("userId", SharePrefUtil.getString(CouponOrderActivity.this, "userId", ""))
                .execute(new StringDialogCallback(CouponOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取优惠券列表 = " + response.body());
                        try {
                            // Code 200 fills the lists, 700 opens the login screen, and any other
                            // code shows the server message; parse failures and any exception in
                            // this block are only printed.
                            CouponOrderBean couponOrderBean = JSON.parseObject(response.body(), CouponOrderBean.class);
                            if (couponOrderBean.getCode() == 200) {
                                mList = couponOrderBean.getData().getAvailableCouponUserList();
                                mListUnavailable = couponOrderBean.getData().getUnavailableCouponUserList();

                                // The main list shows rows whenever either list has items; the
                                // empty view appears only when both are empty.
                                if (mList.size() > 0 || mListUnavailable.size() > 0) {
                                    mCouponOrderAdapter.setNewData(mList);
                                    for (int i = 0; i < mList.size(); i++) {
                                        mList.get(i).setChoose(false);
                                        // Marks the coupon whose id equals the one passed in, so
                                        // reopening the screen shows the current pick; for
                                        // example, couponUserId "5" marks only the item whose id
                                        // is "5".
                                        if (!CommonUtils.isEmpty(couponUserId)) {
                                            if (couponUserId.equals(mList.get(i).getCouponUserId())) {
                                                mList.get(i).setChoose(true);
                                                // setNewData already refreshed the list; this second
                                                // refresh makes the newly set chosen flag visible.
                                                mCouponOrderAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                    mCouponOrderFooterAdapter.setNewData(mListUnavailable);
                                    // The "unavailable" section is shown only when the server
                                    // returned at least one unusable coupon.
                                    if (mListUnavailable.size() > 0) {
                                        mLayoutFooterCouponOrder.setVisibility(View.VISIBLE);
                                    } else {
                                        mLayoutFooterCouponOrder.setVisibility(View.GONE);
                                    }
                                } else {
                                    // The list is cleared and set again so no stale rows remain
                                    // behind the empty view.
                                    mList.clear();
                                    mCouponOrderAdapter.setNewData(mList);
                                    mCouponOrderAdapter.setEmptyView(getEmptyView());
                                    mLayoutFooterCouponOrder.setVisibility(View.GONE);
                                }
                            } else if (700 == couponOrderBean.getCode()) {
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtils.show("" + couponOrderBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are left entirely to the shared dialog callback; no message is
                        // shown here.
                        super.onError(response);
                    }
                });
    }

    /**
     * 兑换优惠券
     */
    public void exchangeCouponByCouponCode() {
        // Sends the trimmed text of the code field; on code 200 the whole list is requested again
        // so the redeemed coupon appears, otherwise the server message is shown.
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/Coupon/exchangeCouponByCouponCode").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(CouponOrderActivity.this, "token", ""))
                .params("userId", SharePrefUtil.getString(CouponOrderActivity.this, "userId", ""))
                .params("couponCode", mEditDiscuontCode.getText().toString().trim())
                .execute(new StringDialogCallback(CouponOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("兑换优惠券 = " + response.body());
                        try {
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            if (submitBean.getCode() == 200) {
                                getDiscountList();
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
     * 空数据默认页面
     */
    private View getEmptyView() {
        // Inflated against the list's parent without attaching; the adapter shows it when it has
        // no rows.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_coupon, (ViewGroup) mRecyclerDiscount.getParent(), false);
        TextView errorText = (TextView) view.findViewById(R.id.errorMessage);
        errorText.setText(R.string.noCoupon);
        return view;
    }

}
