/*
 * A single-item delegate adapter for the virtual layout. It shows the empty or no-connection view
 * in place of content. It returns the layout helper it was given. Tapping the check text passes
 * index 0 to the callback from setCallback. That callback must be set before the view can be
 * tapped, because the click handler calls it with no null check.
 */
package com.galrovo.koreantourism.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.callback.ItemClickCallback;

/**
 * 项目联网加载不出数据  显示无网络连接
 */
public class EmptyAdapter extends DelegateAdapter.Adapter{
    private Context mContext;
    private LayoutHelper mLayoutHelper;

    private ItemClickCallback onItemClickCallback;

    public EmptyAdapter(Context context, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_empty_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).mCheckNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is passed because this adapter never has more than one item.
                onItemClickCallback.clickItem(0);
            }
        });
    }

    public void setCallback(ItemClickCallback callback) {
        this.onItemClickCallback = callback;
    }

    @Override
    public int getItemCount() {
        // Always one row, so the empty view appears as soon as this adapter is added to the
        // layout.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mCheckNet;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mCheckNet = (TextView) itemView.findViewById(R.id.tv_check);
        }
    }
}
