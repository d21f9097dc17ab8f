/*
 * A centred pop-up explaining the day's chartered car service. XPopup builds it from the layout
 * that getImplLayoutId returns, and onCreate then wires the OK button in that layout to close the
 * pop-up.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.galrovo.koreantourism.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 用车服务说明：行程某天的包车（车型按人数安排，含司机）的说明，点“知道了”关闭
 */
public class CarServiceInfoPop extends CenterPopupView {

    public CarServiceInfoPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The button id must exist in popup_car_service_info; otherwise findViewById returns null
        // and this line throws.
        findViewById(R.id.tv_car_service_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_car_service_info;
    }
}
