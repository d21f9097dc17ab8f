package com.galrovo.koreantourism.adapter.my.message;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.message.MyMessageListBean;
import com.galrovo.koreantourism.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds one order message: its title, content, send time and unread dot.
 */
public class OrderMessageAdapter extends BaseQuickAdapter<MyMessageListBean.DataBean.RecordsBean, BaseViewHolder> {
    public OrderMessageAdapter(@Nullable List<MyMessageListBean.DataBean.RecordsBean> data) {
        super(R.layout.adapter_order_message, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MyMessageListBean.DataBean.RecordsBean item) {
        Date date = null;

        // "H:m:s" accepts one- or two-digit hour, minute and second fields.
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd H:m:s");
        try {
            // A null send time skips the time view. A parse failure is only logged and the row
            // still binds.
            if (item.getSendTime() != null) {
                date = sim.parse(item.getSendTime());
                TextView tv_time = helper.getView(R.id.tv_mesgtime_time);
                String time = TimeUtil.getTime(mContext, date);
                tv_time.setText(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 0 shows the dot and any other value hides it. Both branches set it, so a reused row
        // never keeps a stale dot.
        if (item.getReadStatus() == 0) {//未读
            helper.setVisible(R.id.v_red_show,true);
        } else {
            //已读
            helper.setVisible(R.id.v_red_show,false);

        }
        helper.<TextView>getView(R.id.tv_message_title).setText(item.getTitle());
        helper.<TextView>getView(R.id.tv_message_content).setText(item.getContent());

    }
}
