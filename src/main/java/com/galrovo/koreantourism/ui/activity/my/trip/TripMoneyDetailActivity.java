/*
 * Loads and shows the expense breakdown for one trip. onCreate binds the views and title bar.
 * initData reads the trip id and coupon id from the Intent, sets up the RecyclerView over mList,
 * and starts the request. getMoneyDetail sends a GET request whose JSON reply fills mList and the
 * coupon, rate, subtotal, handling-fee and total labels. mList belongs to the activity and is
 * shared with the adapter; the response handler clears and refills it, then hands it back to the
 * adapter.
 */
package com.galrovo.koreantourism.ui.activity.my.trip;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.TripMoneyDetailAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.my.TripMoneyDetailResp;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TripMoneyDetailActivity extends BaseActivity {

    @BindView(R.id.tb_fee_detail_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.tv_subtotal)
    TextView mTvSubtotal;
    @BindView(R.id.tv_handlingFee)
    TextView mTvHandlingFee;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_rate)
    TextView mTvRate;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.layout_coupon_price)
    LinearLayout mLayoutCouponPrice;

    private TripMoneyDetailAdapter mAdapter;
    /**
     * This same instance goes to the adapter at setup and is passed again to setNewData after each
     * refill.
     */
    private List<TripMoneyDetailResp.DataBean.TripOrderExpenseDetailDtosBean> mList = new ArrayList<>();
    private String tripId;
    private String couponUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_detail);
        ButterKnife.bind(this);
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
                ToolUtil.gotoServiceActivity(mctx);
            }
        });
        initData();
    }

    private void initData() {
        // Read before the request because both values become query parameters; an absent extra
        // comes back as null.
        tripId = getIntent().getStringExtra("tripId");
        couponUserId = getIntent().getStringExtra("couponUserId");
        // The adapter must exist before the request starts, because the response callback calls
        // mAdapter.setNewData.
        initAdapter();
        getMoneyDetail();
    }

    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 初始化适配器
        mAdapter = new TripMoneyDetailAdapter(mList);
        //禁止加载更多
        mAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mAdapter);
        // Turns off nested scrolling for the list, so it does not dispatch nested scroll events to
        // its parent.
        mRvRecyclerView.setNestedScrollingEnabled(false);
    }

    public void getMoneyDetail() {
        String url = "https://www.travelapp.example/DaHanApi/ExpenseDetail/tripExpenseDetail";
        // The request is tagged with this activity so it can be cancelled by tag. It carries the
        // selected language and a Bearer token from shared preferences; with no stored token the
        // value is just "Bearer ". moneyType is the app's default money mark.
        OkGo.<String>get(url)
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .params("myTripsId", tripId)
                .params("couponUserId", couponUserId)
                .execute(new StringDialogCallback(this) {
                    @SuppressLint({"StringFormatInvalid", "SetTextI18n"})
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取行程费用明细 = " + response.body());
                        try {
                            // A parse failure or a null data object throws here and is caught
                            // below, which shows the server-exception toast.
                            TripMoneyDetailResp bean = JSON.parseObject(response.body(), TripMoneyDetailResp.class);
                            // 200 means success, 700 means an invalid token and sends the user to
                            // LoginActivity, and any other code shows the server's message.
                            if (bean.getCode() == 200) {
                                // The coupon row is hidden when reducePrice is empty, and
                                // otherwise shown as "- " plus the money mark and the amount.
                                if (CommonUtils.isEmpty(bean.getData().getReducePrice())) {
                                    mLayoutCouponPrice.setVisibility(View.GONE);
                                } else {
                                    mLayoutCouponPrice.setVisibility(View.VISIBLE);
                                    mTvCouponPrice.setText("- " + ConstConfig.getInstance().getMoneyMark() +
                                            bean.getData().getReducePrice());
                                }
                                // With an empty detail list only the rate label is updated; the
                                // subtotal, fee and total labels keep their previous text.
                                if (bean.getData().getTripOrderExpenseDetailDtos().size() > 0) {
                                    mList.clear();
                                    //排除空数据
                                    for (int i = 0; i < bean.getData().getTripOrderExpenseDetailDtos().size(); i++) {
                                        // An entry is kept only if it has a chartered-car order or
                                        // a non-empty attraction order list. For example, three
                                        // entries where one has neither give two rows.
                                        if (!CommonUtils.isEmpty(bean.getData().getTripOrderExpenseDetailDtos().get(i).getCharteredCarOrderDto()) ||
                                                !CommonUtils.isEmpty(bean.getData().getTripOrderExpenseDetailDtos().get(i).getAttractionsOrderDtos())) {
                                            mList.add(bean.getData().getTripOrderExpenseDetailDtos().get(i));
                                        }
                                    }
                                    mAdapter.setNewData(mList);
                                    // The rate is inserted into the handlingFee format string.
                                    mTvRate.setText(String.format(getResources().getString(R.string.handlingFee), bean.getData().getRate()));
                                    mTvSubtotal.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma2(bean.getData().getSubtotal()));
                                    mTvHandlingFee.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma2(bean.getData().getHandlingFee()));
                                    mTvTotalPrice.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma2(bean.getData().getTotalMoney()));
                                } else {
                                    mTvRate.setText(String.format(getResources().getString(R.string.handlingFee), bean.getData().getRate()));
                                }
                            } else if (700 == bean.getCode()) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtils.show("" + bean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only delegates to StringDialogCallback, so the labels are left untouched
                        // on a network error.
                        super.onError(response);
                    }
                });
    }
}
