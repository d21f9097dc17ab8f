/*
 * Lists sex options in a single-choice RecyclerView, keeping one flag per row to show which option
 * is ticked. Tapping a row clears every flag, sets the tapped one and redraws the list. It then
 * reports the row to the listener, which must be set before rows are bound for taps to be handled.
 */
package com.galrovo.koreantourism.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.koreantourism.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 性别
 */
public class ChooseSexAdapter extends RecyclerView.Adapter<ChooseSexAdapter.ViewHolder> {

    private List<String> data;
    private LayoutInflater mInflater;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Parallel to data and sized once in the constructor. Binding an index past its size throws
     * IndexOutOfBoundsException, so it must match data's length.
     */
    private List<Boolean> isClicks;

    /**
     * Needs a non-null list, since it reads its size to fill every flag with false.
     */
    public ChooseSexAdapter(Context context, @Nullable List<String> data) {
        this.data = data;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        isClicks = new ArrayList<Boolean>();
        for (int i = 0; i < data.size(); i++) {
            isClicks.add(false);
        }
    }

    @NonNull
    @Override
    public ChooseSexAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The views are looked up once here and stored on the holder, so binding reuses them.
        View view = mInflater.inflate(R.layout.adapter_choose_sex, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tvSex = view.findViewById(R.id.tv_sex);
        holder.ivSex = view.findViewById(R.id.iv_sex);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // INVISIBLE rather than GONE keeps the tick's space, so the text does not shift when the
        // selection changes.
        if (isClicks.get(i)) {
            viewHolder.ivSex.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSex.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvSex.setText(data.get(i));

        // Rows bound while no listener is set get no click handler until they are bound again.
        if (mOnItemClickListener != null) {
            //为ViewHolder设置点击事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Enforces single selection by clearing all flags before setting the tapped
                    // index. For example, with two options, tapping index 1 leaves [false, true].
                    // notifyDataSetChanged then rebinds every row, so the old tick disappears.
                    for (int j = 0; j < isClicks.size(); j++) {
                        isClicks.set(j, false);
                    }
                    isClicks.set(i, true);
                    notifyDataSetChanged();

                    // The listener gets the holder's layout position, while the selection flag
                    // uses the index captured at bind time.
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSex;
        ImageView ivSex;

        public ViewHolder(View view) {
            super(view);
        }
    }

    //自定义的item 点击事件的接口
    public interface OnItemClickListener {
       void onItemClick(View view, int position);   //点击接口
    }

    //点击事件的设置方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
