/*
 * Shows a fee breakdown for a car order: a list of priced rows plus subtotal, discount and total
 * lines. onCreate reads ordersId and carType from the intent, and initData then sets up the
 * RecyclerView adapter and picks a data source. For the CharteredCar type it fetches per-day
 * expense rows from the server; for any other type it builds one row from intent extras. Both
 * paths fill the shared detailList, hand it to the adapter and write the three totals, each
 * prefixed with the money mark and formatted by CommonUtils.addComma2. initAdapter must run first,
 * because both paths call setNewData on mFeeDetailAdapter.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.CarDetailAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.my.CarDetailBean;
import com.galrovo.koreantourism.bean.my.CostDownBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CarMoneyDetailActivity extends BaseActivity {

    private String moneyType;
    /**
     * Sent as the ordersId query parameter of the expense request; it is null when the intent has
     * no such extra.
     */
    private String ordersId;
    /**
     * Selects the data source in initData; only the exact value "CharteredCar" triggers the server
     * request.
     */
    private String carType;

    @BindView(R.id.rv_fee_show)
    RecyclerView mRvFeeShow;
    @BindView(R.id.tb_fee_detail_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.layout_subtotal)
    LinearLayout mLayoutSubtotal;
    @BindView(R.id.subtotal)
    TextView mSubtotal;
    @BindView(R.id.layout_poupon_price)
    LinearLayout mLayoutPouponPrice;
    @BindView(R.id.discount)
    TextView mDiscount;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;

    /**
     * This one list is handed to the adapter and refilled by both data paths, so its contents are
     * the rows on screen.
     */
    private List<CarDetailBean> detailList = new ArrayList<>();
    private CarDetailAdapter mFeeDetailAdapter;

    /*========================== 生命周期 ==========================*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_breakdown);
        ButterKnife.bind(this);
        // The extras are read before initData, because initData branches on carType and the
        // request uses ordersId.
        ordersId = getIntent().getStringExtra("ordersId");
        carType = getIntent().getStringExtra("carType");
        initData();
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(CarMoneyDetailActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The right title bar button opens the customer service screen.
                ToolUtil.gotoServiceActivity(mctx);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        initAdapter();
        // equals is called on the literal, so a null carType does not throw and, like "Transfer"
        // or any other value, takes the intent-extras branch.
        if ("CharteredCar".equals(carType)) {
            CarExpenseDetail();
        } else {
            // A row built from extras gets a null field wherever the matching extra is missing.
            CarDetailBean carDetail = new CarDetailBean();
            // The extras carry no carrying capacity, so the single row gets an empty one.
            carDetail.setCanCarry("");
            carDetail.setCityName(getIntent().getStringExtra("address"));
            carDetail.setDay(getIntent().getStringExtra("beginDate"));
            carDetail.setMoneyMark(getIntent().getStringExtra("moneyMark"));
            carDetail.setOriginalPrice(getIntent().getStringExtra("originalPrice"));
            carDetail.setReducePrice(getIntent().getStringExtra("reducePrice"));
            carDetail.setPrice(getIntent().getStringExtra("allMoney"));
            carDetail.setTitle(getIntent().getStringExtra("title"));
            detailList.add(carDetail);
            mFeeDetailAdapter.setNewData(detailList);
            mLayoutSubtotal.setVisibility(View.VISIBLE);
            mLayoutPouponPrice.setVisibility(View.VISIBLE);
            // An empty or missing reduce price becomes "0", so the discount line shows "- " plus
            // the mark and a formatted zero; the bean in the list is the same object, so the row
            // also carries "0".
            if(TextUtils.isEmpty(carDetail.getReducePrice())){
                carDetail.setReducePrice("0");
            }
            mSubtotal.setText(getIntent().getStringExtra("moneyMark") + CommonUtils.addComma2(carDetail.getOriginalPrice()));
            mDiscount.setText("- " + getIntent().getStringExtra("moneyMark")+ CommonUtils.addComma2(carDetail.getReducePrice()));
            // The total comes from the allMoney extra as given and is not computed from the
            // original and reduce prices.
            mTvTotalPrice.setText(getIntent().getStringExtra("moneyMark") + CommonUtils.addComma2(getIntent().getStringExtra("allMoney")));
        }
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mRvFeeShow.setLayoutManager(new LinearLayoutManager(this));
        mFeeDetailAdapter = new CarDetailAdapter(detailList);
        mFeeDetailAdapter.setEnableLoadMore(false);
        mRvFeeShow.setAdapter(mFeeDetailAdapter);
        mRvFeeShow.setNestedScrollingEnabled(false);
    }

    /**
     * 包车费明细
     */
    private void CarExpenseDetail() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("language", LocalManageUtil.getSelectLanguage(mctx));
        headers.put("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""));
        HttpParams params = new HttpParams();
        params.put("ordersId", ordersId);
        // The request is tagged with this activity and sends the same language and bearer headers
        // as the other requests.
        OkGo.<String>get("https://www.tour-app.example/DaHanApi/ExpenseDetail/charteredCarOrderExpenseDetail").tag(this).headers(headers).params(params).execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("包车费用明细 = " + response.body());
                try {
                    CostDownBean costDownBean = JSON.parseObject(response.body(), CostDownBean.class);
                    if (200 == costDownBean.getCode()) {
                        // Clearing before the loop keeps rows from piling up if a response is
                        // handled more than once.
                        detailList.clear();
                        for (int i = 0; i < costDownBean.getData().getCharteredCarOrderExpensesDtos().size(); i++) {
                            CarDetailBean carDetail = new CarDetailBean();
                            carDetail.setCanCarry(costDownBean.getData().getCharteredCarOrderExpensesDtos().get(i).getCanCarry());
                            carDetail.setCityName(costDownBean.getData().getCharteredCarOrderExpensesDtos().get(i).getCityName());
                            // The day label joins the day number and travel date, so day 2 shows
                            // as "D2(" + travelDate + ")".
                            carDetail.setDay("D" + costDownBean.getData().getCharteredCarOrderExpensesDtos().get(i).getDay() + "(" + costDownBean.getData().getCharteredCarOrderExpensesDtos().get(i).getTravelDate() + ")");
                            // Each row takes the one currency mark given at the top of the
                            // response data.
                            carDetail.setMoneyMark(costDownBean.getData().getMoneyMark());
                            carDetail.setPrice(costDownBean.getData().getCharteredCarOrderExpensesDtos().get(i).getPrice());
                            carDetail.setTitle(costDownBean.getData().getCharteredCarOrderExpensesDtos().get(i).getTitle());
                            detailList.add(carDetail);
                        }
                        mFeeDetailAdapter.setNewData(detailList);
                        mLayoutSubtotal.setVisibility(View.VISIBLE);
                        mLayoutPouponPrice.setVisibility(View.VISIBLE);
                        // The same empty-to-"0" rule as the extras branch, so the discount line
                        // never shows an empty amount.
                        if(TextUtils.isEmpty(costDownBean.getData().getReducePrice())){
                            costDownBean.getData().setReducePrice("0");
                        }
                        mSubtotal.setText(costDownBean.getData().getMoneyMark() + CommonUtils.addComma2(costDownBean.getData().getOriginalPrice()));
                        mDiscount.setText("- " + costDownBean.getData().getMoneyMark() + CommonUtils.addComma2(costDownBean.getData().getReducePrice()));
                        // The total is the server's totalMoney and is not derived from subtotal
                        // minus discount.
                        mTvTotalPrice.setText(costDownBean.getData().getMoneyMark() + CommonUtils.addComma2(costDownBean.getData().getTotalMoney()));
                    }
                } catch (Exception w) {
                    // This also handles a missing data object or expense list, whose getters would
                    // throw inside the loop, and shows the server exception toast.
                    w.printStackTrace();
                    ToastUtil.showToast(getResources().getString(R.string.server_exception));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The parent callback's onError runs first, and then the same server exception
                // toast as a parse failure appears.
                super.onError(response);
                ToastUtil.showToast(getResources().getString(R.string.server_exception));
            }
        });
    }

    /**
     * 接送机费用明细
     */
    private void TransferDetail() {
        // Builds the same headers and ordersId parameter as CarExpenseDetail, but against the
        // transfer expense endpoint.
        HttpHeaders headers = new HttpHeaders();
        headers.put("language", LocalManageUtil.getSelectLanguage(mctx));
        headers.put("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""));
        HttpParams params = new HttpParams();
        params.put("ordersId", ordersId);
        OkGo.<String>get("https://www.tour-app.example/DaHanApi/ExpenseDetail/transferExpenseDetail").tag(this).headers(headers).params(params).execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is only logged; detailList and the total lines are left as they are.
                LogUtils.d("接送机费用明细 = " + response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showToast(getResources().getString(R.string.server_exception));
            }
        });
    }
}
