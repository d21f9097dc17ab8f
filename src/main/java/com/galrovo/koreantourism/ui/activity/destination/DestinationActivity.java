/*
 * Shows the list of destination cities. On creation it wires pull-to-refresh and the list adapter,
 * then fetches the list from the server, sending the selected language and the stored bearer
 * token. A response with code 200 replaces dataBeanList, caches it through HawkUtil and hands it
 * to the adapter. Tapping an item opens CityDetailActivity with that city's id and name, and the
 * title bar's right button passes the whole list to AllCityMapActivity. ButterKnife.bind must come
 * before initFresh and initAdapter, since both use the bound views.
 */
package com.galrovo.koreantourism.ui.activity.destination;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.destination.DestinationCityAdapterV2;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.destination.DestinationBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.HawkUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DestinationActivity extends BaseActivity {

    @BindView(R.id.tb_discuss_list)
    TitleBar mTbDiscussList;
    @BindView(R.id.rv_destination)
    RecyclerView mDesRecyclerView;
    @BindView(R.id.layout_des_refresh)
    SmartRefreshLayout mDesRefreshLayout;
    private DestinationBean destinationBean;
    /**
     * Starts empty and is replaced, not mutated, on each successful fetch; the adapter gets the
     * same list through setNewData, so click positions line up with it.
     */
    private List<DestinationBean.DataBean> dataBeanList = new ArrayList<>();
    private DestinationCityAdapterV2 mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination);
        ButterKnife.bind(this);

        initFresh();
        initAdapter();
        getDestination();

        mTbDiscussList.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Does nothing while CommonUtils.isEmpty reports the list empty, for example
                // before the first fetch succeeds.
                if (!CommonUtils.isEmpty(dataBeanList)) {
                    Intent intent = new Intent(mctx, AllCityMapActivity.class);
                    // The whole list goes under the key "city" as a Serializable extra.
                    intent.putExtra("city", (Serializable) dataBeanList);
                    startActivity(intent);
                }
            }
        });

    }

    private void initFresh() {
        mDesRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(500) stops the spinner after 500 ms whether or not the request has
                // returned; the fetch runs on its own.
                mDesRefreshLayout.finishRefresh(500);
                getDestination();
            }
        });
        // The list comes back whole with no paging, so load-more is off here and on the adapter.
        mDesRefreshLayout.setEnableLoadMore(false);
    }

    private void initAdapter() {
        mDesRecyclerView.setLayoutManager(new LinearLayoutManager(mctx));
        mAdapter = new DestinationCityAdapterV2(dataBeanList);
        mAdapter.setEnableLoadMore(false);
        mDesRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes dataBeanList, which is valid because the adapter shows that
                // same list.
                bundle.putString("cityId", dataBeanList.get(position).getCityId());
                bundle.putString("cityName", dataBeanList.get(position).getCityName());
                gotoActivity(CityDetailActivity.class, bundle, false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void getDestination() {
        // With no stored token, the header is "Bearer " followed by nothing, since the default is
        // an empty string.
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/Destination/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取目的地列表 = " + response.body());
                        try {
                            destinationBean = JSON.parseObject(response.body(), DestinationBean.class);
                            // Any other code leaves the previous list and adapter unchanged; a
                            // parse failure or a null result throws inside the try and is only
                            // printed.
                            if (destinationBean.getCode() == 200) {
                                dataBeanList = destinationBean.getData();
                                HawkUtil.getInstance().saveCityList(dataBeanList);
                                mAdapter.setNewData(dataBeanList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the default error handling runs, so the list shown stays as it was.
                        super.onError(response);
                    }
                });
    }
}
