/*
 * Shows the user's saved items on three tabbed pages: travel information, mall goods and play
 * spots. Each page has its own fragment inside a ViewPager, and a MagicIndicator tab strip is
 * bound to that pager. The manage text switches the current page's fragment into or out of a
 * selection mode that shows its delete layout, but only when that page's last reported list size
 * is above zero. Fragments report their list sizes, and ask for selection mode to be reset,
 * through EventBus events. So the activity registers after its views are built in onCreate and
 * unregisters in onDestroy.
 */
package com.galrovo.koreantourism.ui.activity.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.collection.MyCollectionPagerAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.eventbus.CollectionSizeEvent;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.ui.fragment.my.collection.GoodsCollectionFragment;
import com.galrovo.koreantourism.ui.fragment.my.collection.InformationCollectionFragment;
import com.galrovo.koreantourism.ui.fragment.my.collection.ScenicSpotCollectionFragment;
import com.galrovo.koreantourism.util.DensityUtil;
import com.galrovo.koreantourism.widget.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * Silences the lint check for an activity not declared in the manifest.
 */
@SuppressLint("Registered")
public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.tab_my_colltion)
    MagicIndicator tabMyColltion;
    @BindView(R.id.vp_my_colltion)
    ViewPager vpMyColltion;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_manage)
    TextView mTvManage;

    private boolean isDahanTVCheck = false;
    /**
     * Selection-mode flags for pages 0, 1 and 2 in that order. The manage click flips them, and a
     * page change or a reset event clears them.
     */
    private boolean isInformationCheck = false;
    private boolean isGoodsCheck = false;
    private boolean isScenicSpotCheck = false;
    /**
     * Last sizes reported through CollectionSizeEvent for each page. They stay 0 until a fragment
     * reports, and while a size is 0 the manage click does nothing on that page.
     */
    private int informationListSize;//收藏列表条数
    private int goodsListSize;//收藏列表条数
    private int scenicSpotListSize;//收藏列表条数
    MyCollectionPagerAdapter myCollectionPagerAdpater;
    /**
     * The three fragments are created with the activity and kept in fields, so the click and event
     * handlers can reach their delete layouts directly. The order they are added to this list in
     * initView fixes the page indexes 0, 1 and 2 that both switch statements rely on.
     */
    private List<SupportFragment> fragments = new ArrayList<>();
    InformationCollectionFragment informationCollectionFragment = InformationCollectionFragment.newInstance();
    GoodsCollectionFragment goodsCollectionFragment = GoodsCollectionFragment.newInstance();
    ScenicSpotCollectionFragment scenicSpotCollectionFragment = ScenicSpotCollectionFragment.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        initView();
        // Registering after initView means the event handlers below already find the bound views
        // and the fragments in place.
        EventBus.getDefault().register(this);

    }

    public void initView() {
        // Tab titles, in the same order as the fragments added below. The navigator adapter reads
        // its count and its labels from this list.
        final List<String> mDataList = Arrays.asList(getResources().getString(R.string.travel_information),
                getResources().getString(R.string.travelMall),
                getResources().getString(R.string.play));
        mTitle.setText(getResources().getText(R.string.my_colltion_title));
        fragments.add(informationCollectionFragment);
        fragments.add(goodsCollectionFragment);
        fragments.add(scenicSpotCollectionFragment);
        myCollectionPagerAdpater = new MyCollectionPagerAdapter(this, getSupportFragmentManager(), mDataList, fragments);
        vpMyColltion.setAdapter(myCollectionPagerAdpater);
        CommonNavigator commonNavigator = new CommonNavigator(BaseApplication.getContext());
        // With adjust mode off, the titles keep their own widths instead of sharing the strip's
        // width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MyCollectionActivity.this, R.color.color22));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MyCollectionActivity.this, R.color.colorTabBlue));
                simplePagerTitleView.setText(mDataList.get(index));
                // Normal and selected sizes are equal, so only the colour changes when a tab is
                // selected.
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(15);
                // Tapping a title moves the pager to that title's index, and the bound indicator
                // follows.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpMyColltion.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title's content rather than
                // the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(MyCollectionActivity.this, R.color.colorTabBlue));
                indicator.setLineHeight(DensityUtil.dip2px(1.4f));
                indicator.setRoundRadius(DensityUtil.dip2px(1.0f));
                return indicator;
            }
        });
        tabMyColltion.setNavigator(commonNavigator);
        // Links the pager to the tab strip so swipes move the highlight and underline along with
        // the pages.
        ViewPagerHelper.bind(tabMyColltion, vpMyColltion);
        vpMyColltion.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Arriving on a page ends that page's selection mode. Its flag is cleared, the
                // text goes back to manage, setNoxianshi is called on its fragment and the delete
                // layout is hidden.
                switch (position) {
                    case 0:
                        isInformationCheck = false;
                        mTvManage.setText(getResources().getString(R.string.manage));
                        informationCollectionFragment.setNoxianshi();
                        informationCollectionFragment.mLayoutDetele.setVisibility(View.GONE);
                        break;
                    case 1:
                        isGoodsCheck = false;
                        mTvManage.setText(getResources().getString(R.string.manage));
                        goodsCollectionFragment.setNoxianshi();
                        goodsCollectionFragment.mLayoutDetele.setVisibility(View.GONE);
                        break;
                    case 2:
                        isScenicSpotCheck = false;
                        mTvManage.setText(getResources().getString(R.string.manage));
                        scenicSpotCollectionFragment.setNoxianshi();
                        scenicSpotCollectionFragment.mLayoutDetele.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_manage:
                // Manage acts on the page now shown. If that page's size is 0, nothing changes.
                // Otherwise each click alternates. Example with informationListSize 3 and the flag
                // false: the text becomes cancel, setChoose(true) runs, the delete layout shows
                // and the flag turns true. The next click reverses all four.
                switch (vpMyColltion.getCurrentItem()) {
                    case 0:
                        if (informationListSize > 0) {
                            if (!isInformationCheck) {
                                mTvManage.setText(getResources().getString(R.string.dialog_cancel));
                                informationCollectionFragment.setChoose(true);
                                informationCollectionFragment.mLayoutDetele.setVisibility(View.VISIBLE);
                            } else {
                                mTvManage.setText(getResources().getString(R.string.manage));
                                informationCollectionFragment.setChoose(false);
                                informationCollectionFragment.mLayoutDetele.setVisibility(View.GONE);
                            }
                            isInformationCheck = !isInformationCheck;
                        }
                        break;
                    case 1:
                        if (goodsListSize > 0) {
                            if (!isGoodsCheck) {
                                mTvManage.setText(getResources().getString(R.string.dialog_cancel));
                                goodsCollectionFragment.setChoose(true);
                                goodsCollectionFragment.mLayoutDetele.setVisibility(View.VISIBLE);
                            } else {
                                mTvManage.setText(getResources().getString(R.string.manage));
                                goodsCollectionFragment.setChoose(false);
                                goodsCollectionFragment.mLayoutDetele.setVisibility(View.GONE);
                            }
                            isGoodsCheck = !isGoodsCheck;
                        }
                        break;
                    case 2:
                        if (scenicSpotListSize > 0) {
                            if (!isScenicSpotCheck) {
                                mTvManage.setText(getResources().getString(R.string.dialog_cancel));
                                scenicSpotCollectionFragment.setChoose(true);
                                scenicSpotCollectionFragment.mLayoutDetele.setVisibility(View.VISIBLE);
                            } else {
                                mTvManage.setText(getResources().getString(R.string.manage));
                                scenicSpotCollectionFragment.setChoose(false);
                                scenicSpotCollectionFragment.mLayoutDetele.setVisibility(View.GONE);
                            }
                            isScenicSpotCheck = !isScenicSpotCheck;
                        }
                        break;
                }
                break;
        }
    }

    //重置对应收藏列表的管理状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent event) {
        // Types are matched by the exact strings "Goods", "Information" and "ScenicSpot", and any
        // other type is ignored. The manage text is set back whichever page is currently showing.
        if (event.getType().equals("Goods")){
            mTvManage.setText(getResources().getString(R.string.manage));
            goodsCollectionFragment.setChoose(false);
            goodsCollectionFragment.mLayoutDetele.setVisibility(View.GONE);
            isGoodsCheck = false;
        }else if (event.getType().equals("Information")){
            mTvManage.setText(getResources().getString(R.string.manage));
            informationCollectionFragment.setChoose(false);
            informationCollectionFragment.mLayoutDetele.setVisibility(View.GONE);
            isInformationCheck = false;
        }else if (event.getType().equals("ScenicSpot")){
            mTvManage.setText(getResources().getString(R.string.manage));
            scenicSpotCollectionFragment.setChoose(false);
            scenicSpotCollectionFragment.mLayoutDetele.setVisibility(View.GONE);
            isScenicSpotCheck = false;
        }
    }

    //更新对应收藏列表的条数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(CollectionSizeEvent event) {
        // Uses the same type strings as the reset handler. A newer size replaces the older one, so
        // a report of 0 turns off the manage click for that page until a larger size arrives.
        if (event.getType().equals("Goods")){
            goodsListSize = event.getListSize();
        }else if (event.getType().equals("Information")){
            informationListSize = event.getListSize();
        }else if (event.getType().equals("ScenicSpot")){
            scenicSpotListSize = event.getListSize();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
