/*
 * Shows a centred dialog from the dialog_people_info layout that takes no data, and whose only
 * wired control, the confirm text, dismisses it.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.galrovo.koreantourism.R;
import com.lxj.xpopup.core.CenterPopupView;

public class PeopleInfoPop extends CenterPopupView {

    private TextView confirm;

    public PeopleInfoPop(@NonNull Context context) {
        super(context);

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        confirm=findViewById(R.id.tv_confirm);

        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_people_info;
    }
}
