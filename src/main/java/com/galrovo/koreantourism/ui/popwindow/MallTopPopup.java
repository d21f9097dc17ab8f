/*
 * Drops down a shadowed panel with four fixed mall options and opens the matching screen when one
 * is tapped. onCreate binds all four text views to this class's onClick. onClick dismisses the
 * panel first and then chooses the target by view id. Three options open the search result screen
 * with the same href codes the home category panel uses, and the chartered bus option opens the
 * bus service screen.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.home.mall.MallSearchResultActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.BusServiceActivity;
import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 * @Description: 商城 选项列表
 */
public class MallTopPopup extends PartShadowPopupView implements View.OnClickListener {

    private Context context;

    TextView mTvHomeTicket;
    TextView mTvHomeDaytrip;
    TextView mTvHomeTourgroup;
    TextView mTvHomeCharteredBus;

    public MallTopPopup(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvHomeTicket = this.findViewById(R.id.tv_mall_ticket);
        mTvHomeDaytrip = this.findViewById(R.id.tv_mall_daytrip);
        mTvHomeTourgroup = this.findViewById(R.id.tv_mall_tourgroup);
        mTvHomeCharteredBus = this.findViewById(R.id.tv_mall_chartered_bus);
        mTvHomeTicket.setOnClickListener(this);
        mTvHomeDaytrip.setOnClickListener(this);
        mTvHomeTourgroup.setOnClickListener(this);
        mTvHomeCharteredBus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the switch, so the panel closes whichever view was tapped.
        dismiss();
        switch (v.getId()){
            case R.id.tv_mall_ticket:
                Intent intent=new Intent(context, MallSearchResultActivity.class);
                // These are the same href codes and empty keyword that HomeTopPopup sends, so both
                // panels open the same result lists.
                intent.putExtra("href","HomeTicket");
                intent.putExtra("keyword","");
                context.startActivity(intent);
                break;
            case R.id.tv_mall_daytrip:
                Intent intent1=new Intent(context, MallSearchResultActivity.class);
                intent1.putExtra("href","HomeDayTrip");
                intent1.putExtra("keyword","");
                context.startActivity(intent1);
                break;
            case R.id.tv_mall_tourgroup:
                Intent intent2=new Intent(context, MallSearchResultActivity.class);
                intent2.putExtra("href","HomeTourism");
                intent2.putExtra("keyword","");
                context.startActivity(intent2);
                break;
            case R.id.tv_mall_chartered_bus:
                Intent intent3=new Intent(context, BusServiceActivity.class);
                context.startActivity(intent3);
                break;

        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_mall_top;
    }
}
