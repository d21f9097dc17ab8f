/*
 * Shows the destination cities in a single-column list with pull-to-refresh. It uses the same
 * layout and endpoint as the grid version. The list is fetched on lazy init and on each pull; a
 * code-200 response replaces dataBeanList, is cached through HawkUtil and is shown by the adapter.
 * The refresh indicator closes on a fixed delay rather than when the request finishes. Item clicks
 * and the map icon read the same dataBeanList the adapter shows.
 */
package com.galrovo.koreantourism.ui.fragment.destination;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.destination.DestinationCityAdapterV2;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.destination.DestinationBean;
import com.galrovo.koreantourism.ui.activity.destination.AllCityMapActivity;
import com.galrovo.koreantourism.ui.activity.destination.CityDetailActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.HawkUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DestinationFragmentV2 extends BaseFragment {

    @BindView(R.id.iv_des_map)
    ImageView mIcDesMap;
    @BindView(R.id.rv_destination)
    RecyclerView mDesRecyclerView;
    @BindView(R.id.layout_des_refresh)
    SmartRefreshLayout mDesRefreshLayout;
    /**
     * Empty until the first code-200 response, and replaced as a whole on each later one. The map
     * icon stays inactive while this list is empty.
     */
    private List<DestinationBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Only used inside onSuccess to reach the code and the data.
     */
    private DestinationBean destinationBean;

    private DestinationCityAdapterV2 mAdapter;

    /**
     * Assigned in onCreateView. It must be unbound exactly once in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Attaches an empty arguments bundle, so getArguments() is non-null.
     */
    public static DestinationFragmentV2 newInstance() {
        Bundle bundle = new Bundle();
        DestinationFragmentV2 fragment = new DestinationFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Applies the base immersion settings, then dark status-bar text and dark icons on a white
     * navigation bar.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as the grid version. The views must be bound before the refresh
        // and adapter setup below.
        View view = inflater.inflate(R.layout.fragment_destination, container, false);
        unbinder = ButterKnife.bind(this, view);
        initFresh();
        initAdapter();
        return view;
    }

    /**
     * Passes every loaded city to the map screen as a Serializable extra named "city". When
     * nothing has loaded yet, the tap is ignored.
     */
    @OnClick(R.id.iv_des_map)
    public void onViewClicked() {
        if (!CommonUtils.isEmpty(dataBeanList)){
            Intent intent = new Intent(getActivity(), AllCityMapActivity.class);
            intent.putExtra("city", (Serializable) dataBeanList);
            startActivity(intent);
        }
    }

    /**
     * Load-more is disabled, so the only gesture is pull-down, which re-requests the whole list.
     */
    private void initFresh(){
        mDesRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the indicator after 500 ms, independent of the request. Neither callback
                // in getDestination finishes the refresh in this version.
                mDesRefreshLayout.finishRefresh(500);
                getDestination();
            }
        });
        mDesRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * The first load waits for lazy initialisation.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getDestination();
    }

    /**
     * Rows go in a vertical linear list with no gap decoration. A clicked position indexes
     * dataBeanList, which is the list last given to setNewData.
     */
    private void initAdapter(){
        mDesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DestinationCityAdapterV2(dataBeanList);
        mAdapter.setEnableLoadMore(false);
        mDesRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("cityId", dataBeanList.get(position).getCityId());
                bundle.putString("cityName", dataBeanList.get(position).getCityName());
                gotoActivity(CityDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Nulls the bound views; the unbinder throws if this runs a second time.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sends the selected language and "Bearer " plus the stored token, or an empty token if none
     * is saved. The request is tagged with this fragment.
     */
    public void getDestination(){
        OkGo.<String>get("https://api.tour.example/DaHanApi/Destination/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(getActivity()))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(getActivity(), "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取目的地列表 = " + response.body());
                        try {
                            // A parse failure or a missing code is caught below and only printed.
                            destinationBean = JSON.parseObject(response.body(), DestinationBean.class);
                            // Any code other than 200 leaves the list, the cache and the adapter
                            // as they were.
                            if (destinationBean.getCode() == 200){
                                dataBeanList = destinationBean.getData();
                                HawkUtil.getInstance().saveCityList(dataBeanList);
                                mAdapter.setNewData(dataBeanList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // On failure only the base callback runs. The list keeps its previous
                    // contents, and the indicator has already been closed by the delayed
                    // finishRefresh.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

}
