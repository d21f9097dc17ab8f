/*
 * Shows filter type names as single-choice chips. A Boolean list parallel to the data records
 * which chip is selected, starting with the first; binding picks a blue or grey rounded background
 * from it. A click clears every flag, marks the tapped chip, redraws the whole list and then
 * reports the click to an optional listener.
 */
package com.galrovo.koreantourism.adapter.home.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.MoudleTypeListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterAdapter extends RecyclerView.Adapter<SearchFilterAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<MoudleTypeListBean.DataBean> mData;
    private Context mContext;
    /**
     * One selection flag per data entry by index; exactly one is true after construction and after
     * each click. The data must not change size later, since the flags are sized only here and
     * bound positions index into them.
     */
    private List<Boolean> isClicks;

    public SearchFilterAdapter(List<MoudleTypeListBean.DataBean> data, Context context) {

        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
        isClicks = new ArrayList<>();
        // Index 0 starts selected; an empty data list still leaves this one flag, which is never
        // read because getItemCount then reports zero.
        isClicks.add(0, true);
        for (int i = 1; i < data.size(); i++) {
            isClicks.add(false);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_two_filter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The text view is resolved once, when the holder is created, rather than in the
        // ViewHolder constructor.
        holder.tvType = (TextView) view.findViewById(R.id.tv_type);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // The flag for this position alone decides the background, so repainting after a selection
        // change needs a rebind.
        if (isClicks.get(position)) {
            viewHolder.tvType.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_blue_corner25));
        }else {
            viewHolder.tvType.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_grey_corner25));
        }
        viewHolder.tvType.setText(mData.get(position).getName());
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting one keeps the single-selection rule;
                    // notifyDataSetChanged then rebinds all chips so the previously selected one
                    // turns grey.
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    isClicks.set(position, true);
                    notifyDataSetChanged();

                    // The listener receives the layout position read at click time.
                    int layoutPosition = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, layoutPosition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    //创建一个回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Must be set before binding, because onBindViewHolder attaches click handling only when it is
     * non-null.
     */
    private OnItemClickListener mOnItemClickListener;

    //暴露给外部引用的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
