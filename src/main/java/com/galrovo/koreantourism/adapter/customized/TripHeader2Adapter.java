package com.galrovo.koreantourism.adapter.customized;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galrovo.koreantourism.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards of the trip-creation guide shown in SwipeCardsView: one card per text, numbered "1/6",
 * "2/6" ... Taps and swipes on the cards are handled by the view's slide listener.
 */
public class TripHeader2Adapter extends BaseAdapter {
    private final Context mContext;
    private List<String> mDatas;

    public TripHeader2Adapter(List<String> datas, Context context) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<String>() : datas;
    }

    /**
     * Replaces the cards' texts; the view is refreshed by SwipeCardsView.notifyDatasetChanged.
     */
    public void setData(List<String> datas) {
        mDatas = datas == null ? new ArrayList<String>() : datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public String getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.header_adapter_trip, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_guideNum)).setText((position + 1) + "/" + getCount());
        ((TextView) convertView.findViewById(R.id.tv_guideContent)).setText(getItem(position));
        convertView.findViewById(R.id.tv_confirm).setVisibility(View.GONE);
        return convertView;
    }
}
