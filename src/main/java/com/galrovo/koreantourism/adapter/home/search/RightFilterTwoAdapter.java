/*
 * Plain RecyclerView adapter for a category's sub-option grid, either collapsed or expanded as
 * chosen in the constructor. When collapsed with more than nine options, getItemCount caps the
 * list at nine cells and onBindViewHolder turns the ninth into a "more" tile; otherwise every
 * option is drawn by name. Each cell's background follows its option's chooseOrNot flag, and
 * clicks go to an optional OnItemClickListener along with the cell's layout position.
 */
package com.galrovo.koreantourism.adapter.home.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.search.RightFilterBean;

import java.util.List;

public class RightFilterTwoAdapter extends RecyclerView.Adapter<RightFilterTwoAdapter.DetailViewHolder> {

    private Context mContext;
    private List<RightFilterBean.DetailBean> mBeanList;
    /**
     * Fixed for the adapter's lifetime with no setter, so switching between collapsed and expanded
     * needs a new adapter instance.
     */
    private boolean expansion; //是否展开

    public RightFilterTwoAdapter(Context context, List<RightFilterBean.DetailBean> beanList,boolean Expansion) {
        mContext = context;
        mBeanList = beanList;
        expansion = Expansion;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_filter_right_detail, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DetailViewHolder holder, final int position) {

        // Expanded: every position shows its own option, with the more icon hidden.
        if (expansion){
            if (mBeanList.get(position).getChooseOrNot() == 1){
                holder.mLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.filter_selector));
            }else {
                holder.mLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.filter_un_selector));
            }
            holder.more.setVisibility(View.GONE);
            holder.detail.setText(mBeanList.get(position).getName());
        }else {
            // Example: twelve options, collapsed, give nine cells; positions 0 to 7 show options 0
            // to 7, position 8 shows the "more" label while keeping option 8's selected
            // background, and options 9 to 11 are never bound.
            if (mBeanList.size() > 9){
                if (position < 8){
                    if (mBeanList.get(position).getChooseOrNot() == 1){
                        holder.mLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.filter_selector));
                    }else {
                        holder.mLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.filter_un_selector));
                    }
                    holder.more.setVisibility(View.GONE);
                    holder.detail.setText(mBeanList.get(position).getName());
                }else if (position == 8){
                    if (mBeanList.get(8).getChooseOrNot() == 1){
                        holder.mLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.filter_selector));
                    }else {
                        holder.mLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.filter_un_selector));
                    }
                    holder.more.setVisibility(View.VISIBLE);
                    holder.detail.setText(mContext.getResources().getString(R.string.more));
                }
            }else {
                // Nine or fewer options are shown in full even when collapsed, since no cell has
                // to give way to "more".
                if (mBeanList.get(position).getChooseOrNot() == 1){
                    holder.mLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.filter_selector));
                }else {
                    holder.mLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.filter_un_selector));
                }
                holder.more.setVisibility(View.GONE);
                holder.detail.setText(mBeanList.get(position).getName());
            }
        }

        // Click handling is attached only while binding, so setOnItemClickListener must be called
        // before cells are bound or those cells get no listener.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current layout position when the click happens, not the
                    // position captured at bind time.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    /**
     * The three child views are looked up once per holder; each rebind reuses these references.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLayout;
        TextView detail;
        ImageView more;

        public DetailViewHolder(View view) {
            super(view);
            mLayout = (LinearLayout) view.findViewById(R.id.layout_left);
            detail = (TextView) view.findViewById(R.id.tv_detail);
            more = (ImageView) view.findViewById(R.id.iv_more);
        }
    }

    @Override
    public int getItemCount() {
        // Must match onBindViewHolder: a collapsed list longer than nine reports exactly nine
        // items, so position 8 is the last cell and becomes the "more" tile.
        if (expansion){
            return mBeanList != null ? mBeanList.size() : 0;
        }else {
            if (mBeanList.size() > 9){
                return 9;
            }else {
                return mBeanList != null ? mBeanList.size() : 0;

            }
        }
    }

    //创建一个回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until setOnItemClickListener is called; while null, onBindViewHolder skips click
     * handling.
     */
    private OnItemClickListener mOnItemClickListener;

    //暴露给外部引用的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
