/*
 * Shows a drop-down panel that is one of three single-choice lists (cities, categories or
 * recommendations), picked by the type passed to the constructor. onCreate looks up the views,
 * makes one panel visible, then builds an adapter per list. Each click handler marks one item as
 * chosen and reports it through OnPopClickListener with a string tag naming the list. Category and
 * city data come from the constructor, while recommendations arrive later through a callback
 * registered on the ConstConfig singleton. The adapters and click handlers share the list fields,
 * so replacing a list must also update its adapter.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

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

public class ChoosePlayPopupV2 extends PartShadowPopupView {

    private Context mContext;
    private FilterCommonAdapter mCategoryAdapter;
    private RecyclerView mRvCategory;
    private OnPopClickListener mOnPopClickListener;
    private FilterCommonAdapter mRecommendAdapter;
    private ChooseCityAdapter mCityAdapter;
    private RecyclerView mRvCity;
    private RecyclerView mRvRecommend;
    private LinearLayout mLayoutCity;
    private LinearLayout mLayoutRecommend;
    private LinearLayout mLayoutCategory;
    // 进来的选择类型
    private int chooseType;
    private PopDismissCallback mPopDismissCallback;
    // 筛选类型
    private String sortType;
    /**
     * 城市列表
     */
    private List<CityCommonList> mCityCommonList = new ArrayList<>();
    /**
     * 分类列表
     */
    private List<FilterCommonList> mCategoryList = new ArrayList<>();

    /**
     * 推荐列表
     */
    private List<FilterCommonList> mRecommendList = new ArrayList<>();

    /**
     * The list references are kept as given, not copied, so the later insert into the category
     * list changes the caller's list too.
     */
    public ChoosePlayPopupV2(@NonNull Context context, int type, List<FilterCommonList> categoryList,
                             List<CityCommonList> cityList, String sortType) {
        super(context);
        this.mContext = context;
        this.chooseType = type;
        // initAdapter inserts an entry at index 0 of this list, so the list passed in must allow
        // add.
        this.mCategoryList = categoryList;
        this.mCityCommonList = cityList;
        this.sortType = sortType;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views must be found before showPopWithType and initAdapter run, because both use
        // these fields.
        mRvCity = findViewById(R.id.rv_city);
        mRvRecommend = findViewById(R.id.rv_recommend);
        mRvCategory = findViewById(R.id.rv_category);
        mLayoutCategory = findViewById(R.id.layout_category);
        mLayoutCity = findViewById(R.id.layout_city);
        mLayoutRecommend = findViewById(R.id.layout_recommend);
        // 显示pop
        showPopWithType();
        // 添加适配器
        initAdapter();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Lets the caller react when the panel closes; nothing is reported if no callback was set.
        if (mPopDismissCallback != null) {
            mPopDismissCallback.popDismiss();
        }
    }

    /**
     * Sets up three RecyclerViews in the same way: a vertical layout, load-more off, and a click
     * handler that keeps exactly one item flagged. Recommendations start empty and are filled when
     * ConstConfig delivers them.
     */
    private void initAdapter() {
        // 城市列表的展示
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvCity.setLayoutManager(manager);
        mCityAdapter = new ChooseCityAdapter(mCityCommonList);
        mCityAdapter.setEnableLoadMore(false);
        mRvCity.setAdapter(mCityAdapter);
        // The handler reads the field at click time, so after setCityData it indexes the new list.
        mCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every flag before setting the clicked one, which gives single selection, for
            // example clicking position 2 leaves only item 2 with flag 1.
            for (int i = 0; i < mCityCommonList.size(); i++) {
                mCityCommonList.get(i).setChooseOrNot(0);
            }
            mCityCommonList.get(position).setChooseOrNot(1);
            // A full refresh is used because both the old and the new chosen rows change how they
            // look.
            mCityAdapter.notifyDataSetChanged();
            if (mOnPopClickListener != null) {
                mOnPopClickListener.onChooseListener(position, "chooseCity", mCityCommonList.get(position).getCityName(),
                        mCityCommonList.get(position).getCityId(), "");
            }
        });

        // 分类列表的展示
        FilterCommonList mListBean = new FilterCommonList();
        // Synthetic "all categories" entry with an empty id, marked chosen, so the panel opens
        // with "all" selected; choosing it reports id "".
        mListBean.setChooseOrNot(1);
        mListBean.setFilterId("");
        mListBean.setFilterName(getResources().getString(R.string.all_categories));
        // Put first, so every server category shifts down by one position.
        mCategoryList.add(0, mListBean);
        mRvCategory.setLayoutManager(new LinearLayoutManager(mContext));
        mCategoryAdapter = new FilterCommonAdapter(mCategoryList);
        mCategoryAdapter.setEnableLoadMore(false);
        mRvCategory.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mCategoryList.size(); i++) {
                mCategoryList.get(i).setChooseOrNot(0);
            }
            mCategoryList.get(position).setChooseOrNot(1);
            mCategoryAdapter.notifyDataSetChanged();
            if (mOnPopClickListener != null) {
                mOnPopClickListener.onChooseListener(position, "chooseInfoType",
                        mCategoryList.get(position).getFilterName(), mCategoryList.get(position).getFilterId(), "");
            }
        });

        // 推荐列表的展示
        mRvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        mRecommendAdapter = new FilterCommonAdapter(mRecommendList);
        mRecommendAdapter.setEnableLoadMore(false);
        mRvRecommend.setAdapter(mRecommendAdapter);
        // Only recommendation clicks pass an href; the city and category handlers pass "".
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mRecommendList.size(); i++) {
                mRecommendList.get(i).setChooseOrNot(0);
            }
            mRecommendList.get(position).setChooseOrNot(1);
            mRecommendAdapter.notifyDataSetChanged();
            if (mOnPopClickListener != null) {
                mOnPopClickListener.onChooseListener(position, "chooseRecommend",
                        mRecommendList.get(position).getFilterName(), mRecommendList.get(position).getFilterId(),
                        mRecommendList.get(position).getHref());
            }
        });
        // 在此处获取推荐列表的数据
        ConstConfig.getInstance().setTvRecommendListener(new ConstConfig.GetTVListener() {
            @Override
            public void getTvRecommendListListener(List<FilterCommonList> list) {
                mRecommendList.clear();
                mRecommendList.addAll(list);
                mRecommendAdapter.setNewData(mRecommendList);
            }
        });
        // sortType from the constructor chooses which recommendation set is requested.
        ConstConfig.getInstance().getRecommend(sortType);
    }

    /**
     * 根据类型显示对应的布局
     */
    private void showPopWithType() {
        // Type 1 shows cities, 2 categories and 3 recommendations; any other value leaves the
        // layout as inflated.
        switch (chooseType) {
            case 1:
                if (mLayoutRecommend != null) {
                    mLayoutCategory.setVisibility(GONE);
                    mLayoutRecommend.setVisibility(GONE);
                    mLayoutCity.setVisibility(VISIBLE);
                }
                break;
            case 2:
                if (mLayoutCity != null) {
                    mLayoutCity.setVisibility(GONE);
                    mLayoutRecommend.setVisibility(GONE);
                    mLayoutCategory.setVisibility(VISIBLE);
                }
                break;
            case 3:
                if (mLayoutCity != null) {
                    mLayoutCity.setVisibility(GONE);
                    mLayoutCategory.setVisibility(GONE);
                    mLayoutRecommend.setVisibility(VISIBLE);
                }
                break;
        }
    }

    /**
     * Public form used to switch panels on an existing popup; before onCreate the layouts are
     * null, so the guard makes the call do nothing.
     */
    public void showPopWithType(int type) {
        switch (type) {
            case 1:
                if (mLayoutRecommend != null) {
                    mLayoutCategory.setVisibility(GONE);
                    mLayoutRecommend.setVisibility(GONE);
                    mLayoutCity.setVisibility(VISIBLE);
                }
                break;
            case 2:
                if (mLayoutCity != null) {
                    mLayoutCity.setVisibility(GONE);
                    mLayoutRecommend.setVisibility(GONE);
                    mLayoutCategory.setVisibility(VISIBLE);
                }
                break;
            case 3:
                if (mLayoutCity != null) {
                    mLayoutCity.setVisibility(GONE);
                    mLayoutCategory.setVisibility(GONE);
                    mLayoutRecommend.setVisibility(VISIBLE);
                }
                break;
        }
    }

    /**
     * Swaps the reference. If onCreate has already built the city adapter, the adapter is given
     * the new list as well.
     */
    public void setCityData(List<CityCommonList> dataBeanList) {
        // The click handler reads this field, so clicks index into the new list from now on.
        this.mCityCommonList = dataBeanList;
        if (mCityAdapter != null) {
            mCityAdapter.setNewData(mCityCommonList);
        }
    }

    /**
     * 设置分类数据
     *
     * @param categoryList categoryList
     */
    public void setCategoryData(List<FilterCommonList> categoryList) {
        // Copies the input so the caller's list is not changed; unlike initAdapter, no "all
        // categories" entry is added. mCategoryAdapter is used directly, so call this only after
        // onCreate.
        mCategoryList = new ArrayList<>(categoryList);
        mCategoryAdapter.setNewData(mCategoryList);
    }

    public void setPopOnClickListener(OnPopClickListener listener) {
        this.mOnPopClickListener = listener;
    }

    public void setPopDismissCallback(PopDismissCallback popDismissCallback) {
        this.mPopDismissCallback = popDismissCallback;
    }

    /**
     * type is one of "chooseCity", "chooseInfoType" or "chooseRecommend", matching the list that
     * was clicked.
     */
    public interface OnPopClickListener {
        /**
         * @param position item的位置
         * @param type     城市、分类等分类
         * @param name     名字
         * @param id       id，分类id等
         * @param href     热门推荐才有
         */
        void onChooseListener(int position, String type, String name, String id, String href);
    }

    @Override
    protected int getImplLayoutId() {
        // XPopup inflates this layout; it must contain the three RecyclerViews and three
        // LinearLayouts looked up in onCreate.
        return R.layout.popup_common_category;
    }

}
