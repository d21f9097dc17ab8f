/*
 * Fills a vlayout section with up to three travel-mall product cards for a city. Each card shows
 * the cover, title, city, category and the optional sale label and gift text. The rest of the card
 * depends on the key ToolUtil.getJumpPHref returns for the item's href, with separate layouts of
 * price, sold count and rating for "HomeTicket", "HomeDayTrip" and "HomeTourism". The same key
 * chooses which detail activity a tap opens, passing the item's travel mall id and href.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.destination.CityDetailResp;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class TravelGoodsLayoutAdapter extends DelegateAdapter.Adapter {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Held by reference and read on every bind and click. The adapter never changes it, so the
     * caller owns the list and positions index into it directly.
     */
    private List<CityDetailResp.DataBean.TravelMallBean> mItemBeanList;

    public TravelGoodsLayoutAdapter(Context context, LayoutHelper layoutHelper, List<CityDetailResp.DataBean.TravelMallBean> itemBeanList) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList = itemBeanList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassificationViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_goods_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClassificationViewHolder viewHolder = (ClassificationViewHolder) holder;
        viewHolder.imgRecommend.setImageURI(mItemBeanList.get(position).getCover_img());
        viewHolder.tvGoodsName.setText(mItemBeanList.get(position).getTitle());
        // The city text comes from TextUtil.getCity with the context and is joined to the parent
        // category name with a middle dot, giving "<city> · <category>".
        viewHolder.tv_type.setText(TextUtil.getCity(mItemBeanList.get(position).getCity_name(), mContext) + " · " + mItemBeanList.get(position).getModule_type_pname());
        // Popularity is written first as a default. The three typed branches below overwrite it
        // with their average score or hide it, so the popularity count stays only for items whose
        // key matches none of them.
        viewHolder.tv_hotNum.setText(String.valueOf(mItemBeanList.get(position).getPopular()));
        viewHolder.tv_moneyType.setText(ConstConfig.getInstance().getMoneyMark());

        // Optional badges: each view is hidden when its text is empty and shown otherwise.
        // Visibility is set both ways because holders are recycled between items.
        if (CommonUtils.isEmpty(mItemBeanList.get(position).getLabelName())) {
            viewHolder.mLayoutSale.setVisibility(View.GONE);
        } else {
            viewHolder.mLayoutSale.setVisibility(View.VISIBLE);
            viewHolder.tv_sale.setText(mItemBeanList.get(position).getLabelName());
        }

        if (CommonUtils.isEmpty(mItemBeanList.get(position).getGive())) {
            viewHolder.tv_goods_present.setVisibility(View.GONE);
        } else {
            viewHolder.tv_goods_present.setVisibility(View.VISIBLE);
            viewHolder.tv_goods_present.setText(mItemBeanList.get(position).getGive());
        }

        // Items without an href get only the common fields above. The key is recomputed from the
        // href in each comparison.
        if (null != mItemBeanList.get(position).getHref()) {
            if ("HomeTicket".equals(ToolUtil.getJumpPHref(mItemBeanList.get(position).getHref()))) {
                //景点门票 -------------------------------------------
                viewHolder.tv_type2.setVisibility(View.VISIBLE);
                // Tickets show the category name, a struck-through original price and the sold
                // count. Both start-price labels, tv_begin and tv_begin2, are hidden.
                viewHolder.tv_originalMoney.setVisibility(View.VISIBLE);
                viewHolder.tv_type2.setText(mItemBeanList.get(position).getModule_type_name());
                viewHolder.tv_begin.setVisibility(View.GONE);
                viewHolder.tv_begin2.setVisibility(View.GONE);

                // The original price carries the same currency mark as tv_moneyType. Both prices
                // are formatted with CommonUtils.addComma, and the current price is also passed
                // through CommonUtils.changTVsize.
                viewHolder.tv_originalMoney.setText(ConstConfig.getInstance().getMoneyMark() + CommonUtils.addComma(mItemBeanList.get(position).getOriginal_price()));
                // The sold count is wrapped in parentheses between the sold and item string
                // resources; a count of 12 gives "(" + sold + "12" + item + ")".
                viewHolder.tv_numberOfPlayers.setText("(" + mContext.getResources().getString(R.string.sold) + mItemBeanList.get(position).getSold() + mContext.getResources().getString(R.string.item) + ")");
                // OR-ing the strike-through flag into the current paint flags keeps any flags
                // already set instead of replacing them.
                viewHolder.tv_originalMoney.getPaint().setFlags(viewHolder.tv_originalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置带删除线
                viewHolder.tv_moneyNum.setText(CommonUtils.changTVsize(CommonUtils.addComma(mItemBeanList.get(position).getPrice())));
                //评论（没有评分时隐藏）
                if (CommonUtils.isEmpty(mItemBeanList.get(position).getTicketAvgScore())) {
                    viewHolder.iv_star.setVisibility(View.GONE);
                    viewHolder.tv_hotNum.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_hotNum.setText(mItemBeanList.get(position).getTicketAvgScore());
                    viewHolder.iv_star.setVisibility(View.VISIBLE);
                    viewHolder.tv_hotNum.setVisibility(View.VISIBLE);
                }
            } else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(mItemBeanList.get(position).getHref()))) {
                //当地一日游 -------------------------------------------
                viewHolder.tv_type2.setVisibility(View.GONE);
                // Day trips hide the original price, the category name and both start-price
                // labels. They show the sold count followed by the joined string resource, e.g.
                // "(8" + joined + ")".
                viewHolder.tv_originalMoney.setVisibility(View.GONE);
                viewHolder.tv_begin.setVisibility(View.GONE);
                viewHolder.tv_begin2.setVisibility(View.GONE);
                viewHolder.tv_numberOfPlayers.setText("(" + mItemBeanList.get(position).getSold() + mContext.getResources().getString(R.string.joined) + ")");
                //评论（没有评分时隐藏）
                if (TextUtil.isEmpty(mItemBeanList.get(position).getOneDayTourAvgScore())) {
                    viewHolder.iv_star.setVisibility(View.GONE);
                    viewHolder.tv_hotNum.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_hotNum.setText(mItemBeanList.get(position).getOneDayTourAvgScore());
                    viewHolder.iv_star.setVisibility(View.VISIBLE);
                    viewHolder.tv_hotNum.setVisibility(View.VISIBLE);
                }
                // The day-trip price comes from the adult cluster price; without one the price is
                // cleared.
                if (!CommonUtils.isEmpty(mItemBeanList.get(position).getClusterAdultPrice())) {
                    viewHolder.tv_moneyNum.setText(CommonUtils.changTVsize(CommonUtils.addComma(mItemBeanList.get(position).getClusterAdultPrice())));
                } else {
                    // The price is cleared rather than left alone because the holder may still
                    // show a price from an earlier item.
                    viewHolder.tv_moneyNum.setText("");
                }
            } else if ("HomeTourism".equals(ToolUtil.getJumpPHref(mItemBeanList.get(position).getHref()))) {
                //跟团游 -------------------------------------------
                viewHolder.tv_type2.setVisibility(View.GONE);
                // Group tours hide the original price and category name. Unlike the other two
                // types, they show one of the start-price labels, chosen by language below.
                viewHolder.tv_originalMoney.setVisibility(View.GONE);
                viewHolder.tv_numberOfPlayers.setText("(" + mItemBeanList.get(position).getSold() + mContext.getResources().getString(R.string.joined) + ")");
                viewHolder.tv_hotNum.setText(mItemBeanList.get(position).getGroupTourAvgScore());

                //评论（没有评分时隐藏）
                if (TextUtil.isEmpty(mItemBeanList.get(position).getGroupTourAvgScore())) {
                    viewHolder.iv_star.setVisibility(View.GONE);
                    viewHolder.tv_hotNum.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_hotNum.setText(mItemBeanList.get(position).getGroupTourAvgScore());
                    viewHolder.iv_star.setVisibility(View.VISIBLE);
                    viewHolder.tv_hotNum.setVisibility(View.VISIBLE);
                }

                // The group-tour price uses the adult price for ages 13 and up; when it is empty the
                // price is cleared.
                if (!CommonUtils.isEmpty(mItemBeanList.get(position).getAdultMoney13People())) {
                    viewHolder.tv_moneyNum.setText(CommonUtils.changTVsize(CommonUtils.addComma(mItemBeanList.get(position).getAdultMoney13People())));
                } else {
                    viewHolder.tv_moneyNum.setText("");
                }

                // Only the exact selected-language value "en_US" picks tv_begin2; any other value
                // shows tv_begin.
                if (LocalManageUtil.getSelectLanguage(mContext).equals("en_US")) {
                    //英文--13岁以上
                    viewHolder.tv_begin.setVisibility(View.GONE);
                    viewHolder.tv_begin2.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_begin.setVisibility(View.VISIBLE);
                    viewHolder.tv_begin2.setVisibility(View.GONE);
                }
            }
        }

        // A new listener is set on each bind. It captures this bind's position and looks the item
        // up again when tapped.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each recognised key opens its own detail activity with the same two extras,
                // travelMallId and hrefs. Any other key does nothing.
                if ("HomeTicket".equals(ToolUtil.getJumpPHref(mItemBeanList.get(position).getHref()))) {//门票
                    Intent intent = new Intent(mContext, ScenicSpotDetailActivityV2.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("travelMallId", mItemBeanList.get(position).getTravel_mall_id());
                    bundle.putString("hrefs", mItemBeanList.get(position).getHref());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(mItemBeanList.get(position).getHref()))) {//一日游
                    Intent intent = new Intent(mContext, OneDayTripDetailsActivityV2.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("travelMallId", mItemBeanList.get(position).getTravel_mall_id());
                    bundle.putString("hrefs", mItemBeanList.get(position).getHref());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("HomeTourism".equals(ToolUtil.getJumpPHref(mItemBeanList.get(position).getHref()))) {//跟团游
                    Intent intent = new Intent(mContext, GroupTripDetailsActivityV2.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("travelMallId", mItemBeanList.get(position).getTravel_mall_id());
                    bundle.putString("hrefs", mItemBeanList.get(position).getHref());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the section at three cards: a list of 5 shows 3, a list of 2 shows 2, and an empty
        // list shows none.
        return mItemBeanList.size() <= 3 ? mItemBeanList.size() : 3;
    }

    /**
     * Every card view is looked up once, when the holder is created, so binds only set text and
     * visibility.
     */
    static class ClassificationViewHolder extends RecyclerView.ViewHolder {
        FrescoImageView imgRecommend; //商品图片
        TextView tvGoodsName; //商品标题
        ImageView iv_star; //星星
        TextView tv_type;
        TextView tv_type2;
        TextView tv_originalMoney; //原价
        TextView tv_moneyNum; //最低价格
        TextView tv_hotNum; //热度
        TextView tv_numberOfPlayers; //已玩人数
        TextView tv_moneyType; //币种类
        TextView tv_goods_present; //赠
        TextView tv_sale;  //标签
        RelativeLayout mLayoutSale;  //标签
        /**
         * Two start-price labels exist side by side. Only group tours show one of them, picked by
         * the selected language.
         */
        TextView tv_begin;
        TextView tv_begin2;

        public ClassificationViewHolder(View view) {
            super(view);
            imgRecommend = (FrescoImageView) view.findViewById(R.id.img_recommend);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goodsName);
            iv_star = (ImageView) view.findViewById(R.id.iv_star);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_type2 = (TextView) view.findViewById(R.id.tv_type2);
            tv_originalMoney = (TextView) view.findViewById(R.id.tv_originalMoney);
            tv_moneyNum = (TextView) view.findViewById(R.id.tv_moneyNum);
            tv_hotNum = (TextView) view.findViewById(R.id.tv_hotNum);
            tv_numberOfPlayers = (TextView) view.findViewById(R.id.tv_numberOfPlayers);
            tv_moneyType = (TextView) view.findViewById(R.id.tv_moneyType);
            tv_goods_present = (TextView) view.findViewById(R.id.tv_goods_present);
            tv_sale = (TextView) view.findViewById(R.id.tv_sale);
            mLayoutSale = (RelativeLayout) view.findViewById(R.id.layout_sale);
            tv_begin = (TextView) view.findViewById(R.id.tv_begin);
            tv_begin2 = (TextView) view.findViewById(R.id.tv_begin2);
        }
    }
}
