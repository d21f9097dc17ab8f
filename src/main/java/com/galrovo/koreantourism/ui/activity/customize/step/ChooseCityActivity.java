/*
 * Second step of building a trip plan: it shows a vertical list of destination cities fetched from
 * the server and lets the user tick cities into a horizontal strip of chosen ones. It then hands
 * the chosen cities and the travel dates from the previous screen to MapPolylineActivity. Both
 * lists hold the same PlanCityListResp objects, and each object's chooseOrNot flag (1 chosen, 0
 * not) is what the count label and both adapters read. Tapping a chip in the top strip deselects
 * it, tapping a row's child view toggles that city, and tapping the row itself opens
 * CityDetailActivity. A FinishActivityEvent on the default EventBus can close the screen.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.ChooseCityAdapter;
import com.galrovo.koreantourism.adapter.customized.CityListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.PlanCityListResp;
import com.galrovo.koreantourism.bean.customize.PlanResp;
import com.galrovo.koreantourism.bean.destination.DestinationBean;
import com.galrovo.koreantourism.bean.eventbus.FinishActivityEvent;
import com.galrovo.koreantourism.ui.activity.destination.CityDetailActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ClassName : ChooseCityActivity
 */
public class ChooseCityActivity extends BaseActivity {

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
     * Travel dates passed in under the "ChooseTime" extra and forwarded unchanged to the next
     * screen under the same key.
     */
    private PlanResp mPlanResp;
    private ChooseCityAdapter mTopAdapter;
    private CityListAdapter mCityAdapter;

