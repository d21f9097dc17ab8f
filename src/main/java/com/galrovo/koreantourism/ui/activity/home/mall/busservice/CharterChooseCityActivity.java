/*
 * Lets the user pick charter cities from a list fetched over the network, then hands the picks
 * back through EventBus. Two lists are shared. mCityList holds every city with a chooseOrNot flag
 * of 0 or 1, and mChooseList holds the same objects for the chosen cities, shown in a horizontal
 * strip. Tapping a child view of a city row flips its flag and adds it to or removes it from
 * mChooseList; tapping a chip in the strip clears the matching city's flag and drops the chip. The
 * title bar's right button and the confirm text both post an "autoCity" MessageEvent carrying
 * mChooseList and close the screen.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.customized.ChooseCityAdapter;
import com.galrovo.koreantourism.adapter.customized.CityListAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.PlanCityListResp;
import com.galrovo.koreantourism.bean.destination.DestinationBean;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.util.HawkUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * des:包车城市选择
 */


public class CharterChooseCityActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    /**
     * Shows how many cities in mCityList have their flag set to 1.
     */
    @BindView(R.id.tv_cityNum)
    TextView mTvCityNum;
    /**
     * Horizontal strip of the chosen cities, backed by mChooseList.
     */
    @BindView(R.id.rv_top)
    RecyclerView mRvTop;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    /**
     * Shown and hidden together with the strip and the count.
     */
    @BindView(R.id.topLine)
    View mTopLine;
    /**
     * Shown or hidden only by setCityList; setChooseList leaves its visibility as it was.
     */
    @BindView(R.id.tv_submit_confirm)
    TextView mTvSubmitConfirm;

    private ChooseCityAdapter mTopAdapter;
    /**
     * Holds the same object references as mCityList, so a flag set through one list is seen
     * through the other.
     */
    private List<PlanCityListResp> mChooseList = new ArrayList<>();
    private CityListAdapter mCityAdapter;
    /**
     * Filled only by the network success callback; both click handlers and both count methods
     * index into it.
     */
    private List<PlanCityListResp> mCityList = new ArrayList<>();

    /**
     * Assigned from the Hawk cache in initData, where only its emptiness is checked.
     */
    List<DestinationBean.DataBean> dataBeanList = new ArrayList<>(); //本地缓存的城市列表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charter_choose_city);
        // Must run before the title bar listener is set, because mTitleBar is null until binding
        // fills it.
        ButterKnife.bind(this);
        EventBus.getDefault().unregister(this);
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
                // The event carries the mChooseList object itself, so the receiver sees the chosen
                // entries with their flags at 1.
                MessageEvent messageEvent = new MessageEvent<List<PlanCityListResp>>("autoCity", mChooseList);
                EventBus.getDefault().post(messageEvent);
                finish();
            }
        });
        initData();
    }


    private void initData() {
        // Runs first so that mCityAdapter exists before any network callback calls setNewData on
        // it.
        initAdapter();
        dataBeanList = HawkUtil.getInstance().getCityList(); //这里mcitylist肯定是空的
        if (dataBeanList == null || dataBeanList.size() == 0) { //本地缓存也没有数据，进行网络请求
            getCityListFromNet();
        } else {
            getCityListFromNet(); //有缓存时也直接请求网络
        }
    }


    /**
     * 从网络拿到城市列表
     */
    private void getCityListFromNet() {
        // GET request tagged with this activity, sending the selected language and a Bearer token
        // read from shared preferences; onSuccess receives the raw body string.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/Destination/list")
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .execute(new StringDialogCallback(CharterChooseCityActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取目的地列表 = " + response.body());
                        try {
                            // Any parse failure or null data throws inside the try, and the
                            // exception is printed, so mCityList stays as it was.
                            DestinationBean destinationBean = JSON.parseObject(response
                                    .body(), DestinationBean.class);
                            // Only a code of 200 fills the list; any other code leaves it
                            // untouched and shows nothing.
                            if (destinationBean.getCode() == 200) {
                                for (int i = 0; i < destinationBean.getData().size(); i++) {
                                    PlanCityListResp bean1 = new PlanCityListResp();
                                    // Every city starts unselected, so the selected count begins
                                    // at zero.
                                    bean1.setChooseOrNot(0);//设置默认未选择
                                    bean1.setCityId(destinationBean.getData().get(i).getCityId());
                                    bean1.setCityName(destinationBean.getData().get(i).getCityName());
                                    // The server's suggestPlaying value becomes the city's
                                    // totalDay.
                                    bean1.setTotalDay(destinationBean.getData().get(i).getSuggestPlaying());
                                    bean1.setCityImg(destinationBean.getData().get(i).getCoverImg());
                                    bean1.setCoordinate(destinationBean.getData().get(i).getCoordinate());
                                    bean1.setPersonNumber(destinationBean.getData().get(i).getPersonNumber());
                                    bean1.setCityNameEn(destinationBean.getData().get(i).getCityEnglishName());
                                    mCityList.add(bean1);

                                }
                                // Hands the filled mCityList to the vertical adapter, which
                                // redraws the rows.
                                mCityAdapter.setNewData(mCityList);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }


    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTop.setLayoutManager(manager);
        // The adapter keeps the mChooseList reference, so the add and remove calls below only show
        // after a notify.
        mTopAdapter = new ChooseCityAdapter(mChooseList);
        mTopAdapter.setEnableLoadMore(false);
        mRvTop.setAdapter(mTopAdapter);
        mTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // 取消选中被点击的城市
                for (int k = 0; k < mCityList.size(); k++) {
                    // Position i belongs to mChooseList, so the city is matched in mCityList by
                    // cityId. For example, with chips for ids 3 and 7, tapping i = 1 finds id 7,
                    // clears its flag and removes chip 1, which leaves a count of 1. If no city
                    // matches, nothing changes.
                    if (mCityList.get(k).getCityId().equals(mChooseList.get(i).getCityId())) {
                        mCityList.get(k).setChooseOrNot(0);
                        // The int overload removes by position, after the flag has been cleared on
                        // the shared object.
                        mChooseList.remove(i);
                        setChooseList();
                        // Stops at the first city with that id.
                        return;
                    }
                }
            }
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCity.setLayoutManager(manager1);
        mCityAdapter = new CityListAdapter(mCityList);
        mCityAdapter.setEnableLoadMore(false);
        mRvCity.setAdapter(mCityAdapter);
        // A plain row tap does nothing; selection changes only through item-child clicks.
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });
        mCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // A flag of 1 means the city is already chosen, so the tap unselects it; otherwise
                // it is selected and appended to the strip.
                if (mCityList.get(i).getChooseOrNot() == 1) {
                    mCityList.get(i).setChooseOrNot(0);
                    // Uses List.remove(Object), which drops the first element that equals this
                    // city.
                    mChooseList.remove(mCityList.get(i));
                } else {
                    mCityList.get(i).setChooseOrNot(1);
                    mChooseList.add(mCityList.get(i));
                }
                mCityAdapter.notifyDataSetChanged();
                setCityList();
            }
        });
    }

    /**
     * Counts the flags in mCityList rather than using the size of mChooseList. With 2 cities
     * flagged, num is 2: the strip, line, count and confirm become visible and the count reads
     * "2". With 0 flagged, all four are hidden.
     */
    private void setCityList() {
        int num = 0;
        for (int i = 0; i < mCityList.size(); i++) {
            if (mCityList.get(i).getChooseOrNot() == 1) {
                num++;
            }
        }
        if (num == 0) {
            mRvTop.setVisibility(View.GONE);
            mTopLine.setVisibility(View.GONE);
            mTvCityNum.setVisibility(View.GONE);
            mTvSubmitConfirm.setVisibility(View.GONE);
        } else {
            mRvTop.setVisibility(View.VISIBLE);
            mTopLine.setVisibility(View.VISIBLE);
            mTvCityNum.setVisibility(View.VISIBLE);
            mTvSubmitConfirm.setVisibility(View.VISIBLE);
            mTvCityNum.setText(String.valueOf(num));
        }
        mTopAdapter.notifyDataSetChanged();
        mCityAdapter.notifyDataSetChanged();
    }

    /**
     * Works like setCityList but never touches the confirm text. When the last chip is removed,
     * the strip, line and count are hidden, and the confirm keeps its previous visibility.
     */
    private void setChooseList() {
        int num = 0;
        for (int i = 0; i < mCityList.size(); i++) {
            if (mCityList.get(i).getChooseOrNot() == 1) {
                num++;
            }
        }
        if (num == 0) {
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

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Bound to the confirm text by the ViewBinding class; does the same post as the title bar's
     * right button.
     */
    @OnClick({R.id.tv_submit_confirm})
    public void onViewClicked() {
        MessageEvent messageEvent = new MessageEvent<List<PlanCityListResp>>("autoCity", mChooseList);
        EventBus.getDefault().post(messageEvent);
        finish();
    }
}
