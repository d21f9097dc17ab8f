/*
 * A drop-down popup with a partial shadow that shows either a single-select city list (chooseType
 * 1) or a recommendation list (chooseType 2). Each tap is reported to an OnPopClickListener as
 * position, type tag, name and id. onCreate binds the views, hides the panel not chosen, then
 * initAdapter builds both adapters and starts asynchronous fetches through the ConstConfig
 * singleton. The listeners for those fetches refill the backing lists in place. The city list gets
 * an all-cities row at its head each time city data arrives.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.FilterCommonAdapter;
import com.galrovo.koreantourism.adapter.home.tv.ChooseCityAdapter;
import com.galrovo.koreantourism.bean.CityCommonList;
import com.galrovo.koreantourism.bean.FilterCommonList;
import com.galrovo.koreantourism.config.ConstConfig;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class DaHanTvPopup2 extends PartShadowPopupView {

    private OnPopClickListener mOnPopClickListener;

    /**
     * 1 shows the city panel and 2 the recommendation panel; any other value changes no
     * visibility.
     */
    private int chooseType;
    private List<CityCommonList> mCityCommonList = new ArrayList<>();
    private List<FilterCommonList> mRecommendList = new ArrayList<>();
    private Context mContext;

    private RecyclerView mRvCity,mRvRecommend;
    private LinearLayout mLayoutCity,mLayoutRecommend;
    private ChooseCityAdapter mCityAdapter;
    private FilterCommonAdapter mRecommendAdapter;
    /**
     * Passed unchanged to ConstConfig.getRecommend.
     */
    private String sortType;


    /**
     * Only stores its arguments; the views are bound later in onCreate.
     */
    public DaHanTvPopup2(@NonNull Context context, int chooseType,String sortType) {
        super(context);
        this.mContext = context;
        this.chooseType = chooseType;
        this.sortType = sortType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_dahan_tv2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mRvCity = (RecyclerView) findViewById(R.id.rv_city);
        mRvRecommend = (RecyclerView) findViewById(R.id.rv_recommend);
        mLayoutCity = (LinearLayout) findViewById(R.id.layout_city);
        mLayoutRecommend = (LinearLayout) findViewById(R.id.layout_recommend);
        // Must run after the lookups above, since it reads the layout fields.
        showPopWithType();

        initAdapter();

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    private void initAdapter() {

        LinearLayoutManager mCityManager = new LinearLayoutManager(mContext);
        mCityManager.setOrientation(RecyclerView.VERTICAL);
        mRvCity.setLayoutManager(mCityManager);
        mCityAdapter = new ChooseCityAdapter(mCityCommonList);
        mCityAdapter.setEnableLoadMore(false);
        mRvCity.setAdapter(mCityAdapter);
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared and the tapped row is marked, so exactly one row is
                // chosen. position counts the leading all-cities row, so position 0 is that row
                // and sends an empty id.
                for (int i = 0; i < mCityCommonList.size(); i++) {
                    mCityCommonList.get(i).setChooseOrNot(0);
                }
                mCityCommonList.get(position).setChooseOrNot(1);
                mCityAdapter.notifyDataSetChanged();

                if (mOnPopClickListener != null) {
                    // The "chooseCity" tag lets a shared listener tell this list apart from the
                    // recommendations.
                    mOnPopClickListener.onChooseListener(position, "chooseCity", mCityCommonList.get(position).getCityName(), mCityCommonList.get(position).getCityId());
                }
            }
        });


        /*---------城市推荐-----------*/

        mRvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; the listener registered in getRecommendList fills it.
        mRecommendAdapter = new FilterCommonAdapter(mRecommendList);
        mRecommendAdapter.setEnableLoadMore(false);
        mRvRecommend.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mRecommendList.size(); i++) {
                    mRecommendList.get(i).setChooseOrNot(0);
                }
                mRecommendList.get(position).setChooseOrNot(1);
                mRecommendAdapter.notifyDataSetChanged();

                if (mOnPopClickListener != null) {
                    // Sent under the "chooseRecommend" tag with the tapped item's name and filter
                    // id.
                    mOnPopClickListener.onChooseListener(position, "chooseRecommend", mRecommendList.get(position).getFilterName(), mRecommendList.get(position).getFilterId());
                }
            }
        });

        getCityList();

        getRecommendList();
    }

    private void getCityList() {
        // The listener is registered before the next line triggers the fetch, so an immediate
        // reply is not missed.
        ConstConfig.getInstance().getCityListener(new ConstConfig.GetCityListener() {
            @Override
            public void getCityListListener(List<CityCommonList> mList) {
                // Clearing first means a repeated delivery rebuilds the list instead of stacking a
                // second all-cities row.
                mCityCommonList.clear();
                // The all-cities row has an empty id and starts unmarked, and the server's cities
                // follow it. For example, three cities give four rows, with the first city at
                // position 1.
                CityCommonList mCityAll = new CityCommonList();
                mCityAll.setChooseOrNot(0);
                mCityAll.setCityId("");
                mCityAll.setCityName(mContext.getResources().getString(R.string.gc_all));
                mCityCommonList.add(mCityAll);

                mCityCommonList.addAll(mList);
                mCityAdapter.setNewData(mCityCommonList);
            }
        });
        ConstConfig.getInstance().getCityList();
    }

    private void getRecommendList() {
        ConstConfig.getInstance().setTvRecommendListener(new ConstConfig.GetTVListener() {
            @Override
            public void getTvRecommendListListener(List<FilterCommonList> mList) {
                // Refilled in place, so the click handler reads the same rows the adapter shows.
                mRecommendList.clear();
                mRecommendList.addAll(mList);
                mRecommendAdapter.setNewData(mRecommendList);
            }
        });
        ConstConfig.getInstance().getRecommend(sortType);
    }

    /**
     * Lets the host switch panels on a popup that already exists. Before onCreate the layout
     * fields are null and the call does nothing.
     */
    public void showPopWithType(int chooseType) {

        switch (chooseType) {

            case 1:
                if (mLayoutRecommend != null){
                    mLayoutRecommend.setVisibility(View.GONE);
                    mLayoutCity.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (mLayoutCity != null){
                    mLayoutCity.setVisibility(View.GONE);
                    mLayoutRecommend.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same switch, driven by the constructor's chooseType; onCreate runs it after the views are
     * bound.
     */
    private void showPopWithType() {

        switch (chooseType) {

            case 1:
                if (mLayoutRecommend != null){
                    mLayoutRecommend.setVisibility(View.GONE);
                    mLayoutCity.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (mLayoutCity != null){
                    mLayoutCity.setVisibility(View.GONE);
                    mLayoutRecommend.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    public void setPopOnClickListener(OnPopClickListener mOnPopListener) {
        mOnPopClickListener = mOnPopListener;
    }

    /**
     * type is "chooseCity" or "chooseRecommend", value is the display name and valueId is the id,
     * which is empty for the all-cities row.
     */
    public interface OnPopClickListener{
       void onChooseListener(int position, String type, String value, String valueId);
    }

}
