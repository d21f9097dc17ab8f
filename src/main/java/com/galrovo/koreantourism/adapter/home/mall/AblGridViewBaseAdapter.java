/*
 * Grid adapter that shows one passenger per cell as the surname above the given name, reusing cell
 * views through the standard BaseAdapter convertView path. Child lookups are cached per cell in a
 * SparseArray stored as the cell's tag, so findViewById runs once per id per view. The cell at
 * position 0 starts with the chosen background and the check icon. Tapping a cell reports its
 * position to the registered OnPlayClickListener and marks that cell as chosen.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.PassengerBean;

import java.util.List;

public class AblGridViewBaseAdapter extends BaseAdapter {

    private Context mContext;
    List<PassengerBean.DataBean> mPassengerList;

    public AblGridViewBaseAdapter(Context context, List<PassengerBean.DataBean> passengerBeans) {
        this.mContext = context;
        this.mPassengerList = passengerBeans;
    }

    @Override
    public int getCount() {
        return mPassengerList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position boxed as an Integer, not the passenger object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return loadHomeHyOrYs(position, convertView, parent);
    }

    public View loadHomeHyOrYs(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trip_passenger_choose, parent, false);
        }
        final TextView tv = get(convertView, R.id.id_tv_item);
        final ImageView iv = get(convertView, R.id.id_iv_item);
        // Only position 0 is marked here; every other position keeps whatever background and icon
        // state the inflated or reused view already has.
        if (0 == position) {
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.textview_choose_bg));
            iv.setVisibility(View.VISIBLE);
        }
        tv.setText(mPassengerList.get(position).getSurname() + "\n" + mPassengerList.get(position).getName());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cell is marked only when a listener is set, so taps change nothing without
                // one; the position used is the one bound when this click listener was attached,
                // and a new listener replaces it on each getView.
                if (onItemPlayClick != null) {
                    onItemPlayClick.onItemClick(position);
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.textview_choose_bg));
                    iv.setVisibility(View.VISIBLE);
                }
            }
        });

        return convertView;
    }

    public <T extends View> T get(View view, int id) {
        // The cell's tag must be either unset or this SparseArray, because any other tag object
        // fails this cast.
        SparseArray<View> viewHodler = (SparseArray<View>) view.getTag();
        if (viewHodler == null) {
            viewHodler = new SparseArray<>();
            view.setTag(viewHodler);
        }
        View childView = viewHodler.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHodler.put(id, childView);
        }
        return (T) childView;
    }

    public interface OnPlayClickListener {
        public void onItemClick(int position);
    }

    OnPlayClickListener onItemPlayClick;

    public void setOnPlayClickListener(OnPlayClickListener onItemClickListener) {
        this.onItemPlayClick = onItemClickListener;
    }
}
