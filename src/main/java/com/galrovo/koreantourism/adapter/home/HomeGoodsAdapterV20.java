/*
 * Binds each sale list entry of the home page data to one adapter_home_goods row. The cover image,
 * title, a "city · category" line and the currency mark from ConstConfig are set for every row.
 * Optional gift and label views are then shown or hidden, and the sold text and price are chosen
 * by the entry's jump href type. BaseQuickAdapter calls convert for each bound row and reuses
 * views, so every optional view is set or toggled on every call, not only when its data is
 * present.
 */
package com.galrovo.koreantourism.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.HomePageInfoBeanV2;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

/**
 * 商品适配器
 */
public class HomeGoodsAdapterV20 extends BaseQuickAdapter<HomePageInfoBeanV2.DataBean.SaleListBean,BaseViewHolder> {

    /**
     * The list may be null, as the annotation allows; it is handed to BaseQuickAdapter together
     * with the row layout this adapter inflates.
     */
    public HomeGoodsAdapterV20(@Nullable List<HomePageInfoBeanV2.DataBean.SaleListBean> data) {
        super(R.layout.adapter_home_goods,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageInfoBeanV2.DataBean.SaleListBean item)
    {
        ((FrescoImageView) helper.getView(R.id.recommendImg)).setImageURI(item.getCoverImg());
        // TextUtil.getCity gets mContext along with the city name, and its result is joined to the
        // parent module type name with " · ". For example, "Seoul" and "Ticket" give "Seoul ·
        // Ticket".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_type, TextUtil.getCity(item.getCityName(),mContext)+" · "+item.getModuleTypePName())
                .setText(R.id.tv_moneyType, ConstConfig.getInstance().getMoneyMark());
        //- 若当前赠品(give)非空,则显示赠品
        if (CommonUtils.isEmpty(item.getGive()))
        {
           // setGone with false makes the view GONE, so it takes no space in the row; true makes
           // it visible again.
           helper.setGone(R.id.tv_GiveAway,false);
        }else
        {
            helper.setGone(R.id.tv_GiveAway,true);
            helper.setText(R.id.tv_GiveAway,item.getGive());
        }
        //- 若当前标签(LabelName)非空,则显示标签
        if (CommonUtils.isEmpty(item.getLabelName()))
        {
            // The whole label layout is hidden, not just tv_sales, so an empty label leaves no
            // empty badge behind.
            helper.setGone(R.id.LabelLayout,false);
        }else
        {
            helper.setGone(R.id.LabelLayout,true);
            helper.setText(R.id.tv_sales,item.getLabelName());
        }
        //- 按跳转类型分别显示商品信息
        helper.setGone(R.id.tv_begin,false);
        helper.setGone(R.id.tv_begin2,false);
        helper.setText(R.id.tv_numberOfPlayers,"");
        helper.setText(R.id.tv_moneyNum,"");
        if (item.getHrefs()!=null)
        {
            // The href type decides the sold label and which price field is shown. Null hrefs or
            // other types leave tv_begin, tv_begin2, tv_numberOfPlayers and tv_moneyNum cleared
            // and hidden as set above.
            if ("HomeTicket".equals(ToolUtil.getJumpPHref(item.getHrefs())))
            {
                helper.setGone(R.id.tv_begin,false);
                helper.setGone(R.id.tv_begin2,false);
                helper.setText(R.id.tv_numberOfPlayers,
                        mContext.getResources().getString(R.string.sold)+
                                item.getSold()+mContext.getResources().getString(R.string.item));
                // A non-empty price goes through addComma and then changTVsize. An empty one goes
                // only through addComma, so tv_moneyNum gets plain text.
                if (!CommonUtils.isEmpty(item.getPrice()))
                {
                    helper.setText(R.id.tv_moneyNum, CommonUtils.changTVsize(CommonUtils.addComma(item.getPrice())));
                }
                else
                {
                    helper.setText(R.id.tv_moneyNum, CommonUtils.addComma(item.getPrice()));
                }
            }else if ("HomeDayTrip".equals(ToolUtil.getJumpPHref(item.getHrefs())))
            {
                helper.setGone(R.id.tv_begin,false);
                helper.setGone(R.id.tv_begin2,false);
                helper.setText(R.id.tv_numberOfPlayers,
                        item.getSold()+mContext.getResources().getString(R.string.joined));
                // The day trip price comes from the cluster adult price, with the same empty and
                // non-empty handling as the ticket price.
                if (!CommonUtils.isEmpty(item.getClusterAdultPrice()))
                {
                    helper.setText(R.id.tv_moneyNum, CommonUtils.changTVsize(CommonUtils.addComma(item.getClusterAdultPrice())));
                }else
                {
                    helper.setText(R.id.tv_moneyNum,CommonUtils.addComma(item.getClusterAdultPrice()));
                }
            }else if ("HomeTourism".equals(ToolUtil.getJumpPHref(item.getHrefs())))
            {
                // Only the exact selected language "en_US" shows tv_begin2. Every other value,
                // including other English locales, shows tv_begin, so exactly one of the two is
                // visible for a tour row.
                if (LocalManageUtil.getSelectLanguage(mContext).equals("en_US"))
                {
                    helper.setGone(R.id.tv_begin2,true);
                    helper.setGone(R.id.tv_begin,false);
                }else
                {
                    helper.setGone(R.id.tv_begin,true);
                    helper.setGone(R.id.tv_begin2,false);
                }
                helper.setText(R.id.tv_numberOfPlayers,
                        item.getSold()+mContext.getResources().getString(R.string.joined));
                // The tour price comes from getAdultMoney13People, with the same addComma and
                // changTVsize handling as the other types.
                if (!CommonUtils.isEmpty(item.getAdultMoney13People()))
                {
                    helper.setText(R.id.tv_moneyNum,CommonUtils.changTVsize(CommonUtils.addComma(item.getAdultMoney13People())));
                }else
                {
                    helper.setText(R.id.tv_moneyNum,CommonUtils.addComma(item.getAdultMoney13People()));
                }
            }
        }
    }
}
