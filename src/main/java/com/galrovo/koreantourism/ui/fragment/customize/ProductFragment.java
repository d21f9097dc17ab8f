/*
 * Shows a vertical list of product rows in a RecyclerView that is the fragment's whole view, and
 * sets dark status-bar text and dark navigation icons on a white navigation bar.
 */
package com.galrovo.koreantourism.ui.fragment.customize;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.ProductAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品筛选结果：RecreationProjectActivity 的结果页（RESULT）。ProductAdapter 还没有数据源，
 * 每行显示同样的示例产品，所以列表只有 8 条占位条目。
 */
public class ProductFragment extends BaseFragment {
    private static final int PLACEHOLDER_COUNT = 8;

    /**
     * Attaches an empty argument bundle; this class reads no arguments.
     */
    public static ProductFragment newInstance() {
        Bundle bundle = new Bundle();
        ProductFragment fragment = new ProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        // The base setup runs first, then ImmersionBar applies this fragment's bar colours over
        // it.
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the layout's root to be a RecyclerView itself; any other root throws
        // ClassCastException here.
        RecyclerView rvProduct = (RecyclerView) inflater.inflate(R.layout.fragment_product, container, false);
        rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<String> list = new ArrayList<>();
        // Adds PLACEHOLDER_COUNT entries, so the adapter receives 8 items.
        for (int i = 0; i < PLACEHOLDER_COUNT; i++) {
            list.add("");
        }
        rvProduct.setAdapter(new ProductAdapter(list));
        return rvProduct;
    }
}
