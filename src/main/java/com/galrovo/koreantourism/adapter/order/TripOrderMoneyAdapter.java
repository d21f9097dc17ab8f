/*
 * Renders one row per trip day in a cost breakdown: a day header, a nested list of attraction
 * prices, and an optional chartered-car price block. The nested list is built by inflating one
 * child view per attraction. Every amount is prefixed with the currency mark passed to the
 * constructor and formatted by CommonUtils.addComma2. Rows are recycled, so convert clears and
 * rebuilds the attraction container on each bind. It also sets the visibility of both containers
 * for every item.
 */
package com.galrovo.koreantourism.adapter.order;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.TripMoneyDetailResp;
import com.galrovo.koreantourism.util.CommonUtils;

import java.util.List;

/**
 * 行程金额详情
 */

public class TripOrderMoneyAdapter extends BaseQuickAdapter<TripMoneyDetailResp.DataBean.TripOrderExpenseDetailDtosBean, BaseViewHolder> {
    /**
     * Currency mark put in front of every price this adapter shows; it is fixed for the adapter's
     * lifetime.
     */
    private String moneyMark;

    public TripOrderMoneyAdapter(@Nullable List<TripMoneyDetailResp.DataBean.TripOrderExpenseDetailDtosBean> data, String moneyMark) {
        super(R.layout.adapter_trip_money_detail, data);
        this.moneyMark = moneyMark;
    }

    @Override
    protected void convert(BaseViewHolder helper, TripMoneyDetailResp.DataBean.TripOrderExpenseDetailDtosBean item) {
        // The header reads, for example, "(D2) " followed by the trip date when getDay returns 2.
        helper.setText(R.id.tv_day, "(D" + item.getDay() + ") " + item.getTripDate());
        LinearLayout viewpoint_layout = (LinearLayout) helper.getView(R.id.layout_viewpoint);
        LinearLayout charteredCar_layout = (LinearLayout) helper.getView(R.id.layout_charteredCar);
        // Clearing first stops a recycled row from keeping attraction views added for an earlier
        // item. It runs even when the new item has no attractions.
        viewpoint_layout.removeAllViews();
        if (!CommonUtils.isEmpty(item.getAttractionsOrderDtos())) {
            viewpoint_layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < item.getAttractionsOrderDtos().size(); i++) {
                // The child is inflated with a null parent, so layout params declared on the child
                // layout's root are not applied when it is added to the container.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_scenic_money, null);
                TextView tv_spotName = view.findViewById(R.id.tv_spotName);
                TextView tv_child = view.findViewById(R.id.tv_child);
                TextView tv_childMoney = view.findViewById(R.id.tv_childMoney);
                TextView tv_adult = view.findViewById(R.id.tv_adult);
                TextView tv_adultMoney = view.findViewById(R.id.tv_adultMoney);
                tv_spotName.setText(item.getAttractionsOrderDtos().get(i).getTitle());
                tv_child.setText(mContext.getResources().getString(R.string.child2) + " *" + item.getAttractionsOrderDtos().get(i).getChildNumber());
                tv_childMoney.setText(moneyMark + CommonUtils.addComma2(item.getAttractionsOrderDtos().get(i).getChildPrice()));
                tv_adult.setText(mContext.getResources().getString(R.string.adult) + " *" + item.getAttractionsOrderDtos().get(i).getAdultNumber());
                tv_adultMoney.setText(moneyMark + CommonUtils.addComma2(item.getAttractionsOrderDtos().get(i).getAdultPrice()));
                viewpoint_layout.addView(view);
            }
        } else {
            viewpoint_layout.setVisibility(View.GONE);
        }


        // When CommonUtils.isEmpty reports the DTO empty, the whole block is hidden. Its text
        // views keep their previous text but are not shown.
        if (!CommonUtils.isEmpty(item.getCharteredCarOrderDto())) {
            charteredCar_layout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_charteredCar, item.getCharteredCarOrderDto().getTitle())
                    .setText(R.id.tv_city, item.getCharteredCarOrderDto().getCityName())
                    .setText(R.id.tv_charteredCarMoney, moneyMark + CommonUtils.addComma2(item.getCharteredCarOrderDto().getPrice()));
        } else {
            charteredCar_layout.setVisibility(View.GONE);
        }
    }
}
