/*
 * Shows a drop-down list of cities with single selection and reports the chosen city through
 * OnPopClickListener. The list starts empty; initAdapter registers a callback with the ConstConfig
 * singleton and then asks it for the city list. When data arrives, the callback refills the list
 * field shared by the adapter and the click handler. It puts an "all" entry first.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.tv.ChooseCityAdapter;
import com.galrovo.koreantourism.bean.CityCommonList;
import com.galrovo.koreantourism.config.ConstConfig;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class CityPopup extends PartShadowPopupView {

    private Context mContext;
    private ChooseCityAdapter mCityAdapter;
    private RecyclerView mRvCity;
    private OnPopClickListener mOnPopClickListener;
    /**
     * 城市列表
     */
    private List<CityCommonList> mCityCommonList = new ArrayList<>();

    public CityPopup(@NonNull Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout uses a generic screen RecyclerView id, not a city-specific one.
        mRvCity = findViewById(R.id.rv_popup_screen);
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
    }

    /**
     * Binds the adapter to mCityCommonList before any data exists; the callback later fills that
     * same list object in place.
     */
    private void initAdapter() {
        // 城市列表的展示
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvCity.setLayoutManager(manager);
        mCityAdapter = new ChooseCityAdapter(mCityCommonList);
        mCityAdapter.setEnableLoadMore(false);
        mRvCity.setAdapter(mCityAdapter);
        mCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears all flags, then sets the clicked one, so only one city stays marked.
            for (int i = 0; i < mCityCommonList.size(); i++) {
                mCityCommonList.get(i).setChooseOrNot(0);
            }
            mCityCommonList.get(position).setChooseOrNot(1);
            mCityAdapter.notifyDataSetChanged();
            if (mOnPopClickListener != null) {
                mOnPopClickListener.onChooseListener(position, "chooseCity", mCityCommonList.get(position).getCityName(),
                        mCityCommonList.get(position).getCityId());
            }
        });

        // Registered before getCityList is called so the reply is not missed.
        ConstConfig.getInstance().getCityListener(new ConstConfig.GetCityListener() {
            @Override
            public void getCityListListener(List<CityCommonList> list) {
                mCityCommonList.clear();

                // The "all" entry has an empty id and flag 0, so it is not shown as selected.
                // Because it comes first, server city i appears at position i + 1.
                CityCommonList mCityCommon = new CityCommonList();
                mCityCommon.setChooseOrNot(0);
                mCityCommon.setCityId("");
                mCityCommon.setCityName(mContext.getResources().getString(R.string.gc_all));
                mCityCommonList.add(mCityCommon);
                mCityCommonList.addAll(list);

                // Passes the same list instance, so the click handler and the adapter keep
                // indexing one list.
                mCityAdapter.setNewData(mCityCommonList);
            }
        });
        ConstConfig.getInstance().getCityList();
    }

    public void setPopOnClickListener(OnPopClickListener listener) {
        this.mOnPopClickListener = listener;
    }

    /**
     * Unlike ChoosePlayPopupV2's listener it has no href, and type is always "chooseCity".
     */
    public interface OnPopClickListener {
        /**
         * @param position item的位置
         * @param type     城市、分类等分类
         * @param name     名字
         * @param id       id，分类id等
         */
        void onChooseListener(int position, String type, String name, String id);
    }

    @Override
    protected int getImplLayoutId() {
        // The inflated layout must contain rv_popup_screen, which onCreate looks up.
        return R.layout.popup_screen;
    }

}
