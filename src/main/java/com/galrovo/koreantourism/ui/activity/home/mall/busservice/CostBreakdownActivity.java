/*
 * Shows the itemized cost of a charter trip by turning the trip list passed in the intent into a
 * request body, sending it with a PUT, and filling a list and the price rows from the reply.
 * onCreate reads the extras and binds the views. initData then sets up the adapter before
 * CarExpenseDetail starts the request, so the adapter exists when the response replaces its data.
 * The subtotal and discount rows appear only when the reply carries a reduce price, while the
 * total is written on every code 200 reply.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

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
import com.galrovo.koreantourism.adapter.my.FeeDetailAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.mall.CharterAutoBean;
import com.galrovo.koreantourism.bean.my.CostDownBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述：包车费用明细
 */

public class CostBreakdownActivity extends BaseActivity {

    @BindView(R.id.tb_fee_detail_titlebar)
    TitleBar mTbFeeDetailTitlebar;
    @BindView(R.id.rv_fee_show)
    RecyclerView mRvFeeShow;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.subtotal)
    TextView mSubtotal;
    @BindView(R.id.layout_subtotal)
    LinearLayout mLayoutSubtotal;
    @BindView(R.id.discount)
    TextView mDiscount;
    @BindView(R.id.layout_poupon_price)
    LinearLayout mLayoutPouponPrice;

    private FeeDetailAdapter mFeeDetailAdapter;
    /**
     * Fee lines shown in the list; starts empty and is replaced by the list from the reply.
     */
    private List<CostDownBean.DataBean.CharteredCarOrderExpensesDtosBean> detalist;
    /**
     * Trip entries from the intent; each one becomes one element of citysDtos.
     */
    private List<CharterAutoBean> mTripList = new ArrayList<>();
    /**
     * Ids from the intent, sent as travelMallId and couponUserId.
     */
    private String autoId, couponUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_breakdown);
        ButterKnife.bind(this);
        // getExtras must be non-null here, so the caller has to put TripList, autoId and
        // couponUserId into the intent.
        mTripList = (List<CharterAutoBean>) getIntent().getExtras().getSerializable("TripList");
        autoId = getIntent().getExtras().getString("autoId");
        couponUserId = getIntent().getExtras().getString("couponUserId");
        initData();
        // The left button closes the screen and the right button opens the service screen; taps on
        // the title do nothing.
        mTbFeeDetailTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(CostBreakdownActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                ToolUtil.gotoServiceActivity(mctx);
            }
        });
    }

    /**
     * 设置数据
     */
    private void initData() {
        // The adapter comes first because the request's callback hands its data to
        // mFeeDetailAdapter.
        initAdapter();
        CarExpenseDetail();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        detalist = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CostBreakdownActivity.this);
        mRvFeeShow.setLayoutManager(linearLayoutManager);
        mFeeDetailAdapter = new FeeDetailAdapter(detalist);
        // All fee lines arrive in one reply, so load-more is off.
        mFeeDetailAdapter.setEnableLoadMore(false);
        mRvFeeShow.setAdapter(mFeeDetailAdapter);
    }

    /**
     * 获取包车费用明细
     */
    private void CarExpenseDetail() {
        JSONArray citysDetails = new JSONArray();
        // Each trip entry becomes one JSON object, stored at the same index as the entry.
        for (int i = 0; i < mTripList.size(); i++) {
            try {
                JSONObject cityDetails = new JSONObject();
                cityDetails.put("cityName", mTripList.get(i).getCityStr());
                cityDetails.put("cityId", mTripList.get(i).getCityIdStr());
                // Day labels carry a D prefix that is stripped before sending; for example, "D2"
                // is sent as "2".
                cityDetails.put("day", mTripList.get(i).getDayNoStr().replace("D", ""));
                cityDetails.put("travelDate", mTripList.get(i).getDayYearStr());
                citysDetails.put(i, cityDetails);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("citysDtos", citysDetails);
        map.put("couponUserId", couponUserId);
        map.put("travelMallId", autoId);
        // moneyType is the default currency mark taken from ConstConfig.
        map.put("moneyType", ConstConfig.getInstance().getMoneyMarkDefault());
        JSONObject jsonObject = new JSONObject(map);
        // The request carries the chosen language and the stored token as a Bearer header; with no
        // token saved, the header is just "Bearer ". tag(this) lets pending calls be cancelled by
        // this activity.
        OkGo.<String>put("https://www.tourapp.example/DaHanApi/ExpenseDetail/charteredCarExpenseDetail")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(CostBreakdownActivity.this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("包车费用明细 = " + response.body());
                        try {
                            CostDownBean costDownBean = JSON.parseObject(response.body(), CostDownBean.class);
                            // Any other code leaves the screen unchanged and shows no message.
                            if (200 == costDownBean.getCode()) {
                                detalist = costDownBean.getData().getCharteredCarOrderExpensesDtos();
                                mFeeDetailAdapter.setNewData(detalist);
                                // Without a reduce price, both the subtotal and discount rows are
                                // hidden. With one, the subtotal shows the original price and the
                                // discount shows "- " plus the money mark plus the reduced amount.
                                if (CommonUtils.isEmpty(costDownBean.getData().getReducePrice())) {
                                    mLayoutPouponPrice.setVisibility(View.GONE);
                                    mLayoutSubtotal.setVisibility(View.GONE);
                                } else {
                                    mLayoutPouponPrice.setVisibility(View.VISIBLE);
                                    mLayoutSubtotal.setVisibility(View.VISIBLE);
                                    mSubtotal.setText(ConstConfig.getInstance().getMoneyMark() + costDownBean.getData().getOriginalPrice());
                                    mDiscount.setText("- " + ConstConfig.getInstance().getMoneyMark() + costDownBean.getData().getReducePrice());
                                }
                                // The total is passed through CommonUtils.addComma and prefixed
                                // with the current money mark.
                                mTvTotalPrice.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(costDownBean.getData().getTotalMoney()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super runs first so the base callback's error handling happens, and then
                        // a server error toast is shown.
                        super.onError(response);
                        ToastUtil.showToast(CostBreakdownActivity.this.getResources().getString(R.string.server_exception));
                    }
                });
    }
}
