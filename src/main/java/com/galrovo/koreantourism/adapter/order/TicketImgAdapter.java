/*
 * Pages through tickets in a ViewPager, inflating one item_ticket_img view per position. Each view
 * is added to the container when the page is created and removed when it is destroyed. The view
 * itself is returned as the page key, which is why isViewFromObject compares by identity.
 */
package com.galrovo.koreantourism.adapter.order;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.koreantourism.R;

import java.util.List;

public class TicketImgAdapter extends PagerAdapter {


    private List<String> mData;
    private Context mContext;

    public TicketImgAdapter(Context mContext, List<String> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }
    @Override
    public int getCount() {
        // The page count follows the list size, so the list must not be null. Its entries are not
        // otherwise read by this adapter.
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.item_ticket_img, null);
        ImageView iv_ticket_qr = (ImageView) view.findViewById(R.id.iv_ticket_qr);
        TextView tv_ticket_no = (TextView) view.findViewById(R.id.tv_ticket_no);
        tv_ticket_no.setText("4281534354541252");

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
