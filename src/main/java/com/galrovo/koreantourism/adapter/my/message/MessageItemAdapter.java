package com.galrovo.koreantourism.adapter.my.message;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.message.MessageHomepageBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds one message module row: the module name and icon, plus the preview, time and unread dot of
 * its latest message.
 */
public class MessageItemAdapter extends BaseQuickAdapter<MessageHomepageBean.DataBean.ModuleTypeListBeanX, BaseViewHolder> {


    public MessageItemAdapter(@Nullable List<MessageHomepageBean.DataBean.ModuleTypeListBeanX> data) {
        super(R.layout.adapter_message_item, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MessageHomepageBean.DataBean.ModuleTypeListBeanX item) {
        Date date = null;
        TextView tv_message_title = helper.getView(R.id.tv_message_title);

        // "H:m:s" accepts one- or two-digit hour, minute and second fields.
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd H:m:s");
        // The time is set only when a latest message exists. A send time that fails to parse is
        // only logged, and the rest of the row still binds.
        try {
            if (item.getModuleTypeList() != null) {
                date = sim.parse(item.getModuleTypeList().getSendTime());
                TextView tv_time = helper.getView(R.id.tv_mesgtime_time);
                String time = TimeUtil.getTime(mContext, date);
                tv_time.setText(time);
            }
        } catch (ParseException e) {
           e.printStackTrace();
        }
        Drawable mRedIcon = mContext.getResources().getDrawable(R.drawable.red_round_bg);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // intrinsic size first.
        mRedIcon.setBounds(0, 0, mRedIcon.getIntrinsicWidth(), mRedIcon.getIntrinsicHeight());
        // With no latest message, the row shows the no-news text and clears the dot.
        if (CommonUtils.isEmpty(item.getModuleTypeList())) {
            helper.<TextView>getView(R.id.tv_message_content).setText(mContext.getResources().getString(R.string.no_news));
            tv_message_title.setCompoundDrawables(null, null, null, null);
        } else {
             helper.<TextView>getView(R.id.tv_message_content).setText(item.getModuleTypeList().getContent());
            // 0 puts the red dot right of the title; any other value clears it.
            if (item.getModuleTypeList().getReadStatus() == 0) {//未读
                tv_message_title.setCompoundDrawables(null, null, mRedIcon, null);
            } else {
                //已读
                tv_message_title.setCompoundDrawables(null, null, null, null);
            }
        }


        helper.<TextView>getView(R.id.tv_message_title).setText(item.getName());
        // 加载图片
        if (!CommonUtils.isEmpty(item.getModuleTypeList())) {
        }
        ((FrescoImageView)helper.getView(R.id.iv_msg_icon)).setImageURI(item.getIconId());

    }

}
