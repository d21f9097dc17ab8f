/*
 * Drop-down popup with a partial shadow that lists cities in a vertical RecyclerView and lets the
 * user pick one. A tap marks only the tapped city as chosen in the list passed to the constructor,
 * refreshes the adapter, and reports the choice to an optional OnPopClickListener.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.home.tv.ChooseCityAdapter;
import com.galrovo.koreantourism.bean.CityCommonList;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 城市筛选popwindow
 */
public class CarChooseCityPopup extends PartShadowPopupView {


    private List<CityCommonList> mCityCommonList = new ArrayList<>();
    private Context mContext;
    private RecyclerView mRvCity;
    private ChooseCityAdapter mCityAdapter;

    public CarChooseCityPopup(@NonNull Context context, List<CityCommonList> cityList) {
        super(context);
        mContext = context;
        // Keeps the caller's list reference, so the choose flags set on tap change the caller's
        // own city objects.
        mCityCommonList = cityList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRvCity = (RecyclerView) findViewById(R.id.rv_popup_screen);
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCity.setLayoutManager(layoutManager);

        mCityAdapter = new ChooseCityAdapter(mCityCommonList);
        // The full list comes from the constructor, so load-more paging is switched off.
        mCityAdapter.setEnableLoadMore(false);

        mRvCity.setAdapter(mCityAdapter);

        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // Clears every flag first so that exactly one city is marked; for five cities and
                // a tap at position 2, items 0, 1, 3 and 4 get 0 and item 2 gets 1.
                for (int i = 0; i < mCityCommonList.size(); i++) {
                    mCityCommonList.get(i).setChooseOrNot(0);
                }
                mCityCommonList.get(position).setChooseOrNot(1);
                // Redraws all rows so both the old and the new choice update.
                mCityAdapter.notifyDataSetChanged();

                // The listener is optional; without one, a tap only changes the highlight.
                if (null != mOnPopClickListener) {
                    mOnPopClickListener.onChooseListener(
                            position,
                            "chooseCity",
                            mCityCommonList.get(position).getCityName(),
                            mCityCommonList.get(position).getCityId()
                    );
                }

            }
        });
    }


    public interface OnPopClickListener {
        /**
         * Receives the tapped position, the fixed type tag "chooseCity", and the city's name and
         * id.
         */
        void onChooseListener(int position, String type, String title, String id);
    }

    private OnPopClickListener mOnPopClickListener;

    public void setPopOnClickListener(OnPopClickListener listener) {
        mOnPopClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_screen;
    }
}
