/*
 * Provides a single vlayout block whose one row hosts a horizontal RecyclerView of hotels, with a
 * nested HotelAdapter over the same list. Binding that row builds a new LinearLayoutManager and
 * HotelAdapter each time. It also wires item taps to open HotelDetailActivity with the tapped
 * hotel's id. The LayoutHelper comes from the caller.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.destination.CityDetailResp;
import com.galrovo.koreantourism.ui.activity.destination.HotelDetailActivity;

import java.util.List;

public class HotelLayoutAdapter extends DelegateAdapter.Adapter{

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private List<CityDetailResp.DataBean.HotelBean> mItemBeanList;

    public HotelLayoutAdapter(Context context, LayoutHelper layoutHelper, List<CityDetailResp.DataBean.HotelBean> mItemBeanList) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mItemBeanList = mItemBeanList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vlayout_hotel_layout, parent, false);

        return new ClassificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassificationViewHolder viewHolder = (ClassificationViewHolder) holder;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recyclerView.setLayoutManager(layoutManager);
        // The nested adapter shares mItemBeanList, so the position it reports to the click
        // listener indexes the same list that the handler reads.
        HotelAdapter adapter = new HotelAdapter(mItemBeanList);
        viewHolder.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext,HotelDetailActivity.class);
                intent.putExtra("hotelId",mItemBeanList.get(position).getHotelId());
                mContext.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        // The block always has exactly one row, even for an empty hotel list, because the hotels
        // themselves are counted inside the nested list.
        return 1;
    }

    static class ClassificationViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        public ClassificationViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_horizontal);
        }
    }
}
