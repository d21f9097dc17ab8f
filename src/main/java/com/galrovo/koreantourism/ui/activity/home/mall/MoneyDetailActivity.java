/*
 * Shows a cost breakdown built entirely from Intent extras: a trip title, a total amount, a
 * serializable list of MoneyDetailBean rows, and optional coupon and subtotal strings. onCreate
 * inflates the layout, binds the views with ButterKnife, wires the title bar and then calls
 * initData. initData builds the list adapter first and then fills each view from the extras.
 * Nothing is loaded from elsewhere, so a caller that leaves out an extra gets a hidden or
 * unchanged view.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.mall.MoneyDetailAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.mall.MoneyDetailBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.ToolUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用明细
 */
public class MoneyDetailActivity extends BaseActivity {

    @BindView(R.id.tb_fee_detail_titlebar)
    TitleBar mTbFeeDetailTitlebar;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.subtotal)
    TextView mSubtotal;
    @BindView(R.id.discount)
    TextView mDiscount;
    @BindView(R.id.layout_poupon_price)
    LinearLayout mLayoutPouponPrice;
    @BindView(R.id.layout_subtotal)
    LinearLayout mLayoutSubtotal;
    /**
     * Starts as an empty list so the adapter built in initAdapter has a non-null list; initData
     * later points this field at the deserialized extra and hands it to the adapter through
     * setNewData.
     */
    private List<MoneyDetailBean> mList = new ArrayList<>();
    private MoneyDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detail);
        // Must come after setContentView, because the bound fields are looked up by id in the
        // inflated layout; before this call every @BindView field is still null.
        ButterKnife.bind(this);
        mTbFeeDetailTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The right title button opens the service screen through ToolUtil, using the mctx
                // context inherited from BaseActivity.
                ToolUtil.gotoServiceActivity(mctx);
            }
        });
        // Runs last because initData touches every bound view.
        initData();

    }

    @SuppressLint("StringFormatMatches")
    private void initData() {
        // Has to run first: it creates mAdapter, which the setNewData calls below dereference.
        initAdapter();
        String tripTitle = getIntent().getStringExtra("tripTitle");
        String allMoney = getIntent().getStringExtra("allMoney");
        // The unchecked cast requires the caller to put a Serializable List of MoneyDetailBean,
        // such as an ArrayList; getSerializableExtra gives null when the extra is absent.
        mList = (List<MoneyDetailBean>) getIntent().getSerializableExtra("moneyDetail");
        if (CommonUtils.isEmpty(tripTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(tripTitle);
        }
        // The total is written only when there are rows; with an empty or absent list the total
        // view keeps its layout text.
        if (!CommonUtils.isEmpty(mList)) {
            mTvTotalPrice.setText(allMoney);
            mAdapter.setNewData(mList);
        }

        // The coupon and subtotal rows are shown only when their extras are present.
        mLayoutPouponPrice.setVisibility(CommonUtils.isEmpty(getIntent().getStringExtra("couponMoney")) ? View.GONE : View.VISIBLE);
        mLayoutSubtotal.setVisibility(CommonUtils.isEmpty(getIntent().getStringExtra("subtotalMoney")) ? View.GONE : View.VISIBLE);

        if (!CommonUtils.isEmpty(mList)) {
            mTvTotalPrice.setText(allMoney);
            mAdapter.setNewData(mList);
        }

        String couponMoney = getIntent().getStringExtra("couponMoney");
        String subtotalMoney = getIntent().getStringExtra("subtotalMoney");
        // The amount is prefixed with a minus sign, so a couponMoney of "20" is shown as "- 20".
        mDiscount.setText("- " + couponMoney);
        mSubtotal.setText(subtotalMoney);
    }

    /**
     * A vertical list with load-more turned off, since every row arrives at once in the extras;
     * nested scrolling is disabled so the list does not run its own nested scroll.
     */
    private void initAdapter() {
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MoneyDetailAdapter(mList);
        mAdapter.setEnableLoadMore(false);
        mRvRecyclerView.setAdapter(mAdapter);
        mRvRecyclerView.setNestedScrollingEnabled(false);
    }

}
