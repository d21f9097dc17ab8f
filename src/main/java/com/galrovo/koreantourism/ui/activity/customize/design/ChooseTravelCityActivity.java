/*
 * Lets the user pick one or more destination cities and sends them back to the caller. The full
 * list comes from the Hawk cache when the cache has entries. Otherwise it comes from a
 * destination-list request whose result is cached and converted the same way. Every city starts
 * unselected, with chooseOrNot 0. Tapping a child view in a row of the vertical list toggles that
 * flag and adds or removes the same object in mChooseList, which feeds the horizontal top strip.
 * Tapping a chip in that strip unselects the city. The strip, the count and the Done button appear
 * only while at least one city is flagged, and Done returns the list with result code 3.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.ChooseCityAdapter;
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
import com.lzy.okgo.request.GetRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ChooseTravelCityActivity
 * @Description 个性化定制选择城市功能
 */
public class ChooseTravelCityActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_top)
    RecyclerView mRvTop;
    @BindView(R.id.topLine)
    View mTopLine;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.tv_cityNum)
    TextView mTvCityNum;

    /**
     * Wraps mChooseList itself, so list changes show up after notifyDataSetChanged.
     */
    private ChooseCityAdapter mTopAdapter;
    private CityListAdapter mCityAdapter;
    /**
     * Holds the very same PlanCityListResp instances as mCityList, in tap order, so flag changes
     * show in both lists.
     */
    private List<PlanCityListResp> mChooseList = new ArrayList<>();
    /**
     * Filled in place and never reassigned, so the vertical adapter keeps pointing at the live
     * list.
     */
    private List<PlanCityListResp> mCityList = new ArrayList<>();


    /**
     * Overwritten by the cached list or by the response data, and used only to build mCityList.
     */
    List<DestinationBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        ButterKnife.bind(this);
        // Done stays hidden until the first pick, when setCityList makes it visible.
        mTitleBar.getRightView().setVisibility(View.GONE);
        mTitleBar.setRightTitle(R.string.picture_done);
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
                // A second guard, since the button is already hidden while nothing is selected.
                if (mChooseList.size() > 0) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("CityList", (Serializable) mChooseList);
                    LogUtils.d("mChooseList-->" + mChooseList.size());
                    // Result code 3 is the value BasicInfoActivity checks before it reads
                    // "CityList".
                    ChooseTravelCityActivity.this.setResult(3, mIntent);
                    ChooseTravelCityActivity.this.finish();
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.chooseCity));
                }
            }
        });
        // Runs after the title bar is set up. initData itself creates the adapters before it fills
        // any data.
        initData();
    }

    private void initData() {
        // Must come first, because both branches below call mCityAdapter.setNewData.
        initAdapter();

        dataBeanList = HawkUtil.getInstance().getCityList();
        // A missing or empty cache triggers a network fetch. Otherwise the cached cities are used
        // and no request is made.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            getDestination();
        } else {
            for (DestinationBean.DataBean item : dataBeanList) {
                PlanCityListResp mPlanCityListResp = new PlanCityListResp();
                mPlanCityListResp.setChooseOrNot(0);
                mPlanCityListResp.setCityId(item.getCityId());
                mPlanCityListResp.setCityName(item.getCityName());
                mPlanCityListResp.setTotalDay(item.getSuggestPlaying());
                mPlanCityListResp.setCityImg(item.getCoverImg());
                mPlanCityListResp.setCityNameEn(item.getCityEnglishName());
                mPlanCityListResp.setPersonNumber(item.getPersonNumber());
                mCityList.add(mPlanCityListResp);
            }
            // Passes in the same list the adapter already wraps, so this only triggers a refresh.
            mCityAdapter.setNewData(mCityList);
        }

    }

    /**
     * Sends a GET request with the selected language and a bearer token read from shared
     * preferences. tag(this) lets OkGo cancel requests by this activity's tag.
     */
    public void getDestination() {
        GetRequest<String> request = OkGo.<String>get("https://www.travel-app.example/DaHanApi/Destination/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取目的地列表 = " + response.body());
                try {
                    DestinationBean bean = JSON.parseObject(response.body(), DestinationBean.class);
                    // Only code 200 fills the list; any other code shows the server message as a
                    // toast. Parse failures land in the catch block and are only printed.
                    if (bean.getCode() == 200) {
                        dataBeanList = bean.getData();
                        LogUtils.d("dataBeanList == " + dataBeanList.size());
                        // The raw list is cached before conversion, so the next visit takes the
                        // cached branch of initData.
                        HawkUtil.getInstance().saveCityList(dataBeanList);
                        // This mapping matches the loop in initData, so a field added to
                        // PlanCityListResp has to be set in both places.
                        for (DestinationBean.DataBean beanTemp : dataBeanList) {
                            PlanCityListResp mPlanCityListResp = new PlanCityListResp();
                            mPlanCityListResp.setChooseOrNot(0);
                            mPlanCityListResp.setCityId(beanTemp.getCityId());
                            mPlanCityListResp.setCityName(beanTemp.getCityName());
                            mPlanCityListResp.setTotalDay(beanTemp.getSuggestPlaying());
                            mPlanCityListResp.setCityImg(beanTemp.getCoverImg());
                            mPlanCityListResp.setCityNameEn(beanTemp.getCityEnglishName());
                            mPlanCityListResp.setPersonNumber(beanTemp.getPersonNumber());
                            mCityList.add(mPlanCityListResp);
                        }
                        mCityAdapter.setNewData(mCityList);
                    } else {
                        ToastUtil.showToast("" + bean.getMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures only reach the base handler, which leaves the list empty with no
                // message to the user.
                super.onError(response);

            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager mHorizontalLayoutManager = new LinearLayoutManager(this);
        mHorizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTop.setLayoutManager(mHorizontalLayoutManager);
        mTopAdapter = new ChooseCityAdapter(mChooseList);
        mTopAdapter.setEnableLoadMore(false);
        mRvTop.setAdapter(mTopAdapter);
        mTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // unselect the tapped city in the full list and drop it from the chosen list
                PlanCityListResp chosen = mChooseList.get(position);
                for (int i = 0; i < mCityList.size(); i++) {
                    // The match is by city id, and the loop returns after the first hit. If no id
                    // matches, the chip stays selected.
                    if (mCityList.get(i).getCityId().equals(chosen.getCityId())) {
                        mCityList.get(i).setChooseOrNot(0);
                        mChooseList.remove(position);
                        setChooseList();
                        return;
                    }
                }
            }
        });


        // The full city list scrolls vertically under the horizontal strip.
        LinearLayoutManager cehaLayoutManager = new LinearLayoutManager(this);
        cehaLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCity.setLayoutManager(cehaLayoutManager);
        mCityAdapter = new CityListAdapter(mCityList);
        mCityAdapter.setEnableLoadMore(false);
        mRvCity.setAdapter(mCityAdapter);
        // Taps on a whole row do nothing; selection changes only through the child-view listener
        // below.
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping a row whose flag is 0 sets it to 1 and adds that city to the
                // end of mChooseList. Tapping the same row again sets the flag back to 0 and
                // removes the city.
                if (mCityList.get(position).getChooseOrNot() == 1) {
                    mCityList.get(position).setChooseOrNot(0);
                    mChooseList.remove(mCityList.get(position));

                } else {
                    mCityList.get(position).setChooseOrNot(1);
                    mChooseList.add(mCityList.get(position));
                }
                mCityAdapter.notifyDataSetChanged();
                setCityList();
            }
        });
    }


    /**
     * Counts flagged cities in mCityList rather than the size of mChooseList. For example, with 3
     * flagged the strip, divider, count "3" and Done button all show; with 0 they all hide.
     */
    private void setCityList() {
        int total = 0;
        for (int i = 0; i < mCityList.size(); i++) {
            if (mCityList.get(i).getChooseOrNot() == 1) {
                total = total + 1;
            }
        }
        if (total == 0) {
            mRvTop.setVisibility(View.GONE);
            mTopLine.setVisibility(View.GONE);
            mTvCityNum.setVisibility(View.GONE);
            mTitleBar.getRightView().setVisibility(View.GONE);
        } else {
            mRvTop.setVisibility(View.VISIBLE);
            mTopLine.setVisibility(View.VISIBLE);
            mTvCityNum.setVisibility(View.VISIBLE);
            mTvCityNum.setText(String.valueOf(total));
            mTitleBar.getRightView().setVisibility(View.VISIBLE);
        }
        mTopAdapter.notifyDataSetChanged();
        mCityAdapter.notifyDataSetChanged();
    }

    /**
     * Has the same body as setCityList, but is called after a chip is removed from the top strip.
     */
    private void setChooseList() {
        int total = 0;
        for (int i = 0; i < mCityList.size(); i++) {
            if (mCityList.get(i).getChooseOrNot() == 1) {
                total = total + 1;
            }
        }
        if (total == 0) {
            mRvTop.setVisibility(View.GONE);
            mTopLine.setVisibility(View.GONE);
            mTvCityNum.setVisibility(View.GONE);
            mTitleBar.getRightView().setVisibility(View.GONE);
        } else {
            mRvTop.setVisibility(View.VISIBLE);
            mTopLine.setVisibility(View.VISIBLE);
            mTvCityNum.setVisibility(View.VISIBLE);
            mTvCityNum.setText(String.valueOf(total));
            mTitleBar.getRightView().setVisibility(View.VISIBLE);
        }
        mTopAdapter.notifyDataSetChanged();
        mCityAdapter.notifyDataSetChanged();
    }
}
