/*
 * Shows the destination cities in a two-column grid with pull-to-refresh. The list is fetched from
 * the destination endpoint when the fragment is first lazily initialised and again on each pull. A
 * response with code 200 replaces dataBeanList, is cached through HawkUtil and is handed to the
 * adapter. dataBeanList is the state that the grid, the item clicks and the map icon all read.
 * Views are bound in onCreateView and released in onDestroyView.
 */
package com.galrovo.koreantourism.ui.fragment.destination;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.galrovo.koreantourism.adapter.destination.DestinationCityAdapter;
import com.galrovo.koreantourism.base.BaseFragment;
import com.galrovo.koreantourism.bean.destination.DestinationBean;
import com.galrovo.koreantourism.ui.activity.destination.AllCityMapActivity;
import com.galrovo.koreantourism.ui.activity.destination.CityDetailActivity;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.HawkUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.widget.GridAverageGapItemDecoration;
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

public class DestinationFragment extends BaseFragment {

    @BindView(R.id.iv_des_map)
    ImageView mIcDesMap;
    @BindView(R.id.rv_destination)
    RecyclerView mDesRecyclerView;
    @BindView(R.id.layout_des_refresh)
    SmartRefreshLayout mDesRefreshLayout;
    /**
     * Starts empty so the adapter and the map-icon check have a list before the first response.
     * Each successful load replaces the whole list.
     */
    private List<DestinationBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Holds the last parsed response. It is only read inside onSuccess.
     */
    private DestinationBean destinationBean;

    private DestinationCityAdapter mAdapter;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. After that, the bound
     * view fields are null.
     */
    Unbinder unbinder;

    /**
     * The arguments bundle is empty but attached, so getArguments() returns a non-null Bundle.
     */
    public static DestinationFragment newInstance() {
        Bundle bundle = new Bundle();
        DestinationFragment fragment = new DestinationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs the base setup first, then applies dark status-bar text and dark navigation icons over
     * a white navigation bar.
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
        // Binding has to come before initFresh and initAdapter, because both use the bound views.
        View view = inflater.inflate(R.layout.fragment_destination, container, false);
        unbinder = ButterKnife.bind(this, view);
        initFresh();
        initAdapter();
        return view;
    }

    /**
     * Opens the all-city map with the whole current list under "city". It does nothing until a
     * load has produced at least one city. The cast works only if the list object is Serializable
     * at runtime.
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
     * A pull-down triggers a fresh request. Load-more is off, so pull-to-refresh is the only
     * gesture. The indicator is closed by the callbacks in getDestination.
     */
    private void initFresh(){
        mDesRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDestination();
            }
        });
        mDesRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * The first fetch runs here, when the fragment first becomes visible, not in onCreateView.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getDestination();
    }

    /**
     * Clicks look up dataBeanList by position. This stays in step with the grid because each load
     * reassigns dataBeanList and passes that same list to setNewData. For example, tapping
     * position 3 sends the fourth city's id and name as "cityId" and "cityName".
     */
    private void initAdapter(){
        mDesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mDesRecyclerView.addItemDecoration(new GridAverageGapItemDecoration(15.0F, 0.0F, 15.0F));
        mAdapter = new DestinationCityAdapter(dataBeanList);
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
     * After unbinding, the view fields are null, which is why onError checks mDesRefreshLayout
     * first.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The GET is tagged with this fragment and sends the selected language. It also sends a Bearer
     * header built from the stored "token" preference, which is just "Bearer " when no token is
     * stored.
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
                            // The indicator is closed whatever the response code. A parse error
                            // below is caught and printed, and the previous list stays on screen.
                            mDesRefreshLayout.finishRefresh();
                            destinationBean = JSON.parseObject(response.body(), DestinationBean.class);
                            // Only code 200 changes anything. Any other code leaves the list, the
                            // cache and the grid untouched.
                            if (destinationBean.getCode() == 200){
                                dataBeanList = destinationBean.getData();
                                // The list is cached before it is shown, so the cached copy
                                // matches what the grid displays.
                                HawkUtil.getInstance().saveCityList(dataBeanList);
                                mAdapter.setNewData(dataBeanList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // This is null once onDestroyView has unbound the views, so the check
                        // avoids calling into a released layout.
                        if (mDesRefreshLayout != null) {
                            mDesRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

}
