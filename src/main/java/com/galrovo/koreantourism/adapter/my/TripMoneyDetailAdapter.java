/*
 * Binds one row per trip day. Each row has a header with the day number and date, a list of
 * attraction tickets built by inflating one sub-row per attraction, and an optional chartered-car
 * line. Every price gets the currency mark from ConstConfig and is formatted by
 * CommonUtils.addComma. Each section is hidden when its data is empty, so a day without either
 * shows only the header.
 */
package com.galrovo.koreantourism.adapter.my;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.TripMoneyDetailResp;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;

import java.util.List;

public class TripMoneyDetailAdapter extends BaseQuickAdapter<TripMoneyDetailResp.DataBean.TripOrderExpenseDetailDtosBean, BaseViewHolder> {

    public TripMoneyDetailAdapter(@Nullable List<TripMoneyDetailResp.DataBean.TripOrderExpenseDetailDtosBean> data) {
        super(R.layout.adapter_trip_money_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TripMoneyDetailResp.DataBean.TripOrderExpenseDetailDtosBean item) {
        // Day 2 shows as "(D2) " followed by the trip date.
        helper.setText(R.id.tv_day,"(D"+item.getDay()+") "+item.getTripDate());
        LinearLayout layoutTicket = helper.getView(R.id.layout_viewpoint);
        LinearLayout layoutCharteredCar = helper.getView(R.id.layout_charteredCar);
        // Old ticket sub-rows are removed first because the holder may be recycled from another
        // day; without this they would pile up.
        layoutTicket.removeAllViews();
        if(!CommonUtils.isEmpty(item.getAttractionsOrderDtos())){
            layoutTicket.setVisibility(View.VISIBLE);
            for (int j = 0; j < item.getAttractionsOrderDtos().size(); j++) {
                // A fresh sub-row is inflated for each attraction and added to the container in
                // list order.
                View detailView = LayoutInflater.from(mContext).inflate(R.layout.layout_scenic_money, null);
                TextView tv_spotName =  detailView.findViewById(R.id.tv_spotName);
                TextView tv_child = detailView.findViewById(R.id.tv_child);
                TextView tv_childMoney =  detailView.findViewById(R.id.tv_childMoney);
                TextView tv_adult = detailView.findViewById(R.id.tv_adult);
                TextView tv_adultMoney =  detailView.findViewById(R.id.tv_adultMoney);
                tv_spotName.setText(item.getAttractionsOrderDtos().get(j).getTitle());
                // Count is shown after the label, so two children read as the child label followed
                // by " *2".
                tv_child.setText(mContext.getResources().getString(R.string.child2)+" *"+item.getAttractionsOrderDtos().get(j).getChildNumber());
                // The child price is formatted by addComma and prefixed with the currency mark,
                // the same as the adult and car prices.
                tv_childMoney.setText(ConstConfig.getInstance().getMoneyMark()+CommonUtils.addComma(item.getAttractionsOrderDtos().get(j).getChildPrice()));
                tv_adult.setText(mContext.getResources().getString(R.string.adult)+" *"+item.getAttractionsOrderDtos().get(j).getAdultNumber());
                tv_adultMoney.setText(ConstConfig.getInstance().getMoneyMark()+CommonUtils.addComma(item.getAttractionsOrderDtos().get(j).getAdultPrice()));
                layoutTicket.addView(detailView);
            }

        }else {
            layoutTicket.setVisibility(View.GONE);
        }
        // An empty chartered-car entry hides the whole car section; otherwise its title, city and
        // price are filled in.
        if(!CommonUtils.isEmpty(item.getCharteredCarOrderDto())){
            layoutCharteredCar.setVisibility(View.VISIBLE);
            // The car title is added to the chartered-bus label in parentheses.
            helper.setText(R.id.tv_charteredCar,mContext.getResources().getString(R.string.chartered_bus)+"("+item.getCharteredCarOrderDto().getTitle()+")");
            helper.setText(R.id.tv_city,item.getCharteredCarOrderDto().getCityName());
            helper.setText(R.id.tv_charteredCarMoney, ConstConfig.getInstance().getMoneyMark()+CommonUtils.addComma(item.getCharteredCarOrderDto().getPrice()));
        }else {
            layoutCharteredCar.setVisibility(View.GONE);
        }

    }
}
