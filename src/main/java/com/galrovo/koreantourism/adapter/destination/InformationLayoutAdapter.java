/*
 * Provides a vlayout block of up to three news entries for a city. Each row shows a cover image,
 * the author's avatar and name, the title, the view count, the description, the city name passed
 * through TextUtil.getCity, and the module type name. Tapping a row opens
 * InformationDetailsActivity with a Bundle holding the entry's news id, module type id and hrefs,
 * plus the city id given to the constructor. The caller supplies the LayoutHelper and the list,
 * which is held by reference.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.destination.CityDetailResp;
import com.galrovo.koreantourism.ui.activity.home.information.InformationDetailsActivity;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class InformationLayoutAdapter extends DelegateAdapter.Adapter{

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private List<CityDetailResp.DataBean.AdvisoryBean> mItemBeanList;
    /**
     * This is not taken from any item. It is passed unchanged to every detail screen opened from
     * this block.
     */
    private String cityId;

    public InformationLayoutAdapter(Context context, LayoutHelper layoutHelper, List<CityDetailResp.DataBean.AdvisoryBean> mItemBeanList,String cityId) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList = mItemBeanList;
        this.cityId = cityId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_information_item, parent, false);

        return new ClassificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClassificationViewHolder viewHolder = (ClassificationViewHolder) holder;
        viewHolder.largeImg.setImageURI(mItemBeanList.get(position).getCover_img());
        viewHolder.headImg.setImageURI(mItemBeanList.get(position).getAvatar());
        viewHolder.userName.setText(mItemBeanList.get(position).getUser_name());
        viewHolder.title.setText(mItemBeanList.get(position).getTitle());
        viewHolder.seeNum.setText(mItemBeanList.get(position).getBrowse());
        viewHolder.content.setText(mItemBeanList.get(position).getDescription());
        viewHolder.local.setText(TextUtil.getCity(mItemBeanList.get(position).getCity_name(),mContext));
        viewHolder.type.setText(mItemBeanList.get(position).getModule_type_name());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InformationDetailsActivity.class);
                // The extras are packed into a Bundle and added with putExtras, so the receiver
                // reads them under the same keys as if they had been put on the intent directly.
                Bundle bundle = new Bundle();
                // The receiving activity can find these values only under these exact key strings.
                bundle.putString("infoId", mItemBeanList.get(position).getNews_id());
                bundle.putString("cityId", cityId);
                bundle.putString("moduleTypeId", mItemBeanList.get(position).getModule_type_id());
                bundle.putString("hrefs", mItemBeanList.get(position).getHrefs());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

        });
    }
    @Override
    public int getItemCount() {
        // Caps the block at three rows. Five entries give 3, two give 2, and an empty list gives
        // 0.
        return mItemBeanList.size() < 3 ? mItemBeanList.size() : 3;
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    static class ClassificationViewHolder extends RecyclerView.ViewHolder {

        FrescoImageView largeImg;
        FrescoImageView headImg;
        TextView userName;
        TextView seeNum;
        TextView title;
        TextView content;
        TextView local,type;

        public ClassificationViewHolder(View itemView) {
            super(itemView);
			largeImg = (FrescoImageView)itemView.findViewById(R.id.iv_information_pic);
			headImg = (FrescoImageView)itemView.findViewById(R.id.iv_info_head);
			userName = (TextView)itemView.findViewById(R.id.tv_info_name);
			seeNum = (TextView)itemView.findViewById(R.id.tv_info_see_no);
            title = (TextView)itemView.findViewById(R.id.tv_information_title);
            content = (TextView)itemView.findViewById(R.id.tv_information_content);
            local = (TextView)itemView.findViewById(R.id.tv_info_location);
            type = (TextView)itemView.findViewById(R.id.tv_travel_info_type);
            seeNum = (TextView)itemView.findViewById(R.id.tv_info_see_no);
        }
    }
}
