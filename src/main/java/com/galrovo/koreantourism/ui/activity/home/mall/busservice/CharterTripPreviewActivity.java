/*
 * Shows a read-only itinerary taken from the TripList extra of the launching intent, using the
 * same adapter type as the editing screen. It has no footer, click, drag or menu handling, and the
 * left title-bar button closes the screen.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.CharterTripAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.mall.CharterAutoBean;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CharterTripPreviewActivity extends BaseActivity {
    @BindView(R.id.tb_charter_trip)
    TitleBar mTbCharterTrip;
    @BindView(R.id.rv_charter_trip)
    RecyclerView mRvCharterTrip;
    private CharterTripAdapter mCharterTripAdapter;
    /**
     * Replaced by the deserialized TripList extra in initData; the empty list only holds before
     * that.
     */
    private List<CharterAutoBean> mTripList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charter_trip_preview);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        //获取列表
        mTripList = (List<CharterAutoBean>) getIntent().getExtras().getSerializable("TripList");
        //标题栏
        mTbCharterTrip.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                //关闭页面
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        //适配器
        initAdapter();
        // initAdapter builds the adapter with mTripList, so the extra has to be read first;
        // setNewData then hands the adapter that same list.
        mCharterTripAdapter.setNewData(mTripList);
    }

    //rv适配器
    private void initAdapter() {
        LinearLayoutManager mLinerLayoutManager = new LinearLayoutManager(this);
        //设置线性显示
        mLinerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCharterTrip.setLayoutManager(mLinerLayoutManager);
        // No footer is added and drag is not enabled, so rows can't be reordered or extended here.
        mCharterTripAdapter = new CharterTripAdapter(this, mTripList);
        mCharterTripAdapter.setEnableLoadMore(false);
        mRvCharterTrip.setAdapter(mCharterTripAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