    /**
     * Chosen cities in the order they were ticked. They are the same objects held in mCityList, so
     * a flag change made through one list is seen through the other. It is declared as an
     * ArrayList, so the Serializable cast on the right click holds at runtime.
     */
    private List<PlanCityListResp> mChooseList = new ArrayList<>();
    /**
     * Every city from the server response, each starting unchosen; this list backs the vertical
     * list adapter.
     */
    private List<PlanCityListResp> mCityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the finish event is only received
        // while this screen exists.
        EventBus.getDefault().register(this);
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
                // The plan can only move on with at least one city chosen; otherwise a hint is
                // shown and nothing is started.
                if (mChooseList.size() > 0){
                    Intent intent = new Intent(ChooseCityActivity.this, MapPolylineActivity.class);
                    intent.putExtra("ChooseTime",mPlanResp);
                    intent.putExtra("CityList", (Serializable)mChooseList);
                    startActivity(intent);
                } else {
                    ToastUtils.show(getResources().getString(R.string.chooseDes));
                }
            }
        });
        // Read before onCreate returns, so it is already set by the time any title-bar click
        // arrives.
        mPlanResp = (PlanResp) getIntent().getSerializableExtra("ChooseTime");
        initData();
    }

    private void initData() {
        initAdapter();
        getCityListFromNet();
    }

    /**
     * Closes this screen when a FinishActivityEvent with finish page 1 is posted; other page
     * values are ignored. Delivery is on the main thread, so finish() runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FinishActivityEvent event) {
        if (1 == event.getFinishPage()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTop.setLayoutManager(layoutManager);
        mTopAdapter = new ChooseCityAdapter(mChooseList);
        mTopAdapter.setEnableLoadMore(false);
        mRvTop.setAdapter(mTopAdapter);
        // Tapping a chosen chip looks up the city with the same id in the full list, clears its
        // flag and removes the chip, then refreshes both lists and the count. If no city matches
        // that id, nothing is removed.
        mTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mCityList.size(); i++) {
                    if (mCityList.get(i).getCityId().equals(mChooseList.get(position).getCityId())) {
                        mCityList.get(i).setChooseOrNot(0);
                        mChooseList.remove(position);
                        setChooseList();
                        break;
                    }
                }
            }
        });
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        // 设置RecyclerView 布局
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCity.setLayoutManager(layoutManager1);
        mCityAdapter = new CityListAdapter(mCityList);
        mCityAdapter.setEnableLoadMore(false);
        mRvCity.setAdapter(mCityAdapter);
        // 按钮点击事件
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap only opens the detail page with the city id and name; choosing is done
                // through the row's child view, not through a row tap.
                Intent intent = new Intent(ChooseCityActivity.this, CityDetailActivity.class);
                Bundle bu = new Bundle();
                bu.putString("cityId", mCityList.get(position).getCityId());
                bu.putString("cityName", mCityList.get(position).getCityName());
                intent.putExtras(bu);
                startActivity(intent);
            }
        });
        // A child view in a row toggles that city: a chosen city gets flag 0 and leaves
        // mChooseList, and any other city gets flag 1 and is appended to its end. Because the flag
        // decides the branch, this handler never adds a city twice.
        mCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCityList.get(position).getChooseOrNot() == 1){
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

    private void getCityListFromNet() {
        // Fetches the destination list with the selected UI language and the stored login token as
        // headers, tagged with this activity so OkGo can match the request to it.
        OkGo.<String>get("https://api.travel.example/DaHanApi/Destination/list").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .execute(new StringDialogCallback(ChooseCityActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            DestinationBean destinationBean = JSON.parseObject(response.body(), DestinationBean.class);
                            // Only a 200 code fills the list; any other code leaves it empty and
                            // shows no message.
                            if (destinationBean.getCode() == 200) {
                                // Each server destination becomes an unchosen PlanCityListResp:
                                // suggested playing days map to totalDay, the cover image to
                                // cityImg and the English name to cityNameEn.
                                for (int i = 0; i < destinationBean.getData().size(); i++){
                                    PlanCityListResp cityListResp = new PlanCityListResp();
                                    cityListResp.setChooseOrNot(0);
                                    cityListResp.setCityId(destinationBean.getData().get(i).getCityId());
                                    cityListResp.setCityName(destinationBean.getData().get(i).getCityName());
                                    cityListResp.setTotalDay(destinationBean.getData().get(i).getSuggestPlaying());
                                    cityListResp.setCityImg(destinationBean.getData().get(i).getCoverImg());
                                    cityListResp.setCoordinate(destinationBean.getData().get(i).getCoordinate());
                                    cityListResp.setPersonNumber(destinationBean.getData().get(i).getPersonNumber());
                                    cityListResp.setCityNameEn(destinationBean.getData().get(i).getCityEnglishName());
                                    mCityList.add(cityListResp);
                                }
                                // The adapter already holds this same list, so this call mainly
                                // redraws it with the new rows.
                                mCityAdapter.setNewData(mCityList);
                            }
                        } catch (Exception e) {
                            // A malformed body, or a response whose data is null, lands here and
                            // shows the server-exception toast.
                            e.printStackTrace();
                            ToastUtils.show(getResources().getString(R.string.server_exception));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Recounts chosen cities from the flags in mCityList rather than from the size of mChooseList.
     * With zero, the chip strip, divider and count label are hidden; otherwise they are shown with
     * the count. Example: three rows flagged 1 show "3". Both adapters are then refreshed, because
     * a flag change alters rows in each.
     */
    private void setCityList(){
        int num = 0;
        for (int i =0; i < mCityList.size(); i++){
            if (mCityList.get(i).getChooseOrNot() == 1){
                num++;
            }
        }
        if (num == 0){
            mRvTop.setVisibility(View.GONE);
            mTopLine.setVisibility(View.GONE);
            mTvCityNum.setVisibility(View.GONE);
        } else {
            mRvTop.setVisibility(View.VISIBLE);
            mTopLine.setVisibility(View.VISIBLE);
            mTvCityNum.setVisibility(View.VISIBLE);
            mTvCityNum.setText(String.valueOf(num));
        }
        mTopAdapter.notifyDataSetChanged();
        mCityAdapter.notifyDataSetChanged();
    }

    /**
     * Performs the same recount and visibility update as setCityList, and is called after a chip
     * is removed from the top strip.
     */
    private void setChooseList(){
        int num = 0;
        for (int i =0; i < mCityList.size(); i++){
            if (mCityList.get(i).getChooseOrNot() == 1){
                num++;
            }
        }
        if (num == 0){
            mRvTop.setVisibility(View.GONE);
            mTopLine.setVisibility(View.GONE);
            mTvCityNum.setVisibility(View.GONE);
        } else {
            mRvTop.setVisibility(View.VISIBLE);
            mTopLine.setVisibility(View.VISIBLE);
            mTvCityNum.setVisibility(View.VISIBLE);
            mTvCityNum.setText(String.valueOf(num));
        }
        mTopAdapter.notifyDataSetChanged();
        mCityAdapter.notifyDataSetChanged();
    }
}
