/*
 * Supplies one block of a vlayout DelegateAdapter that shows scenic spots from a city detail
 * response, arranged by whatever LayoutHelper the caller passes in. Each row is inflated from one
 * layout and filled with the spot's cover image, title and popularity text. Tapping a row opens
 * PlayDetailsActivity with that spot's id and hrefs. Only the first six spots of the list are ever
 * shown.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.destination.CityDetailResp;
import com.galrovo.koreantourism.ui.activity.home.play.PlayDetailsActivity;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class GridHelperAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Held by reference from the constructor. Bound positions index straight into it, so it must
     * be non-null and hold at least getItemCount() entries.
     */
    private List<CityDetailResp.DataBean.ScenicSpotsBean> mData;

    public GridHelperAdapter(Context context, LayoutHelper layoutHelper, List<CityDetailResp.DataBean.ScenicSpotsBean> data) {
        this.mContext = context;
        this.mHelper = layoutHelper;
        this.mData = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, so the caller decides how this block's rows
        // are arranged.
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_scenic_spot_item, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((RecyclerViewItemHolder) holder).iv_icon.setImageURI(mData.get(position).getCoverImg());
        ((RecyclerViewItemHolder) holder).tv_title.setText(mData.get(position).getTitle());
        ((RecyclerViewItemHolder) holder).tv_price.setText(mData.get(position).getPopular());
        // The listener is replaced on every bind and captures this bind's position, so a recycled
        // row opens the spot it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlayDetailsActivity.class);
                intent.putExtra("id", mData.get(position).getId());
                intent.putExtra("hrefs", mData.get(position).getHrefs());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * For example, a list of 10 spots yields 6 rows, a list of 4 yields 4, and an empty list
     * yields 0.
     */
    @Override
    public int getItemCount() {
        // show at most six spots
        return (mData.size() <= 6) ? mData.size() : 6;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        private FrescoImageView iv_icon;
        private TextView tv_title, tv_price;

        private RecyclerViewItemHolder(View itemView) {
            super(itemView);
            iv_icon = (FrescoImageView) itemView.findViewById(R.id.desImg);
            tv_title = (TextView) itemView.findViewById(R.id.tv_journey_item_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_journey_item_price);
        }
    }
}
