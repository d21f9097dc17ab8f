/*
 * Shows a list of area entries, each with a name, a sort value and an area code, and tracks one
 * selected row through a parallel list of Boolean flags. A row click clears all flags, sets the
 * clicked one, redraws the whole list, then reports the click to the registered listener.
 * updateList swaps in new data and resets the flags, so the flag list always matches the data
 * size. getSectionForPosition and getPositionForSection map rows to and from a section character.
 */
package com.galrovo.koreantourism.adapter.register;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.login.CountryCodeBean;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeAdpater extends RecyclerView.Adapter<CountryCodeAdpater.ViewHolder> {
    private List<CountryCodeBean.DataBean.AreaCodeListBean> mData;
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * One flag per row, sized from mData at construction and in updateList. After a click, at most
     * one flag is true.
     */
    private List<Boolean> isClicks;//判断点击位置

    /**
     * mData must be non-null, because its size sets the number of selection flags.
     */
    public CountryCodeAdpater(Context context, List<CountryCodeBean.DataBean.AreaCodeListBean> mData) {
        mInflater = LayoutInflater.from(context);
        this.mData = mData;
        mContext = context;
        isClicks = new ArrayList<Boolean>();
        for (int i = 0; i < mData.size(); i++) {
            isClicks.add(false);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPosition;
        TextView tvSort;
        ImageView iv_the_selected;

        public ViewHolder(View view) {
            super(view);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        View view = mInflater.inflate(R.layout.adapter_national,
                parent, false);
        viewHolder = new ViewHolder(view);
        viewHolder.tvName = (TextView) view.findViewById(R.id.tvName);
        viewHolder.tvPosition = (TextView) view.findViewById(R.id.tvPosition);
        viewHolder.tvSort = (TextView) view.findViewById(R.id.tv_sort);
        viewHolder.iv_the_selected = (ImageView) view.findViewById(R.id.iv_the_selected);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Selected rows show the check icon and use the button color. Other rows hide the icon
        // with INVISIBLE, which keeps its space in the layout, and use color32.
        if (isClicks.get(position)) {
            holder.iv_the_selected.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.colorButtonDefault));
            holder.tvSort.setTextColor(ContextCompat.getColor(mContext, R.color.colorButtonDefault));
            holder.tvPosition.setTextColor(ContextCompat.getColor(mContext, R.color.colorButtonDefault));
        }else {
            holder.iv_the_selected.setVisibility(View.INVISIBLE);
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color32));
            holder.tvSort.setTextColor(ContextCompat.getColor(mContext, R.color.color32));
            holder.tvPosition.setTextColor(ContextCompat.getColor(mContext, R.color.color32));
        }
        // The click handler is attached only if a listener was registered before this bind. Rows
        // bound earlier get no handler until they are bound again.
        if (mOnItemClickListener != null) {
            // 为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for(int j = 0; j < isClicks.size(); j++){
                        isClicks.set(j, false);//其他状态置false
                    }
                    // The flag index comes from the position captured at bind time. The listener
                    // instead receives getLayoutPosition, which is read after notifyDataSetChanged
                    // has been called.
                    isClicks.set(position, true);//选中修改状态
                    notifyDataSetChanged();
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }

        String chars = mData.get(position).getAreaName();
        LogUtils.d("chars == " + chars);
        LogUtils.d("chars == " + chars.length());
        // If the name contains '#' anywhere, only its first character is dropped. For example,
        // "#Other" is shown as "Other".
        if (chars.contains("#")) {
            String substring = chars.substring(1);
            holder. tvName.setText(substring);
        } else {
            holder.tvName.setText(chars);
        }
        holder.tvSort.setText(mData.get(position).getSort());
        holder.tvPosition.setText(mData.get(position).getAreaCode());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    // 创建一个回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //提供给Activity或Fragment的方法，用于注册监听器
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Replaces the data reference and rebuilds all flags as false, so any current selection is
     * cleared.
     */
    public void updateList(List<CountryCodeBean.DataBean.AreaCodeListBean> dataBeans) {
        mData = dataBeans;
        isClicks = new ArrayList<Boolean>();
        for (int i = 0; i < mData.size(); i++) {
            isClicks.add(false);
        }
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * Returns the char code of the first character of getSort. An empty sort string throws
     * StringIndexOutOfBoundsException.
     */
    public int getSectionForPosition(int position) {
        return mData.get(position).getSort().charAt(0);
    }

    /**
     * Scans rows in order and returns the first row whose getSortLetter starts with the given char
     * code after upper-casing. For example, section 'K' (75) matches a row with sort letter "k".
     * Returns -1 when no row matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getSortLetter();
            char firstChar = sortStr.substring(0, 1).toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
}
