/*
 * Shows a BasePopupWindow drop-down that slides in from above and presents one of three
 * single-choice lists: cities, travel-information filters or recommendations. The constructor
 * looks up the views, then binds each list to an adapter over the lists it was given, so the rows
 * are fixed at construction. showPopWithType picks the visible section, and a tap marks that row
 * as the only chosen one before reporting it to OnPopClickListener with a type string naming the
 * list.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.FilterCommonAdapter;
import com.galrovo.koreantourism.adapter.home.tv.ChooseCityAdapter;
import com.galrovo.koreantourism.bean.CityCommonList;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.galrovo.koreantourism.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TravelInformationPopup extends BasePopupWindow {

    private LinearLayout mLayoutCity;
    private LinearLayout mLayoutTravelInformation;
    private LinearLayout mLayoutRecommend;
    private RecyclerView mRvCity;
    private RecyclerView mRvTravelInformation;
    private RecyclerView mRvRecommend;
    private OnPopClickListener mOnPopClickListener;
    private List<CityCommonList> mCityCommonList = new ArrayList<>();
    private FilterCommonAdapter mTVAdapter;
    private List<FilterCommonList> mTVList = new ArrayList<>();
    private FilterCommonAdapter mRecommendAdapter;
    private List<FilterCommonList> mRecommendList = new ArrayList<>();
    private ChooseCityAdapter mCityAdapter;
    private Context mContext;

    public TravelInformationPopup(Context context) {
        super(context);
        this.mContext = context;
        // Views must be bound before initAdapter, which sets layout managers and adapters on them.
        bindEvent();
        initAdapter();
        setAlignBackground(true);
    }

    /**
     * The given lists are used directly, so the chosen flags set by taps are written onto the
     * caller's item objects; unlike TravelInfoPopup2, no "all" row is added.
     */
    public TravelInformationPopup(Context context, List<CityCommonList> cityCommonLists, List<FilterCommonList> tvList, List<FilterCommonList> recommendList) {
        super(context);
        this.mContext = context;
        mCityCommonList = cityCommonLists;
        mTVList = tvList;
        mRecommendList = recommendList;
        bindEvent();
        initAdapter();
        setAlignBackground(true);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 350dp above its resting place and slides down; with tension 1 the
        // OvershootInterpolator peaks at about 1.037 two thirds of the way in, so the content
        // passes rest by roughly 13dp before settling.
        TranslateAnimation showAnimation = new TranslateAnimation(0, 0, -DensityUtil.dip2px(350), 0);
        showAnimation.setDuration(450);
        showAnimation.setInterpolator(new OvershootInterpolator(1));
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnimation = new TranslateAnimation(0, 0, 0, -DensityUtil.dip2px(350));
        dismissAnimation.setDuration(450);
        // A tension of -4 makes the curve first go slightly negative, about -0.054 near one ninth
        // of the duration, so the popup shifts roughly 19dp down before sliding 350dp up and out.
        dismissAnimation.setInterpolator(new OvershootInterpolator(-4));
        return dismissAnimation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_travel_information);
    }

    private void bindEvent() {
        mRvCity = findViewById(R.id.rv_city);
        mRvTravelInformation = findViewById(R.id.rv_all_information);
        mRvRecommend = findViewById(R.id.rv_recommend);
        mLayoutCity = findViewById(R.id.layout_city);
        mLayoutTravelInformation = findViewById(R.id.layout_all_information);
        mLayoutRecommend = findViewById(R.id.layout_recommend);
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCity.setLayoutManager(manager);
        mCityAdapter = new ChooseCityAdapter(mCityCommonList);
        mCityAdapter.setEnableLoadMore(false);
        mRvCity.setAdapter(mCityAdapter);
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Same single-choice rule in all three lists: each row is reset to 0, the tapped
                // row is set to 1, then a full refresh.
                for (int index = 0; index < mCityCommonList.size(); index++) {
                    mCityCommonList.get(index).setChooseOrNot(0);
                }
                mCityCommonList.get(i).setChooseOrNot(1);
                mCityAdapter.notifyDataSetChanged();
                if (mOnPopClickListener != null) {
                    // No href argument here; the listener gets the position, a type string naming
                    // the list, and the row's name and id.
                    mOnPopClickListener.onChooseListener(i, "chooseCity", mCityCommonList.get(i).getCityName(), mCityCommonList.get(i).getCityId());
                }
            }
        });
        mRvTravelInformation.setLayoutManager(new LinearLayoutManager(mContext));
        mTVAdapter = new FilterCommonAdapter(mTVList);
        mTVAdapter.setEnableLoadMore(false);
        mRvTravelInformation.setAdapter(mTVAdapter);
        mTVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                for (int index = 0; index < mTVList.size(); index++) {
                    mTVList.get(index).setChooseOrNot(0);
                }
                mTVList.get(i).setChooseOrNot(1);
                mTVAdapter.notifyDataSetChanged();
                if (mOnPopClickListener != null) {
                    // Travel-information taps report type "chooseInfo", which differs from the
                    // "chooseInfoType" used by TravelInfoPopup2.
                    mOnPopClickListener.onChooseListener(i, "chooseInfo", mTVList.get(i).getFilterName(), mTVList.get(i).getFilterId());
                }
            }
        });
        mRvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        mRecommendAdapter = new FilterCommonAdapter(mRecommendList);
        mRecommendAdapter.setEnableLoadMore(false);
        mRvRecommend.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                for (int index = 0; index < mRecommendList.size(); index++) {
                    mRecommendList.get(index).setChooseOrNot(0);
                }
                mRecommendList.get(i).setChooseOrNot(1);
                mRecommendAdapter.notifyDataSetChanged();
                if (mOnPopClickListener != null) {
                    mOnPopClickListener.onChooseListener(i, "chooseRecommend", mRecommendList.get(i).getFilterName(), mRecommendList.get(i).getFilterId());
                }
            }
        });
    }


    /**
     * Unlike TravelInfoPopup2 there are no null checks here; the layouts are bound in the
     * constructor instead. Values other than 1 to 3 change nothing.
     */
    public void showPopWithType(int type) {
        switch (type){
            case 1:
                mLayoutTravelInformation.setVisibility(View.GONE);
                mLayoutRecommend.setVisibility(View.GONE);
                mLayoutCity.setVisibility(View.VISIBLE);
                break;
            case 2:
                mLayoutCity.setVisibility(View.GONE);
                mLayoutRecommend.setVisibility(View.GONE);
                mLayoutTravelInformation.setVisibility(View.VISIBLE);
                break;
            case 3:
                mLayoutCity.setVisibility(View.GONE);
                mLayoutTravelInformation.setVisibility(View.GONE);
                mLayoutRecommend.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Only one listener is kept; a later call replaces the earlier one, and with none set, taps
     * still update the selection but report nothing.
     */
    public void setPopOnClickListener(OnPopClickListener onPopClickListener) {
        this.mOnPopClickListener = onPopClickListener;
    }

    /**
     * Position is the row's index in the list supplied by the caller; present and cityId carry the
     * row's name and id for every list type, not only for cities.
     */
    public interface OnPopClickListener {

        /**
         * @param position 选中position
         * @param type     chooseInfo=旅游信息分页,chooseCity=城市,chooseRecommend=推荐
         * @param present  选中的名称
         * @param cityId   选中的id
         */
        void onChooseListener(int position, String type, String present, String cityId);
    }


}
