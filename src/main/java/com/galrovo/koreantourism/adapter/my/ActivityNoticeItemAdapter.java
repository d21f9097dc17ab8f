/*
 * Lists notice messages with a send time, title, introduction and an optional picture. The send
 * time is turned by getTime into a relative label using the device clock. Unread records show a
 * marker layout, and read records hide it.
 */
package com.galrovo.koreantourism.adapter.my;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.message.ActivityNoticeBean;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityNoticeItemAdapter extends BaseQuickAdapter<ActivityNoticeBean.DataBean.RecordsBean, BaseViewHolder> {

    public ActivityNoticeItemAdapter(@Nullable List<ActivityNoticeBean.DataBean.RecordsBean> data) {
        super(R.layout.adapter_activity_notice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityNoticeBean.DataBean.RecordsBean item) {
        // A send time that does not match the expected pattern throws before the picture step
        // runs. Both the time and the picture views then keep whatever an earlier binding set.
        try {
            //如果当前时间为今天显示为-今天14:17,显示为昨天-前天显示为-昨天14:17 所有消息中心
            helper.setText(R.id.tv_notice_time,
                    getTime(item.getSendTime(), mContext));
            if (item.getPicture() != null && !TextUtils.isEmpty(item.getPicture())) {
                helper.getView(R.id.img_notice).setVisibility(View.VISIBLE);
                helper.<FrescoImageView>getView(R.id.img_notice).setImageURI(item.getPicture());
            } else {
                helper.getView(R.id.img_notice).setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The red dot view is made visible on every bind, whatever the read state.
        helper.getView(R.id.v_notice_red_show).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_notice_title, item.getTitle())
                .setText(R.id.tv_notice_detail, item.getIntroduce());
        //readStatus:是否已读（0=未读，1=已读）
        if (item.getReadStatus() == 0) {
            helper.setVisible(R.id.layout_noticeLayout, true);
        } else if (item.getReadStatus() == 1) {
            helper.setVisible(R.id.layout_noticeLayout, false);
        }
    }

    /**
     * Compares the send time with today's midnight and then yesterday's midnight. At or after
     * today's midnight, including future times, it returns the today string plus HH:mm. Otherwise,
     * at or after yesterday's midnight, it returns the yesterday string plus HH:mm. Older times
     * show MM-dd in the current year and yyyy-MM-dd otherwise. For example, a notice sent at 23:50
     * the evening before reads as the yesterday string plus 23:50.
     */
    private static String getTime(String timeStamp, Context context) throws ParseException {
        // Parsed with the default locale and time zone, and the same applies to the midnight
        // calendars below.
        Date sendTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(timeStamp);
        String yesterday = context.getResources().getString(R.string.yesterday);
        Calendar announcementTime = Calendar.getInstance();
        announcementTime.setTime(sendTime);
        Date date = new Date();
        Calendar today = Calendar.getInstance();
        today.setTime(date);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // The year check is taken before the calendar is moved back a day. On the first day of a
        // year, times from the day before still reach the yesterday branch first.
        boolean isYear = announcementTime.get(Calendar.YEAR) == today.get(Calendar.YEAR);
        if (!announcementTime.before(today)) {
            String time = new SimpleDateFormat("HH:mm").format(sendTime);
            time = context.getResources().getString(R.string.today) + time;
            return time;
        } else {
            today.add(Calendar.DAY_OF_MONTH, -1);
            if (!announcementTime.before(today)) {
                String time = new SimpleDateFormat("HH:mm").format(sendTime);
                String text = yesterday + time;
                return text;
            } else {
                if (isYear) {
                    return new SimpleDateFormat("MM-dd").format(sendTime);
                } else {
                    return new SimpleDateFormat("yyyy-MM-dd").format(sendTime);
                }
            }
        }
    }
}
