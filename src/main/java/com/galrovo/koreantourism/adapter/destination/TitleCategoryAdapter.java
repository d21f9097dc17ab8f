/*
 * Supplies a one-row header section to a vlayout DelegateAdapter. The row shows a fixed title and,
 * depending on the type passed at construction, a "see more" area whose tap is forwarded to the
 * callback given through setJumpCallback. Title and type are fixed once constructed; only the
 * callback can change afterwards.
 */
package com.galrovo.koreantourism.adapter.destination;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.callback.VLayoutItemClickCallback;

public class TitleCategoryAdapter extends DelegateAdapter.Adapter {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private String mTitle;
    /**
     * Controls the see-more area: 0 hides it, and any other value shows it, e.g. 1 or 2 both leave
     * it visible.
     */
    private int type = 0;
    private VLayoutItemClickCallback mJumpCallback;

    public TitleCategoryAdapter(Context context, LayoutHelper layoutHelper, String title, int type) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mTitle = title;
        this.type = type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_adapter_title, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        titleViewHolder.title.setText(mTitle);
        // Visibility is set explicitly on every bind, both to hidden and to shown, so a holder
        // never keeps the state left by an earlier bind.
        if (0 == type) {
            titleViewHolder.seeMore.setVisibility(View.GONE);
        } else if (1 == type) {
            titleViewHolder.seeMore.setVisibility(View.VISIBLE);
        } else {
            titleViewHolder.seeMore.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the area is GONE. It cannot be tapped then, and the
        // callback must be set before it can be.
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
        return 1;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        LinearLayout seeMore;

        public TitleViewHolder(View itemView) {
            super(itemView);
            seeMore = (LinearLayout) itemView.findViewById(R.id.layout_seeMore);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
