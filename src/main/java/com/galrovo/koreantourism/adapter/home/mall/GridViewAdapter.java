/*
 * Single-choice grid of group modes for a one-day spot, where each cell shows the mode name. The
 * cell at selectorPosition gets the chosen background, a fixed highlight text colour and a visible
 * check icon, and every other cell gets the unchosen style. changeState records the new choice and
 * redraws the grid.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.home.mall.OneDaySpotDetailResp;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<OneDaySpotDetailResp.DataBean.GroupModeBean> mList;

    public GridViewAdapter(Context context, List<OneDaySpotDetailResp.DataBean.GroupModeBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * A null list gives an empty grid instead of failing; getView still reads the list directly,
     * so it relies on this count of zero.
     */
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    public long getItemId(int position) {
        return mList != null ? position : 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call and convertView is ignored, which is why both
        // branches below set the full style from scratch.
        View view = View.inflate(mContext, R.layout.item_gridview, null);

        TextView textView = (TextView) view.findViewById(R.id.tv_grid_show);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_grid_choose);
        textView.setText(mList.get(position).getName());
        if (selectorPosition == position) {
            textView.setBackgroundResource(R.drawable.textview_grid_choosebg);
            textView.setTextColor(Color.parseColor("#FF6200"));
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setBackgroundResource(R.drawable.textview_grid_unchoosebg);
            textView.setTextColor(Color.parseColor("#9D9D9D"));
            imageView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * The field starts at 0, so the first mode shows as chosen before changeState is ever called.
     */
    private int selectorPosition;

    public void changeState(int pos) {
        selectorPosition = pos;
        notifyDataSetChanged();
    }
}
