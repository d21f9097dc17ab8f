/*
 * Shows the same day-and-city rows as the city editor, but on BaseItemDraggableAdapter, so rows
 * can be reordered by dragging when the host enables it. When chooseOrNot is 0 the row has dark
 * text on white; when it is 1 the text takes the button colour on the page background. Taps on the
 * edit icon go through the child-click callback.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.mall.CharterAutoBean;

import java.util.List;

public class DateEditAdapter extends BaseItemDraggableAdapter<CharterAutoBean, BaseViewHolder> {
    /**
     * Text colours and the placeholder string come from ctx, while the two background colours are
     * read through the adapter's own mContext.
     */
    Context ctx;
    public DateEditAdapter(Context ctx, @Nullable List<CharterAutoBean> data) {
        super(R.layout.adapter_adjust_date, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder holder, CharterAutoBean item) {
        if(item.getChooseOrNot() == 0 ){
            //未选择
            ((TextView) holder.getView(R.id.tv_startTime)).setTextColor(ctx.getResources().getColor(R.color.color30));
            ((TextView) holder.getView(R.id.tv_distance)).setTextColor(ctx.getResources().getColor(R.color.color30));
            holder.setBackgroundColor(R.id.layout_journey, ContextCompat.getColor(mContext, R.color.white));
        }else if(item.getChooseOrNot() == 1){
            //选中
            ((TextView) holder.getView(R.id.tv_startTime)).setTextColor(ctx.getResources().getColor(R.color.colorButtonDefault));
            ((TextView) holder.getView(R.id.tv_distance)).setTextColor(ctx.getResources().getColor(R.color.colorButtonDefault));
            holder.setBackgroundColor(R.id.layout_journey,  ContextCompat.getColor(mContext, R.color.page_bg));
        }

        holder.setText(R.id.tv_startTime, item.getDayNoStr() + "(" + item.getDayStr() + ")")
                .setText(R.id.tv_distance, TextUtils.isEmpty(item.getCityStr()) ? ctx.getResources().getString(R.string.no_city) : item.getCityStr());
        // This registration lets the host tell a tap on the edit icon apart from a tap on the rest
        // of the row.
        holder.addOnClickListener(R.id.iv_edit);
    }
}
