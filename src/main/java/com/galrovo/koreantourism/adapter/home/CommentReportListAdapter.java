/*
 * Shows report reasons as a single-choice list; each row is a text label with a checked or
 * unchecked icon on its left. isClicks holds one flag per reason, and all flags are false at
 * first. A tap clears every flag, sets the tapped row's flag, redraws the whole list, then passes
 * the tapped position to the listener. setOnItemClickListener must be called before rows are
 * bound, because the click handler is attached only if a listener exists at bind time.
 */
package com.galrovo.koreantourism.adapter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrovo.koreantourism.R;

import java.util.ArrayList;
import java.util.List;

public class CommentReportListAdapter extends RecyclerView.Adapter<CommentReportListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<CommentReportTypeBean.DataBean> mData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * One selection flag per entry of mData, index for index; its length is fixed from the list's
     * size in the constructor.
     */
    private List<Boolean> isClicks;


    public CommentReportListAdapter(Context context, List<CommentReportTypeBean.DataBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
        this.isClicks = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            isClicks.add(false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_discuss_report, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.mTvReportItem = (TextView) view.findViewById(R.id.tv_report_item);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.img_checkd);
        Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.img_uncheckd);
        // The icon comes from the flag, not from the view's state, so a recycled row always shows
        // the current selection.
        if (isClicks.get(position)) {
            holder.mTvReportItem.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
        } else {
            holder.mTvReportItem.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
        }
        holder.mTvReportItem.setText(mData.get(position).getName());
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every flag before setting one leaves at most one reason selected;
                    // for example, tapping row 2 after row 0 leaves only index 2 true.
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    isClicks.set(position, true);
                    // A full refresh redraws both the row that lost the check and the row that
                    // gained it.
                    notifyDataSetChanged();
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvReportItem;

        public ViewHolder(View itemView) {
            super(itemView);

        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public Object getItem(int i) {
        return mData.get(i);
    }
}
