/*
 * Drops down a shadowed panel of home categories laid out as wrapping tags and sends a tapped tag
 * to its screen. The category list passed to the constructor feeds both the tag adapter and the
 * click handler, so a clicked position indexes the same list. clickCategoryJump maps each item's
 * href code to a target. Ticket, day-trip and tourism codes open search results, several codes
 * open their own activities, and two codes post EventBus messages for another component. The panel
 * is dismissed after every tag tap.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.eventbus.MessageEvent;
import com.galrovo.koreantourism.bean.home.HomeTopCategoryResp;
import com.galrovo.koreantourism.ui.activity.common.WebDetailsActivity;
import com.galrovo.koreantourism.ui.activity.destination.DestinationActivity;
import com.galrovo.koreantourism.ui.activity.home.information.TravelInformationActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.MallSearchResultActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.busservice.BusServiceActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayActivityV2;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.widget.flowlayout.FlowLayout;
import com.galrovo.koreantourism.widget.flowlayout.TagAdapter;
import com.galrovo.koreantourism.widget.flowlayout.TagFlowLayout;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 主页 分类列表
 */
public class HomeTopPopup extends PartShadowPopupView {

    private Context context;
    private TagFlowLayout mFlowLayout;
    /**
     * The list is held by reference, and both the tag views and click positions are resolved
     * against it.
     */
    private List<HomeTopCategoryResp.DataBean> mTopItemBeanList;

    public HomeTopPopup(@NonNull Context context, List<HomeTopCategoryResp.DataBean> mTopItemBeanList) {
        super(context);
        this.context=context;
        this.mTopItemBeanList=mTopItemBeanList;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mFlowLayout =findViewById(R.id.id_flowlayout);

        mFlowLayout.setAdapter(new TagAdapter<HomeTopCategoryResp.DataBean>(mTopItemBeanList) {

            @Override
            public View getView(FlowLayout parent, int position, HomeTopCategoryResp.DataBean s) {
                // Inflated with the flow layout as parent but not attached, so the item keeps its
                // layout params and the flow layout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_home_top_category, mFlowLayout, false);
                // Names containing this text get a fixed width of 220dp, converted to pixels for
                // the screen density.
                if(s.getName().contains("机票")){
                    tv.setWidth(CommonUtils.dip2px(context,220));
                }
                tv.setText(s.getName());
                return tv;
            }
        });

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Navigation runs first, then the panel closes.
                clickCategoryJump(mTopItemBeanList.get(position).getHref(),position);
                dismiss();
                return false;
            }
        });
    }

    private void clickCategoryJump(String href, int position) {
        // A null href makes the string switch throw NullPointerException; codes not listed here do
        // nothing apart from the dismiss.
        switch (href){
            // Each of the three mall codes opens the search result screen with that code under
            // "href" and an empty "keyword".
            case "HomeTicket":
                Intent intent=new Intent(context, MallSearchResultActivity.class);
                intent.putExtra("href","HomeTicket");
                intent.putExtra("keyword","");
                context.startActivity(intent);
                break;
            case "HomeDayTrip":
                Intent intent1=new Intent(context, MallSearchResultActivity.class);
                intent1.putExtra("href","HomeDayTrip");
                intent1.putExtra("keyword","");
                context.startActivity(intent1);
                break;
            case "HomeTourism":
                Intent intent2=new Intent(context, MallSearchResultActivity.class);
                intent2.putExtra("href","HomeTourism");
                intent2.putExtra("keyword","");
                context.startActivity(intent2);
                break;
            case "HomeTravelMall":
                // No activity is started here; the event keyed "travelMallJump" goes to whatever
                // subscriber is registered on the default EventBus. "customizeJump" below works
                // the same way.
                MessageEvent event = new MessageEvent<Object>("travelMallJump", "");
                EventBus.getDefault().post(event);
                break;
            case "CharteredCar":
                Intent intent4=new Intent(context, BusServiceActivity.class);
                context.startActivity(intent4);
                break;
            case "HomeDestination":
                Intent intent5=new Intent(context, DestinationActivity.class);
                context.startActivity(intent5);
                break;
            case "HomeTrip":
                MessageEvent event2 = new MessageEvent<Object>("customizeJump", "");
                EventBus.getDefault().post(event2);
                break;
            case "HomeAdvisory":
                Intent intent7=new Intent(context, TravelInformationActivityV2.class);
                context.startActivity(intent7);
                break;
            case "HomeScenicSpot":
                Intent intent8=new Intent(context, PlayActivityV2.class);
                context.startActivity(intent8);
                break;
            case "HomeFly":
                // The web detail screen gets the item's name under "text" and its url under
                // "loadUrl".
                Intent intent9=new Intent(context, WebDetailsActivity.class);
                intent9.putExtra("text",mTopItemBeanList.get(position).getName());
                intent9.putExtra("loadUrl",mTopItemBeanList.get(position).getUrl());
                context.startActivity(intent9);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_home_top;
    }

}
