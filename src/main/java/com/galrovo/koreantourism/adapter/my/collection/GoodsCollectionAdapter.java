/*
 * Binds collected travel goods into adapter_trip_mall_collection rows. The page type read out of
 * each record's href picks both the detail screen opened on tap and the price layout. In selection
 * mode the choose icon shows and the row layout is disabled, so a row tap opens no detail page,
 * while the icon reports to the listener set through setOnItemClickListener. Ticket, day-trip and
 * group-tour records each fill the sold count, the price and the original price differently. The
 * currency mark comes from ConstConfig on every bind.
 */
package com.galrovo.koreantourism.adapter.my.collection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.collection.GoodsCollectionBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class GoodsCollectionAdapter extends BaseQuickAdapter<GoodsCollectionBean.DataBean.TravelListBean.RecordsBean, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public GoodsCollectionAdapter(@Nullable List<GoodsCollectionBean.DataBean.TravelListBean.RecordsBean> data) {
        super(R.layout.adapter_trip_mall_collection, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GoodsCollectionBean.DataBean.TravelListBean.RecordsBean item) {
        LinearLayout layoutInformationGoods = helper.getView(R.id.layout_information_goods);
        ImageView mIvTripMallChoose = helper.getView(R.id.iv_trip_mall_choose);
        FrescoImageView ivTripMall = helper.getView(R.id.iv_trip_mall);
        TextView tvTripMallTitle = helper.getView(R.id.tv_trip_mall_title);
        TextView tvTripMallGoodsPrice = helper.getView(R.id.tv_trip_mall_goods_price);
        TextView tvTravelGoodsSell = helper.getView(R.id.tv_travel_goods_sell);
        TextView tvCharBegin = helper.getView(R.id.tv_char_begin);
        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        TextView tvTravelGoodsCity = helper.getView(R.id.tv_travel_goods_city);
        TextView tvMoneyType = helper.getView(R.id.tv_money_type);
        // The mark is read on every bind, so a changed currency mark appears once rows are
        // rebound.
        tvMoneyType.setText(ConstConfig.getInstance().getMoneyMark());
        // A disabled row layout takes the tap without calling its click listener, which keeps the
        // detail screen from opening while items are being chosen. chooseOrNot equal to 1 shows
        // filter_choose; other values show filter_un_choose.
        if (!item.getExpansion()) {
            layoutInformationGoods.setEnabled(true);
            mIvTripMallChoose.setVisibility(View.GONE);
        } else {
            layoutInformationGoods.setEnabled(false);
            mIvTripMallChoose.setVisibility(View.VISIBLE);
            if (item.getChooseOrNot() == 1) {
                mIvTripMallChoose.setImageResource(R.drawable.filter_choose);
            } else {
                mIvTripMallChoose.setImageResource(R.drawable.filter_un_choose);
            }
        }
        //条目点击
        layoutInformationGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The href's key (ToolUtil.getJumpPHref, as in the bind below) names the page type.
                // A null href and types other than the three cases below start nothing.
                Intent intent = new Intent();
                // Both extras go to whichever detail screen the switch chooses, and the href is
                // passed on whole as hrefs.
                intent.putExtra("travelMallId", item.getTravel_mall_id());
                intent.putExtra("hrefs", item.getHref());
                switch (ToolUtil.getJumpPHref(item.getHref())) {
                    case "HomeTourism":
                        intent.setClass(mContext, GroupTripDetailsActivityV2.class);
                        mContext.startActivity(intent);
                        break;
                    case "HomeDayTrip":
                        intent.setClass(mContext, OneDayTripDetailsActivityV2.class);
                        mContext.startActivity(intent);
                        break;
                    case "HomeTicket":
                        //景点门票
                        intent.setClass(mContext, ScenicSpotDetailActivityV2.class);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
        // The icon listener is attached only when a listener exists at bind time. Set it before
        // rows bind, or refresh the data after setting it.
        if (mOnItemClickListener != null) {
            mIvTripMallChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onIvChooseClickListener(helper.getLayoutPosition(), item, mIvTripMallChoose);
                }
            });
        }


        tvTripMallTitle.setText(item.getTitle());
        tvTravelGoodsCity.setText(item.getTitle());
        // The city text keeps the trimmed part before the first comma plus the other_cities
        // string, so "Seoul, Busan" becomes "Seoul" followed by that string. Without a comma the
        // whole name is trimmed.
        if (item.getCityName().contains(",")) {
            tvTravelGoodsCity.setText(item.getCityName().substring(0, item.getCityName().indexOf(",")).trim() + mContext.getResources().getString(R.string.other_cities));
        } else {
            tvTravelGoodsCity.setText(item.getCityName().trim());
        }
        ivTripMall.setImageURI(item.getCover_img());
        /*
         * 景点门票：            出售 商品价格添加 ，原有成本价格，去除起
           一日游：             参加 出售数量   商品价格添加 单位 起  (商品只有一个人数的价格)
           跟团游（12岁以上）： 参加 出售数量   商品价格添加 单位 起  (商品有多个人数、价格 取12岁以上的人数对应的价格)
         * */
        if (item.getHref() != null) {
            // Tickets hide the starting-price marker and show the sold count between the sold and
            // item strings. They also show the original price with the currency mark and a
            // strikethrough.
            if ("HomeTicket".equals(ToolUtil.getJumpPHref(item.getHref()))) { // 景点门票：            出售 商品价格添加 ，原有成本价格，去除起
                /*---------------------------设置  出售 商品价格添加 符号，原有成本价格 删除线-------------------------------*/
                tvCharBegin.setVisibility(View.GONE);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvTravelGoodsSell.setText(mContext.getResources().getString(R.string.sold) + item.getSold() + mContext.getResources().getString(R.string.item));
                tvOriginalPrice.setText( ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(item.getOriginalPrice()));
                // OR-ing keeps whatever flags the paint already has and only adds the strike line.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                /*---------------------------------------------------------------------------------*/
                tvTripMallGoodsPrice.setText(CommonUtils.changTVsize(CommonUtils.addComma(item.getPrice())));
            } else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(item.getHref()))) {// 一日游：             参加 出售数量   商品价格添加 单位 起  (商品只有一个人数的价格)
                /*---------------------------设置  出售 商品价格添加单位 起,原成本价格去除-------------------------------*/
                tvTravelGoodsSell.setText(item.getSold() + mContext.getResources().getString(R.string.joined));
                // Day trips hide the original price and show the starting-price marker. The price
                // shown is the record's single price, formatted by addComma.
                tvOriginalPrice.setVisibility(View.GONE);
                tvCharBegin.setVisibility(View.VISIBLE);
                tvTripMallGoodsPrice.setText(CommonUtils.changTVsize(CommonUtils.addComma(item.getPrice())));

            } else if ("HomeTourism".equals(ToolUtil.getJumpPHref(item.getHref()))) {// 跟团游（12岁以上）： 参加 出售数量   商品价格添加 单位 起  (商品有多个人数、价格 取12岁以上的人数对应的价格)
                // Group tours use the same sold-count and marker layout as day trips.
                tvTravelGoodsSell.setText(item.getSold() + mContext.getResources().getString(R.string.joined));
                tvCharBegin.setVisibility(View.VISIBLE);
                tvOriginalPrice.setVisibility(View.GONE);
                // getAdultMoney13People replaces getPrice only when CommonUtils.isEmpty says it
                // has a value. An empty adult price falls back to the base price, so every
                // group-tour row still shows a price.
                if (CommonUtils.isEmpty(item.getAdultMoney13People())) {
                    /*---------------------------设置 原价格-------------------------------*/
                    tvTripMallGoodsPrice.setText(CommonUtils.changTVsize(CommonUtils.addComma(item.getPrice())));
                } else {
                    /*---------------------------设置 12岁以上的价格-------------------------------*/
                    tvTripMallGoodsPrice.setText(CommonUtils.changTVsize(CommonUtils.addComma(item.getAdultMoney13People())));
                }
            }
        }

    }

    //创建点击接口
    public interface OnItemClickListener {
        /**
         * Receives the layout position read at tap time, the record bound to that row and its
         * choose icon. That is what the caller needs to change chooseOrNot and swap the icon
         * image.
         */
        void onIvChooseClickListener(int layoutPosition, GoodsCollectionBean.DataBean.TravelListBean.RecordsBean item, ImageView ivChoose);
    }


    /**
     * The listener takes effect only for rows bound after this call. Rows already on screen get
     * the icon listener once they are rebound.
     */
    public void setOnItemClickListener(GoodsCollectionAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
