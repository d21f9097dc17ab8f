/*
 * Shows a 24-hour time picker. Pressing the title bar's right button returns the picked time as
 * zero-padded HH:mm text under chooseTime, with result code 2. The left button closes the page
 * without setting a result.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class AddTimeActivity extends BaseActivity {

    @BindView(R.id.tb_add_totel_title)
    TitleBar mTitle;
    @BindView(R.id.dialog_pickup_time_picker)
    TimePicker mPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_time);
        ButterKnife.bind(this);

        mTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                String hour, minute;
                // getCurrentHour gives 0 to 23, and values below 10 get a leading zero so each
                // part has two digits; 9 hours 5 minutes becomes 09:05, and 14:30 stays 14:30.
                if (mPicker.getCurrentHour() < 10) {
                    hour = "0" + mPicker.getCurrentHour();
                } else {
                    hour = mPicker.getCurrentHour() + "";
                }
                if (mPicker.getCurrentMinute() < 10) {
                    minute = "0" + mPicker.getCurrentMinute();
                } else {
                    minute = mPicker.getCurrentMinute() + "";
                }
                LogUtils.d("选择时间" + hour + ":" + minute);
                Intent intent = new Intent();
                intent.putExtra("chooseTime", hour + ":" + minute);
                // Result code 2 is what the caller receives along with the time extra.
                setResult(2, intent);
                finish();
            }
        });

        // 24-hour mode makes the wheel show the same 00 to 23 hour that is written into the
        // result.
        mPicker.setIs24HourView(true);
    }
}
