/*
 * Shows the expense breakdown of one trip order. The order id comes from the intent, and an
 * authenticated GET request sends it with a language header and a bearer token. The JSON reply is
 * parsed into TripMoneyDetailResp. On code 200 with a non-empty detail list, entries with neither
 * chartered-car nor attraction data are filtered out, the list adapter is built with the reply's
 * currency mark, and the coupon, rate, subtotal, handling fee and total labels are filled in. Code
 * 700 sends the user to login, and any other code shows the server's message.
 */
package com.galrovo.koreantourism.ui.activity.order;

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
import com.galrovo.koreantourism.adapter.order.TripOrderMoneyAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.my.TripMoneyDetailResp;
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

/**
 * 行程费用明细页面
 */
public class TripOrderMoneyActivity extends BaseActivity {

  /**
   * Filled by ButterKnife.bind in onCreate, and null before that call.
   */
  @BindView(R.id.tb_fee_detail_titlebar)
  TitleBar                      mTitleBar;
  @BindView(R.id.rv_RecyclerView)
  RecyclerView                  mRvRecyclerView;
  @BindView(R.id.tv_coupon_price)
  TextView                      mTvCouponPrice;
  @BindView(R.id.layout_coupon_price)
  LinearLayout                  mLayoutCouponPrice;
  @BindView(R.id.tv_subtotal)
  TextView                      mTvSubtotal;
  @BindView(R.id.tv_handlingFee)
  TextView                      mTvHandlingFee;
  @BindView(R.id.tv_total_price)
  TextView                      mTvTotalPrice;
  @BindView(R.id.tv_rate)
  TextView                      mTvRate;
  /**
   * Read from the "orderId" intent extra and sent as the "ordersId" request parameter.
   */
  private String                orderId;
  /**
   * Shared with the adapter and reused across replies, so it is cleared before each refill.
   */
  private List<TripMoneyDetailResp.DataBean.TripOrderExpenseDetailDtosBean> mList = new ArrayList<>();
  private TripOrderMoneyAdapter mAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_trip_detail);
    // Must follow setContentView so the bound ids exist in the window.
    ButterKnife.bind(this);

    mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(View view) {
        finish();
      }

      @Override
      public void onTitleClick(View view) {

      }

      @Override
      public void onRightClick(View view) {
        ToolUtil.gotoServiceActivity(mctx);
      }
    });
    // The detail request is sent once, each time the activity is created.
    initData();
  }

  private void initData() {
    orderId = getIntent().getStringExtra("orderId");
    getOrderMoneyDetail();
  }

  private void initAdapter(String moneyMark) {
    mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // A new adapter is built on every successful reply, because the currency mark it needs only
    // arrives with the data.
    mAdapter = new TripOrderMoneyAdapter(mList, moneyMark);
    // Load-more is turned off because the whole list arrives in this single reply.
    mAdapter.setEnableLoadMore(false);
    mRvRecyclerView.setAdapter(mAdapter);
    mRvRecyclerView.setNestedScrollingEnabled(false);
  }

  public void getOrderMoneyDetail() {
    OkGo.<String>get("https://www.travel-app.example/DaHanApi/ExpenseDetail/tripOrderExpenseDetail")
            .tag(this).headers("language", LocalManageUtil.getSelectLanguage(mctx))
            .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
            .params("ordersId", orderId)
            .execute(new StringDialogCallback(this) {
              @SuppressLint("SetTextI18n")
              @Override
              public void onSuccess(Response<String> response) {
                LogUtils.d("获取行程订单费用明细 = " + response.body());
                try {
                  // A parse failure, or a reply whose data is null, throws here and is caught
                  // below, which leaves the screen unchanged.
                  TripMoneyDetailResp resp = JSON.parseObject(response.body(), TripMoneyDetailResp.class);
                  //判断接口返回成功
                  if (resp.getCode() == 200) {

                    // An empty list skips all UI updates, so the labels keep their layout
                    // defaults.
                    if (resp.getData().getTripOrderExpenseDetailDtos().size() > 0) {

                      mList.clear();

                      //过滤掉 既没有包车费用也没有景点费用 的数据
                      for (int i = 0; i < resp.getData().getTripOrderExpenseDetailDtos().size(); i++) {
                        // An entry is kept if either part is non-empty. For example, an entry with
                        // attractions but no chartered car is kept, and one with neither is
                        // dropped.
                        if (!CommonUtils.isEmpty(resp.getData().getTripOrderExpenseDetailDtos().get(i).getCharteredCarOrderDto()) ||
                                !CommonUtils.isEmpty(resp.getData().getTripOrderExpenseDetailDtos().get(i).getAttractionsOrderDtos())) {
                          mList.add(resp.getData().getTripOrderExpenseDetailDtos().get(i));
                        }
                      }

                      initAdapter(resp.getData().getMoneyMark());

                      mAdapter.setNewData(mList);

                      //优惠卷不为空才显示
                      if (CommonUtils.isEmpty(resp.getData().getReducePrice())){
                        // The coupon row is hidden when reducePrice is empty. Otherwise it reads
                        // "- " plus the mark plus the raw amount, so a mark "₩" with 5000 shows "-
                        // ₩5000", without the comma formatting used for the amounts below.
                        mLayoutCouponPrice.setVisibility(View.GONE);
                      }else {
                        mLayoutCouponPrice.setVisibility(View.VISIBLE);
                        mTvCouponPrice.setText("- "+resp.getData().getMoneyMark() + resp.getData().getReducePrice());
                      }

                      //费率、小计、手续费、合计
                      mTvRate.setText(String.format(getResources().getString(R.string.handlingFee),resp.getData().getRate()));
                      // The rate goes into the handlingFee format string. Subtotal, fee and total
                      // are formatted by CommonUtils.addComma2 and prefixed with the currency
                      // mark.
                      mTvSubtotal.setText(resp.getData().getMoneyMark() + CommonUtils.addComma2(resp.getData().getSubtotal()));
                      mTvHandlingFee.setText(resp.getData().getMoneyMark() + CommonUtils.addComma2(resp.getData().getHandlingFee()));
                      mTvTotalPrice.setText(resp.getData().getMoneyMark() + CommonUtils.addComma2(resp.getData().getTotalMoney()));
                    }

                  } else if (700 == resp.getCode()) {
                    // Code 700 is handled as an invalid token, and the user is sent to
                    // LoginActivity.
                    ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                    gotoActivity(LoginActivity.class);
                  } else {
                    // String concatenation turns a null message into the text "null" rather than
                    // failing.
                    ToastUtils.show("" + resp.getMessage());
                  }
                } catch (Exception e) {
                  // Exceptions are only printed, so the user sees no error on this path.
                  e.printStackTrace();
                }

              }

              @Override
              public void onError(Response<String> response) {
                // All error handling is left to StringDialogCallback.
                super.onError(response);
              }
            });
  }

}
