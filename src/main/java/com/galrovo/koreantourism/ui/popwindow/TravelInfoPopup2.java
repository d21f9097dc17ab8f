/*
 * Shows an XPopup partial-shadow drop-down that displays one of three single-choice lists (cities,
 * categories or recommendations), picked by chooseType 1, 2 or 3, and reports the tapped row
 * through OnPopClickListener. onCreate looks up the views, shows the chosen section and wires the
 * three RecyclerViews; city and recommendation rows then arrive through ConstConfig callbacks
 * registered there. The category list gets a leading "all" row with an empty id that starts
 * selected, as does the city list each time its callback delivers. showPopWithType(int) and
 * setCategoryData change a popup that already exists, and dismissal is forwarded to
 * PopDismissCallback.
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
import com.galrovo.koreantourism.callback.PopDismissCallback;
import com.galrovo.koreantourism.config.ConstConfig;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class TravelInfoPopup2 extends PartShadowPopupView {

    private LinearLayout mLayoutCity;
    private LinearLayout mLayoutCategory;
    private LinearLayout mLayoutRecommend;
    private RecyclerView mRvCity;
    private RecyclerView mRvCategory;
    private RecyclerView mRvRecommend;
    private OnPopClickListener mOnPopClickListener;
    /**
     * City rows shown by mCityAdapter; when passed to the third constructor this is the caller's
     * own list, which the city callback later clears and refills.
     */
    private List<CityCommonList> mCityCommonList = new ArrayList<>();
    private FilterCommonAdapter mCategoryAdapter;
    /**
     * Category rows; initAdapter inserts an "all categories" entry at index 0, so with the second
     * constructor the caller's list gains that entry too.
     */
    private List<FilterCommonList> mCategoryList = new ArrayList<>();
    private FilterCommonAdapter mRecommendAdapter;
    private List<FilterCommonList> mRecommendList = new ArrayList<>();
    private ChooseCityAdapter mCityAdapter;
    private Context mContext;
    /**
     * Which section onCreate makes visible: 1 city, 2 category, 3 recommendation; any other value
     * leaves the layout's default visibility.
     */
    private int chooseType;
    /**
     * Passed to ConstConfig.getRecommend when the recommendation list is requested; every
     * constructor except the second leaves it null.
     */
    private String sortType;
    private PopDismissCallback mPopDismissCallback;

    public TravelInfoPopup2(@NonNull Context context, int chooseType) {
        super(context);
        this.mContext = context;
        this.chooseType = chooseType;
    }

    public TravelInfoPopup2(@NonNull Context context, int chooseType, List<FilterCommonList> categoryData, String sortType) {
        super(context);
        this.mContext = context;
        this.chooseType = chooseType;
        this.mCategoryList = categoryData;
        this.sortType = sortType;
    }

    public TravelInfoPopup2(@NonNull Context context, List<CityCommonList> cityData, int chooseType) {
        super(context);
        this.mContext = context;
        this.chooseType = chooseType;
        this.mCityCommonList = cityData;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_common_category;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRvCity = findViewById(R.id.rv_city);
        mRvRecommend = findViewById(R.id.rv_recommend);
        mRvCategory = findViewById(R.id.rv_category);
        mLayoutCategory = findViewById(R.id.layout_category);
        mLayoutCity = findViewById(R.id.layout_city);
        mLayoutRecommend = findViewById(R.id.layout_recommend);
        // Views are looked up first because both showPopWithType and initAdapter dereference them.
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
        // The callback is called without a null check, so setPopDismissCallback must be called
        // before the popup is dismissed.
        mPopDismissCallback.popDismiss();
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
                // Single-choice rule: every row is reset to 0 and only the tapped row is set to 1,
                // e.g. tapping row 2 of four leaves rows 0, 1 and 3 at 0; the full refresh redraws
                // both the old and the new selection.
                for (int index = 0; index < mCityCommonList.size(); index++) {
                    mCityCommonList.get(index).setChooseOrNot(0);
                }
                mCityCommonList.get(i).setChooseOrNot(1);
                mCityAdapter.notifyDataSetChanged();
                if (mOnPopClickListener != null) {
                    // Once the city callback has run, position 0 is the "all" row and reports an
                    // empty id.
                    mOnPopClickListener.onChooseListener(i, "chooseCity", mCityCommonList.get(i).getCityName(), mCityCommonList.get(i).getCityId(), "");
                }
            }
        });
        // A synthetic first row with an empty id stands for no category filter and starts
        // selected.
        FilterCommonList allCategory = new FilterCommonList();
        allCategory.setChooseOrNot(1);
        allCategory.setFilterId("");
        allCategory.setFilterName(getResources().getString(R.string.all_categories));
        mCategoryList.add(0, allCategory);
        mRvCategory.setLayoutManager(new LinearLayoutManager(mContext));
        mCategoryAdapter = new FilterCommonAdapter(mCategoryList);
        mCategoryAdapter.setEnableLoadMore(false);
        mRvCategory.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                for (int index = 0; index < mCategoryList.size(); index++) {
                    mCategoryList.get(index).setChooseOrNot(0);
                }
                mCategoryList.get(i).setChooseOrNot(1);
                mCategoryAdapter.notifyDataSetChanged();
                if (mOnPopClickListener != null) {
                    mOnPopClickListener.onChooseListener(i, "chooseInfoType", mCategoryList.get(i).getFilterName(), mCategoryList.get(i).getFilterId(), "");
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
                    // Only recommendation choices carry an href; the city and category handlers
                    // pass an empty string in that slot.
                    mOnPopClickListener.onChooseListener(i, "chooseRecommend", mRecommendList.get(i).getFilterName(),
                            mRecommendList.get(i).getFilterId(),mRecommendList.get(i).getHref());
                }
            }
        });
        // The listener is registered before getCityList is called, so the result has a receiver
        // whenever it arrives; each delivery rebuilds the list as the "all" row followed by the
        // received cities.
        ConstConfig.getInstance().getCityListener(new ConstConfig.GetCityListener() {
            @Override
            public void getCityListListener(List<CityCommonList> cityList) {
                mCityCommonList.clear();
                CityCommonList cityCommon = new CityCommonList();
                cityCommon.setChooseOrNot(1);
                cityCommon.setCityId("");
                cityCommon.setCityName(mContext.getResources().getString(R.string.gc_all));
                mCityCommonList.add(cityCommon);
                mCityCommonList.addAll(cityList);
                // Passing the same list object keeps the adapter's data and the field read by the
                // click handler pointing at one list.
                mCityAdapter.setNewData(mCityCommonList);
            }
        });
        ConstConfig.getInstance().getCityList();
        // Same register-then-request order for recommendations; received rows replace the old
        // ones, and this callback adds no "all" row.
        ConstConfig.getInstance().setTvRecommendListener(new ConstConfig.GetTVListener() {
            @Override
            public void getTvRecommendListListener(List<FilterCommonList> recommendList) {
                mRecommendList.clear();
                mRecommendList.addAll(recommendList);
                mRecommendAdapter.setNewData(mRecommendList);
            }
        });
        ConstConfig.getInstance().getRecommend(sortType);
    }


    /**
     * Applies chooseType to the sections; the null checks skip the work if the layouts have not
     * been looked up yet.
     */
    private void showPopWithType() {
        switch (chooseType) {
            case 1:
                if (mLayoutRecommend != null) {
                    mLayoutCategory.setVisibility(View.GONE);
                    mLayoutRecommend.setVisibility(View.GONE);
                    mLayoutCity.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (mLayoutCity != null) {
                    mLayoutCity.setVisibility(View.GONE);
                    mLayoutRecommend.setVisibility(View.GONE);
                    mLayoutCategory.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (mLayoutCity != null) {
                    mLayoutCity.setVisibility(View.GONE);
                    mLayoutCategory.setVisibility(View.GONE);
                    mLayoutRecommend.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Switches the visible section of an existing popup using the same 1/2/3 codes; before
     * onCreate has run the layouts are null and the call does nothing.
     */
    public void showPopWithType(int type) {
        switch (type) {
            case 1:
                if (mLayoutRecommend != null) {
                    mLayoutCategory.setVisibility(View.GONE);
                    mLayoutRecommend.setVisibility(View.GONE);
                    mLayoutCity.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (mLayoutCity != null) {
                    mLayoutCity.setVisibility(View.GONE);
                    mLayoutRecommend.setVisibility(View.GONE);
                    mLayoutCategory.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (mLayoutCity != null) {
                    mLayoutCity.setVisibility(View.GONE);
                    mLayoutCategory.setVisibility(View.GONE);
                    mLayoutRecommend.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Replaces the category rows with a copy of data plus a fresh selected "all" row at index 0,
     * leaving the caller's list untouched. mCategoryAdapter is created in initAdapter, so this
     * needs onCreate to have run; because the click handler reads the field, reassigning it keeps
     * taps and displayed rows in step.
     */
    public void setCategoryData(List<FilterCommonList> data) {
        mCategoryList = new ArrayList<>(data);
        FilterCommonList allCategory = new FilterCommonList();
        allCategory.setChooseOrNot(1);
        allCategory.setFilterId("");
        allCategory.setFilterName(getResources().getString(R.string.all_categories));
        mCategoryList.add(0, allCategory);
        mCategoryAdapter.setNewData(mCategoryList);
    }

    public void setPopOnClickListener(OnPopClickListener onPopClickListener) {
        this.mOnPopClickListener = onPopClickListener;
    }

    public void setPopDismissCallback(PopDismissCallback popDismissCallback) {
        this.mPopDismissCallback = popDismissCallback;
    }

    /**
     * The type strings name the three lists, and position is the row's index in the list as shown,
     * counting any leading "all" row.
     */
    public interface OnPopClickListener {

        /**
         * @param position 选中position
         * @param type     chooseInfoType,chooseCity,chooseRecommend
         * @param name     选中的名称
         * @param id       选中的id
         */
        void onChooseListener(int position, String type, String name, String id, String href);
    }


}
