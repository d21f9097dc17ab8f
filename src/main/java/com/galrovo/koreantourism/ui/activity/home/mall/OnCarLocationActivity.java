/*
 * Lists meeting points passed as a JSON array string in the "mLocal" extra and lets the user pick
 * one. setLocalData wraps the array so fastjson can parse it into OnLocationBean, whose data list
 * feeds the adapter. Tapping a row returns its title and time to the caller and closes the screen.
 * An item child click opens a full-screen preview of that row's cover image. initAdapter must run
 * before setLocalData, because setLocalData calls setNewData on the adapter.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.mall.CarLocationAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.mall.OnLocationBean;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 集合地点
 */
public class OnCarLocationActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar mTbTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    /**
     * setLocalData replaces this reference, and both click listeners read it when a click happens,
     * so they index the same parsed list that the adapter shows.
     */
    private List<OnLocationBean.DataBean> mList = new ArrayList<>();
    private CarLocationAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_car_location);
        ButterKnife.bind(this);
        mTbTitle.setOnTitleBarListener(new OnTitleBarListener() {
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
        setLocalData();
    }

    private void initAdapter() {
        mMRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CarLocationAdapter(mList, this);
        mAdapter.setEnableLoadMore(false);
        mMRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("localName", mList.get(position).getTitle());
                intent.putExtra("localTime", mList.get(position).getTime());
                // The caller must check for result code 2 and read the "localName" and "localTime"
                // extras.
                setResult(2, intent);
                finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击图片，放大显示
                ImagePreview.getInstance()
                        .setContext(OnCarLocationActivity.this)
                        .setImage(mList.get(position).getCoverImg())
                        .setShowDownButton(true)
                        .setEnableDragClose(true)
                        .start();
            }
        });
    }

    private void setLocalData() {
        try {
            // The extra must be a JSON array: [a, b] becomes {"data":[a, b]}. A missing extra is
            // concatenated as the text null, giving {"data":null}.
            String mLocal = "{\"data\":" + getIntent().getStringExtra("mLocal") + "}";
            LogUtils.d("集合地点 = " + mLocal);
            // Any parse failure, or a null data list reaching size(), is swallowed by the empty
            // catch below, and the screen shows no rows.
            OnLocationBean onLocationBean = JSON.parseObject(mLocal, OnLocationBean.class);
            mList = onLocationBean.getData();
            LogUtils.d("集合地点 size = " + mList.size());
            // With an empty list the adapter keeps the empty list it was built with.
            if (mList.size() > 0) {
                mAdapter.setNewData(mList);
            }
        } catch (Exception e) {
        }
    }
}
