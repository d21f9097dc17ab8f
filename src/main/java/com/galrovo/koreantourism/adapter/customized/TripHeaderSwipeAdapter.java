/*
 * Drives a ListView-style guide header from a list of MyData titles. addAll, clear and remove
 * change the backing list objs, and getCount and getItem read that list when getView binds each
 * inflated header_adapter_trip view. getView shows the title next to fixed guide and confirm text.
 * A tap on the confirm label passes the row position to the ClickListCallback given to
 * setClickListCallback, so that setter has to run before the first confirm tap.
 */
package com.galrovo.koreantourism.adapter.customized;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.koreantourism.R;

import java.util.ArrayList;
import java.util.Collection;

public class TripHeaderSwipeAdapter extends BaseAdapter {
    ArrayList<MyData> objs = new ArrayList<MyData>();
    private ClickListCallback mClickListCallback;

    /**
     * Row model whose title becomes the guide-number text of a header row.
     */
    public static class MyData {
        String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Observers are notified only when the list was empty before the add. When items already
     * exist, the new ones are appended without notifyDataSetChanged, so they appear only after a
     * later notify.
     */
    public void addAll(Collection<MyData> datas) {
        if (isEmpty()) {
            objs.addAll(datas);
            notifyDataSetChanged();
        } else {
            objs.addAll(datas);
        }
    }

    public void clear() {
        objs.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        return objs.isEmpty();
    }

    /**
     * Out-of-range positions are ignored, so remove(-1) or remove(size) leaves both the list and
     * the views unchanged.
     */
    public void remove(int position) {
        if (position > -1 && position < objs.size()) {
            objs.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return objs.size();
    }

    @Override
    public MyData getItem(int position) {
        // An empty list returns null instead of an index error. A non-empty list with a position
        // out of range still throws from ArrayList.get.
        if (objs == null || objs.size() == 0)
            return null;
        return objs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id drops by one when remove takes an earlier item.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyData item = getItem(position);
        ViewHolder holder;
        // A new view is inflated and its holder is kept as the view's tag. A recycled convertView
        // returns its holder through getTag, which skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.header_adapter_trip, parent, false);
            holder = new ViewHolder();
            /**
             * 拿到item页面的控件
             */
            holder.tv_guideNum = (TextView) convertView
                    .findViewById(R.id.tv_guideNum);
            holder.tv_guideContent = (TextView) convertView
                    .findViewById(R.id.tv_guideContent);
            holder.tv_confirm = (TextView) convertView.findViewById(R.id.tv_confirm);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        /**
         * 拿到头部数据，设置给引导页
         */
        holder.tv_guideNum.setText(item.getTitle());
        holder.tv_guideContent.setText("如何 创建行程？");
        holder.tv_confirm.setText("知道了");
        // A fresh listener is set on every bind so that the captured position matches the row the
        // recycled view now shows.
        holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListCallback.clickItem(position);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_guideNum;
        TextView tv_guideContent;
        TextView tv_confirm;
        ImageView iv_guide;
    }

    public void setClickListCallback(ClickListCallback clickListCallback) {
        this.mClickListCallback = clickListCallback;
    }

    /**
     * Receives the position of the row whose confirm label was tapped.
     */
    public interface ClickListCallback {
        void clickItem(int postion);
    }
}
