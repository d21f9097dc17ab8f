/*
 * A drop-down popup with a partial shadow that shows one single-select list picked by chooseType:
 * 1 for cities, 2 for categories, 3 for recommendations. Each row tap is reported to an
 * OnPopClickListener. onCreate binds the views, hides the panels not chosen, then builds the
 * adapters. initAdapter starts asynchronous fetches through the ConstConfig singleton, and their
 * listeners fill the city and recommendation lists. The category list comes from the caller with
 * an all-categories row put first. Dismissal is passed on to an optional PopDismissCallback.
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

public class CityTravelInfoPopup2 extends PartShadowPopupView {

    /**
     * Gets the taps from all three lists; while it is null, a tap only moves the check mark.
     */
    private OnPopClickListener mOnPopClickListener;

    /**
     * 1 shows the city panel, 2 the category panel and 3 the recommendation panel; any other value
     * leaves the layout's own visibility as it is.
     */
    private int chooseType;
    /**
     * Backing list of mCityAdapter; getCityList clears and refills this same object, so the
     * adapter and the click handler keep reading the rows that are shown.
     */
    private List<CityCommonList> mCityCommonList = new ArrayList<>();
    /**
     * Replaced by the constructor argument and again by setCategoryData. The category click
     * handler reads this field at tap time, so it indexes the list last handed to the adapter.
     */
    private List<FilterCommonList> mCategoryList = new ArrayList<>();
    private List<FilterCommonList> mRecommendList = new ArrayList<>();
    private Context mContext;

    private RecyclerView mRvCity,mRvRecommend,mRvCategory;
    private LinearLayout mLayoutCategory,mLayoutCity,mLayoutRecommend;
    private ChooseCityAdapter mCityAdapter;
    private FilterCommonAdapter mCategoryAdapter,mRecommendAdapter;
    /**
     * Passed unchanged to ConstConfig.getRecommend when the recommendation list is requested.
     */
    private String sortType;

    /**
     * Only stores its arguments; the views do not exist until onCreate. The category list is kept
     * by reference, so the all-categories row that initAdapter inserts goes into the caller's list
     * object.
     */
    public CityTravelInfoPopup2(@NonNull Context context, int chooseType,List<FilterCommonList> mCategoryList,String sortType) {
        super(context);
        this.mContext = context;
        this.chooseType = chooseType;
        this.mCategoryList = mCategoryList;
        this.sortType = sortType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_common_category;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mRvCity = (RecyclerView) findViewById(R.id.rv_city);
        mRvRecommend = (RecyclerView) findViewById(R.id.rv_recommend);
        mRvCategory = (RecyclerView) findViewById(R.id.rv_category);
        mLayoutCategory = (LinearLayout) findViewById(R.id.layout_category);
        mLayoutCity = (LinearLayout) findViewById(R.id.layout_city);
        mLayoutRecommend = (LinearLayout) findViewById(R.id.layout_recommend);
        // Runs after the lookups above because it reads the layout fields; it also runs before
        // initAdapter, so only the chosen panel is visible when data arrives.
        showPopWithType();

        initAdapter();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        // The base dismissal runs first, then the optional callback is told.
        super.onDismiss();
        if (mPopDismissCallback != null){
            mPopDismissCallback.popDismiss();
        }
    }

    /**
     * Builds the three lists, and must run before getCityList and getRecommendList because their
     * callbacks write into mCityAdapter and mRecommendAdapter. Every list is single-select: a
     * click clears all flags and then marks one row.
     */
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
                // Every flag is cleared and then the tapped row is set to 1, so exactly one city
                // stays marked; notifyDataSetChanged redraws every row because the previously
                // marked row may be anywhere.
                for (int i = 0; i < mCityCommonList.size(); i++) {
                    mCityCommonList.get(i).setChooseOrNot(0);
                }
                mCityCommonList.get(position).setChooseOrNot(1);
                mCityAdapter.notifyDataSetChanged();

                if (mOnPopClickListener != null) {
                    // The "chooseCity" tag lets a shared listener tell which list fired; city rows
                    // have no href, so an empty string is passed.
                    mOnPopClickListener.onChooseListener(position, "chooseCity", mCityCommonList.get(position).getCityName(), mCityCommonList.get(position).getCityId(),"");
                }
            }
        });

        /*---------分类-----------*/

        FilterCommonList mAllCategories = new FilterCommonList();
        // This extra first row has an empty id and stands for no category filter; it starts
        // selected. Each caller item moves down one place: a caller list of A, B, C becomes four
        // rows, with B at position 2.
        mAllCategories.setChooseOrNot(1);
        mAllCategories.setFilterId("");
        mAllCategories.setFilterName(getResources().getString(R.string.all_categories));
        mCategoryList.add(0, mAllCategories);
        mRvCategory.setLayoutManager(new LinearLayoutManager(mContext));
        mCategoryAdapter = new FilterCommonAdapter(mCategoryList);
        mCategoryAdapter.setEnableLoadMore(false);
        mRvCategory.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mCategoryList.size(); i++) {
                    mCategoryList.get(i).setChooseOrNot(0);
                }
                mCategoryList.get(position).setChooseOrNot(1);
                mCategoryAdapter.notifyDataSetChanged();

                if (mOnPopClickListener != null) {
                    // Tapping the all-categories row sends its empty filter id under the
                    // "chooseInfoType" tag.
                    mOnPopClickListener.onChooseListener(position, "chooseInfoType", mCategoryList.get(position).getFilterName(),mCategoryList.get(position).getFilterId(),"");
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
                    // This is the only list that sends an href, taken from the tapped
                    // recommendation.
                    mOnPopClickListener.onChooseListener(position, "chooseRecommend", mRecommendList.get(position).getFilterName(),mRecommendList.get(position).getFilterId(),mRecommendList.get(position).getHref());
                }
            }
        });

        // The city and recommendation lists arrive asynchronously. Each stays empty until
        // ConstConfig calls the listener registered for it below.
        getCityList();
        getRecommendList();
    }

    private void getCityList() {
        // The listener is registered before the next line triggers the fetch, so a reply that
        // comes back at once still finds it.
        ConstConfig.getInstance().getCityListener(new ConstConfig.GetCityListener() {
            @Override
            public void getCityListListener(List<CityCommonList> mList) {
                // The list is refilled in place instead of being reassigned, because the click
                // handler reads mCityCommonList by position.
                mCityCommonList.clear();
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
                mRecommendList.clear();
                mRecommendList.addAll(mList);
                mRecommendAdapter.setNewData(mRecommendList);
            }
        });
        // The reply comes back through the listener registered just above and replaces
        // mRecommendList in place.
        ConstConfig.getInstance().getRecommend(sortType);
    }

    /**
     * Lets the host switch panels on a popup that already exists. Before onCreate the layout
     * fields are null, so the null checks turn the call into a no-op.
     */
    public void showPopWithType(int chooseType) {

        switch (chooseType) {

            case 1:
                if (mLayoutRecommend != null){
                    mLayoutCategory.setVisibility(View.GONE);
                    mLayoutRecommend.setVisibility(View.GONE);
                    mLayoutCity.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (mLayoutCity != null){
                    mLayoutCity.setVisibility(View.GONE);
                    mLayoutRecommend.setVisibility(View.GONE);
                    mLayoutCategory.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (mLayoutCity != null){
                    mLayoutCity.setVisibility(View.GONE);
                    mLayoutCategory.setVisibility(View.GONE);
                    mLayoutRecommend.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same switch as the public overload, but it reads the chooseType stored by the constructor;
     * onCreate calls it once the layouts are found.
     */
    private void showPopWithType() {

        switch (chooseType) {

            case 1:
                if (mLayoutRecommend != null){
                    mLayoutCategory.setVisibility(View.GONE);
                    mLayoutRecommend.setVisibility(View.GONE);
                    mLayoutCity.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (mLayoutCity != null){
                    mLayoutCity.setVisibility(View.GONE);
                    mLayoutRecommend.setVisibility(View.GONE);
                    mLayoutCategory.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (mLayoutCity != null){
                    mLayoutCity.setVisibility(View.GONE);
                    mLayoutCategory.setVisibility(View.GONE);
                    mLayoutRecommend.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new list from mList with a selected all-categories row at index 0, so the caller's
     * list object is not changed. It must be called after onCreate, which creates
     * mCategoryAdapter. Assigning the field again keeps the click handler in step with the new
     * rows.
     */
    public void setCategoryData(List<FilterCommonList> mList) {
        mCategoryList = new ArrayList<FilterCommonList>(mList);
        FilterCommonList mAllCategories = new FilterCommonList();
        mAllCategories.setChooseOrNot(1);
        mAllCategories.setFilterId("");
        mAllCategories.setFilterName(getResources().getString(R.string.all_categories));
        mCategoryList.add(0, mAllCategories);
        mCategoryAdapter.setNewData(mCategoryList);
    }

    /**
     * Optional; onDismiss calls it after the base dismissal when it is set.
     */
    private PopDismissCallback mPopDismissCallback;
    public void setPopOnClickListener(OnPopClickListener mOnPopListener) {
        mOnPopClickListener = mOnPopListener;
    }

    public void setPopDismissCallback(PopDismissCallback mPopDismissCallback) {
        this.mPopDismissCallback = mPopDismissCallback;
    }

    /**
     * One callback serves all lists. type is "chooseCity", "chooseInfoType" or "chooseRecommend",
     * value is the display name and valueId is the id (empty for the all-categories row). href is
     * filled only for recommendations; the other lists pass an empty string.
     */
    public interface OnPopClickListener{
       void onChooseListener(int position, String type, String value, String valueId,String href);
    }

}
