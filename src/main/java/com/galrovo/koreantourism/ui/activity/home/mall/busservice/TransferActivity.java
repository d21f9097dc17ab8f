/*
 * Shows a two-tab pager for airport transfers, holding one AirportPickupFragment and one
 * AirportSendFragment, with a MagicIndicator tab strip above it. onCreate binds the views, wires
 * the back button and calls initData, which builds the two tab names, starts the airport list
 * request and sets up the pager at once with no airport data. When the request returns, initView
 * runs again so both fragments are rebuilt with the parsed AirportBean. The fragments field and
 * the FragmentManager are kept in step by removing the old pair before the new pair is added.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.mall.TransferAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.home.mall.AirportBean;
import com.galrovo.koreantourism.bean.my.NameIdBean;
import com.galrovo.koreantourism.ui.fragment.home.mall.AirportPickupFragment;
import com.galrovo.koreantourism.ui.fragment.home.mall.AirportSendFragment;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TransferActivity extends BaseActivity {

    @BindView(R.id.tb_trip)
    TitleBar mTbTrip;
    @BindView(R.id.tab_trip)
    MagicIndicator mTabTrip;
    @BindView(R.id.vp_trip)
    ViewPager mVpTrip;

    private TransferAdapter mTransferAdapter;
    /**
     * Tab titles in page order. Ids "1" and "2" match the ids passed to the two fragments, and the
     * list's size sets the tab count.
     */
    List<NameIdBean> mDataList = new ArrayList<>();
    /**
     * Null until the request callback assigns it, so the first initView passes null to both
     * fragments.
     */
    private AirportBean mAirportBean;
    /**
     * Rebuilt on every initView call; earlier entries are removed first.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        ButterKnife.bind(this);
        mTbTrip.setOnTitleBarListener(new OnTitleBarListener() {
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
        initData();
    }

    private void initData() {
        NameIdBean nameIdBean = new NameIdBean();
        nameIdBean.setId("1");
        nameIdBean.setName(getResources().getString(R.string.toAirport));
        mDataList.add(nameIdBean);
        NameIdBean DepartureBean = new NameIdBean();
        DepartureBean.setId("2");
        DepartureBean.setName(getResources().getString(R.string.airport_drop_off));
        mDataList.add(DepartureBean);

        // initView runs right away with mAirportBean still null, and again from the request
        // callback, so the pager is set up twice; the second setup replaces the first fragments.
        getTravelMallDetail();
        initView();
    }

    /**
     * GET with the chosen language and the stored token as a Bearer header. onSuccess rebuilds the
     * pager on every path except a code-200 reply with null data, where the first setup stays.
     */
    public void getTravelMallDetail() {
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/airdrome/getList")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .execute(new StringDialogCallback(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("接送机机场 = " + response.body());
                        try {
                            // Assigned before the code check, so a non-200 reply still hands its
                            // parsed bean to the fragments. If parsing itself throws, the field
                            // keeps its previous value.
                            mAirportBean = JSON.parseObject(response.body(), AirportBean.class);
                            if (mAirportBean.getCode() == 200) {
                                if (mAirportBean.getData() != null) {
                                    initView();
                                }
                            } else {
                                initView();
                            }
                        } catch (Exception e) {
                            // Any exception in parsing or in the checks still rebuilds the pager,
                            // using whatever mAirportBean holds.
                            initView();
                        }
                    }
                });
    }

    private void initView() {

        // commitNowAllowingStateLoss removes the old fragments synchronously, before the new
        // adapter is set. It also does not throw if the activity's state was already saved when
        // the response arrives.
        if (!fragments.isEmpty()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commitNowAllowingStateLoss();
            fragments.clear();
        }
        // Order matches mDataList by index and id: id "1" at index 0 and id "2" at index 1.
        fragments.add(AirportPickupFragment.newInstance("1",mAirportBean));
        fragments.add(AirportSendFragment.newInstance("2",mAirportBean));

        // A new adapter is made each time, given the same title list and the rebuilt fragment
        // list.
        mTransferAdapter = new TransferAdapter(this, getSupportFragmentManager(), mDataList,fragments);
        mVpTrip.setAdapter(mTransferAdapter);

        // The navigator is rebuilt too, so its title views take the current mDataList; adjust mode
        // spreads the titles across the strip's width.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Normal and selected sizes are both 15, so only the color marks the selected tab.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(TransferActivity.this,R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(TransferActivity.this,R.color.colorTabBlue));
                simplePagerTitleView.setText(mDataList.get(index).getName());
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);
                // Tapping a title moves the pager to that index; ViewPagerHelper.bind below keeps
                // the indicator in step with swipes.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVpTrip.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line under the selected title wraps the title's text width, is 2dp tall with
                // 1dp rounded ends, and uses colorTabBlue, the same color as the selected title.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(TransferActivity.this,R.color.colorTabBlue));
                indicator.setLineHeight(DensityUtil.dip2px(2));
                indicator.setRoundRadius(DensityUtil.dip2px(1));
                return indicator;
            }
        });
        mTabTrip.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTabTrip, mVpTrip);
    }
}
