/*
 * Hosts the trip-editing screen: three tabs (date, cities, schedule) backed by three fragments in
 * a ViewPager, with a MagicIndicator tab strip. onCreate reads tripId and showPosition from the
 * intent and requests the trip's day list. The first successful response builds the tabs and
 * fragments. Each later GetTripsListEvent with getNewList 1 requests the list again and pushes it
 * into the existing fragments. The map button is visible only on the schedule tab and opens
 * TripMapActivity for this trip. EventBus registration in onCreate is paired with unregistration
 * in onDestroy.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.ViewPagePagerAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.customize.AllTripListResp;
import com.galrovo.koreantourism.bean.eventbus.GetTripsListEvent;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.customize.step.TripMapActivity;
import com.galrovo.koreantourism.ui.fragment.customize.step.AdjustCityFragment;
import com.galrovo.koreantourism.ui.fragment.customize.step.DateFragment;
import com.galrovo.koreantourism.ui.fragment.customize.step.ScheduleFragment;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditTripActivity extends BaseActivity {
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tab_MagicIndicator)
    MagicIndicator mTabMagicIndicator;
    @BindView(R.id.vp_edit_trip)
    ViewPager mVpEditTrip;
    @BindView(R.id.iv_map)
    ImageView mIvMap;


    /**
     * The fragments are created once in initGetData. getMyTripList2 calls into them, so it relies
     * on initGetData having run first.
     */
    private ArrayList<SupportFragment> mFragmentList;
    private DateFragment mDateFragment;
    private AdjustCityFragment mAdjustCityFragment;
    private ScheduleFragment mScheduleFragment;
    /**
     * Tab titles, kept in the same order as mFragmentList. Index 1 (city) and index 2 (schedule)
     * are referred to by number below.
     */
    private List<String> mTabDataList = new ArrayList<>();

    private String tripId;
    /**
     * Only the value "city" has an effect: it opens the city tab first.
     */
    private String showPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_trip);
        ButterKnife.bind(this);
        // While registered, receiveMsg is called on the main thread for each posted
        // GetTripsListEvent.
        EventBus.getDefault().register(this);

        // Read before the request because it is sent as myTripsId.
        tripId = getIntent().getStringExtra("tripId");
        showPosition = getIntent().getStringExtra("showPosition");
        getMyTripList();
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.iv_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_map:
                // Opens the map with jumpType "oneDay", this screen's tripId, and the shared
                // customizedTripId from ConstConfig.
                startActivity(new Intent(this, TripMapActivity.class).putExtra("tripId", tripId).putExtra("jumpType", "oneDay").putExtra("customizedTripId", ConstConfig.customizedTripId));
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(GetTripsListEvent event) {
        // Any value other than 1 is ignored.
        int getNewList = event.getGetNewList();
        if (1 == getNewList) {
            getMyTripList2();
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getMyTripList() {
        // First load. It sends the user id and tripId and, on success, builds the whole tab UI
        // once.
        OkGo.<String>get("https://api.tourism.example/DaHanApi/Customized/OwnDesign/editTrips")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))//
                .params("userId", SharePrefUtil.getString(EditTripActivity.this, "userId", ""))//
                .params("myTripsId", tripId)//
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取自行设计全部列表 = " + response.body());
                        try {
                            AllTripListResp listResp = JSON.parseObject(response.body(), AllTripListResp.class);

                            // Any code other than 200 leaves the screen without tabs and shows no
                            // message.
                            if (200 == listResp.getCode()) {
                                initGetData(listResp.getData().getCustomizedTrips());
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


    private void initGetData(List<AllTripListResp.DataBean.CustomizedTripsBean> listBeans) {
        // Titles are appended rather than replaced. This is fine because initGetData is reached
        // only through the first load in onCreate.
        mTabDataList.add(getResources().getString(R.string.adjustDate));
        mTabDataList.add(getResources().getString(R.string.adjustmentCity));
        mTabDataList.add(getResources().getString(R.string.adjustmentSchedule));

        mFragmentList = new ArrayList<>();
        // Needs at least one trip because it reads the first one's date. An empty list throws
        // here, and the caller's catch reports it with a toast, so no tabs appear.
        mDateFragment = DateFragment.newInstance(listBeans, tripId, listBeans.get(0).getTripDate());
        // The date and city fragments receive tripId along with the trip list; the schedule
        // fragment gets only the list.
        mAdjustCityFragment = AdjustCityFragment.newInstance(listBeans, tripId);
        mScheduleFragment = ScheduleFragment.newInstance(listBeans);
        mFragmentList.add(mDateFragment);
        mFragmentList.add(mAdjustCityFragment);
        mFragmentList.add(mScheduleFragment);

        // Fragments and titles are passed in matching order, so page n shows title n.
        ViewPagePagerAdapter viewPagePagerAdapter = new ViewPagePagerAdapter(getSupportFragmentManager(), mFragmentList, mTabDataList);
        mVpEditTrip.setAdapter(viewPagePagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true); //自适应屏幕宽度,一页尽量显示全部content

        // Builds one title view per entry in mTabDataList, which holds three entries by this
        // point.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(EditTripActivity.this, R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(EditTripActivity.this, R.color.colorTabBlue));
                simplePagerTitleView.setText(mTabDataList.get(index));
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() { //设置点击事件
                    @Override
                    public void onClick(View v) {
                        mVpEditTrip.setCurrentItem(index);//联动ViewPager切换页面
                        // Index 2 is the schedule tab. The page listener further down applies the
                        // same rule, so taps and swipes both keep the map button in step.
                        if (index == 2) {
                            //调整时间表Fragment
                            mIvMap.setVisibility(View.VISIBLE);
                        } else {
                            mIvMap.setVisibility(View.GONE);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(EditTripActivity.this, R.color.colorTabBlue));
                indicator.setLineHeight(DensityUtil.dip2px(2));//线条高度
                indicator.setRoundRadius(DensityUtil.dip2px(1));//线条圆角
                return indicator;
            }
        });

        mTabMagicIndicator.setNavigator(commonNavigator);
        //indicator 和 viewpager 绑定
        ViewPagerHelper.bind(mTabMagicIndicator, mVpEditTrip);
        // Covers swipes and programmatic page changes, which do not go through the tab click
        // listener.
        mVpEditTrip.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIvMap.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            }
        });
        //设置缓存页面个数
        mVpEditTrip.setOffscreenPageLimit(3);

        // Selecting index 1 fires the page listener added above, which hides the map button. Any
        // other showPosition leaves the date tab showing.
        if ("city".equals(showPosition)) {
            mVpEditTrip.setCurrentItem(1);
        }
    }

    //////////刷新列表的数据/////////
    private void getMyTripList2() {
        // Same request as getMyTripList. On success it sets ConstConfig.refreshTrip to 1 and hands
        // the new list to the three existing fragments instead of building tabs. Parse failures
        // here are only logged, with no toast.
        OkGo.<String>get("https://api.tourism.example/DaHanApi/Customized/OwnDesign/editTrips")//
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))//
                .params("userId", SharePrefUtil.getString(EditTripActivity.this, "userId", ""))//
                .params("myTripsId", tripId)//
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取自行设计全部列表 = " + response.body());
                        try {
                            AllTripListResp listResp = JSON.parseObject(response.body(), AllTripListResp.class);

                            if (200 == listResp.getCode()) {
                                // Sets the shared static flag before the fragments are updated.
                                ConstConfig.refreshTrip = 1;
                                mDateFragment.setNewGetList(listResp.getData().getCustomizedTrips());
                                mAdjustCityFragment.setNewGetList(listResp.getData().getCustomizedTrips());
                                mScheduleFragment.setNewGetList(listResp.getData().getCustomizedTrips());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }


}
