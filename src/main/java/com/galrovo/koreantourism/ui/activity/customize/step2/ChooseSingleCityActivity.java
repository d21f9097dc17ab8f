/*
 * Shows a vertical list of cities, lets the user pick one, and returns the pick to the caller with
 * result code 3 and the extras CityID and CityName. The cities come from the cached destination
 * list when it has entries. Otherwise they are fetched from the destination endpoint and handed to
 * the same cache helper. Both paths turn each destination record into a PlanCityListResp with
 * chooseOrNot 0 and append it to mCityList. That is the list the adapter was built with, so the
 * adapter and both click handlers index the same entries.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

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
import com.galrovo.koreantourism.adapter.customized.CityListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.PlanCityListResp;
import com.galrovo.koreantourism.bean.destination.DestinationBean;
import com.galrovo.koreantourism.util.HawkUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ChooseSingleCityActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;


    private CityListAdapter mCityAdapter;
    /**
     * Backing list shared with the adapter. The positions passed to the click listeners index into
     * it.
     */
    private List<PlanCityListResp> mCityList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_single_city);
        ButterKnife.bind(this);

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

        // Runs after binding because initAdapter uses mRvCity.
        initData();
    }

    private void initData() {
        // The adapter must exist before either branch calls setNewData on it. This includes the
        // network branch, whose callback runs later.
        initAdapter();
        // An empty cache starts a network request. A non-empty cache is used directly, and no
        // request is made.
        dataBeanList = HawkUtil.getInstance().getCityList();
        if (dataBeanList.size() == 0) {
            getDestination();
        } else {
            for (DestinationBean.DataBean dataBean : dataBeanList) {
                PlanCityListResp resp = new PlanCityListResp();
                // Every city starts unselected (0). The remaining fields are copied straight from
                // the destination record.
                resp.setChooseOrNot(0);
                resp.setCityId(dataBean.getCityId());
                resp.setCityName(dataBean.getCityName());
                resp.setTotalDay(dataBean.getSuggestPlaying());
                resp.setCityImg(dataBean.getCoverImg());
                resp.setPersonNumber(dataBean.getPersonNumber());
                resp.setCityNameEn(dataBean.getCityEnglishName());
                mCityList.add(resp);
            }
            // Passes the same list object the adapter was built with, so the click handlers keep
            // reading the displayed entries.
            mCityAdapter.setNewData(mCityList);
        }
    }

    /**
     * Holds the latest destination records, taken either from the cache or from the network
     * response.
     */
    List<DestinationBean.DataBean> dataBeanList = new ArrayList<>();

    public void getDestination() {
        // Sends the selected language and the saved token as a Bearer Authorization header. The
        // request is tagged with this activity.
        OkGo.<String>get("https://api.tourism.example/DaHanApi/Destination/list")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取目的地列表 = " + response.body());
                        try {
                            DestinationBean destinationBean = JSON.parseObject(response.body(), DestinationBean.class);
                            // Only code 200 fills the list. Any other code shows the server's
                            // message; concatenating with "" turns a null message into the text
                            // "null" instead of passing null.
                            if (destinationBean.getCode() == 200) {
                                dataBeanList = destinationBean.getData();
                                LogUtils.d("dataBeanList == " + dataBeanList.size());
                                // The fetched records go to the same helper initData reads from
                                // before they are converted for display.
                                HawkUtil.getInstance().saveCityList(dataBeanList);
                                for (DestinationBean.DataBean dataBean : dataBeanList) {
                                    PlanCityListResp resp = new PlanCityListResp();
                                    resp.setChooseOrNot(0);
                                    resp.setCityId(dataBean.getCityId());
                                    resp.setCityName(dataBean.getCityName());
                                    resp.setTotalDay(dataBean.getSuggestPlaying());
                                    resp.setCityImg(dataBean.getCoverImg());
                                    resp.setPersonNumber(dataBean.getPersonNumber());
                                    resp.setCityNameEn(dataBean.getCityEnglishName());

                                    mCityList.add(resp);
                                }
                                mCityAdapter.setNewData(mCityList);
                            } else {
                                ToastUtil.showToast(destinationBean.getMessage() + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCity.setLayoutManager(linearLayoutManager);
        mCityAdapter = new CityListAdapter(mCityList);
        mCityAdapter.setEnableLoadMore(false);
        mRvCity.setAdapter(mCityAdapter);
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("CityID", mCityList.get(position).getCityId());
                intent.putExtra("CityName", mCityList.get(position).getCityName());
                // The caller receives result code 3 with the chosen city's id and name, and this
                // screen then closes.
                setResult(3, intent);
                finish();
            }
        });

        // Taps on a row's child views return the same result as a tap on the row itself.
        mCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("CityID", mCityList.get(position).getCityId());
                intent.putExtra("CityName", mCityList.get(position).getCityName());
                setResult(3, intent);
                finish();
            }
        });
    }

}
