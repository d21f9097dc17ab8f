/*
 * Supplies a single-row section to a vlayout DelegateAdapter that shows a "see more" text link.
 * The layout helper passed in decides where the row is placed. The one view holder finds the link,
 * and tapping it forwards to whichever VLayoutItemClickCallback was last given through
 * setJumpCallback.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.callback.VLayoutItemClickCallback;

public class SeeMoreAdapter extends DelegateAdapter.Adapter {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Read only when the link is tapped, so it must be set before the user can click. The listener
     * reads this field at tap time, so replacing the callback later takes effect on the next tap.
     */
    private VLayoutItemClickCallback mJumpCallback;

    public SeeMoreAdapter(Context context, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_see_more, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        titleViewHolder.seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mJumpCallback.clickJump();
            }
        });
    }

    public void setJumpCallback(VLayoutItemClickCallback jumpCallback) {
        this.mJumpCallback = jumpCallback;
    }

    @Override
    public int getItemCount() {
        // Always one row, so position in onBindViewHolder is always 0 and nothing in the binding
        // depends on it.
        return 1;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView seeMore;

        public TitleViewHolder(View itemView) {
            super(itemView);
            seeMore = (TextView) itemView.findViewById(R.id.tv_see_more);
        }
    }
}
