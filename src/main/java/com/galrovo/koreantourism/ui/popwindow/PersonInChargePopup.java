/*
 * Shows a centred contact dialog for a person in charge. The constructor stores five strings,
 * onCreate puts each one into its own string-format resource for its own text view, and the
 * confirm text dismisses the dialog.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.galrovo.koreantourism.R;
import com.lxj.xpopup.core.CenterPopupView;

@SuppressLint("ViewConstructor")
public class PersonInChargePopup extends CenterPopupView {

    private Context mctx;
    /**
     * Values are only read in onCreate, so they must be passed to the constructor before the popup
     * is shown.
     */
    String person_name,serviceTel,LINE,wx,WhatsApp;
    TextView tv_person_name,tv_serviceTel,tv_LINE,tv_wx,tv_WhatsApp;
    private TextView confirm;

    public PersonInChargePopup(@NonNull Context context, String person_name,String serviceTel,String LINE,String wx,String WhatsApp) {
        super(context);
        this.mctx=context;
        this.person_name=person_name;
        this.serviceTel=serviceTel;
        this.LINE=LINE;
        this.wx=wx;
        this.WhatsApp=WhatsApp;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_person_name=findViewById(R.id.tv_person_name);
        tv_serviceTel=findViewById(R.id.tv_serviceTel);
        tv_LINE=findViewById(R.id.tv_LINE);
        tv_wx=findViewById(R.id.tv_wx);
        tv_WhatsApp=findViewById(R.id.tv_WhatsApp);
        confirm=findViewById(R.id.tv_confirm);

        // Each value fills the placeholder of a localized format resource, so the resource decides
        // the wording around it.
        tv_person_name.setText(String.format(getResources().getString(R.string.personName),person_name));
        tv_serviceTel.setText(String.format(getResources().getString(R.string.consumerHotline),serviceTel));
        tv_LINE.setText(String.format(getResources().getString(R.string.consumerLINE),LINE));
        tv_wx.setText(String.format(getResources().getString(R.string.consumerWX),wx));
        tv_WhatsApp.setText(String.format(getResources().getString(R.string.consumerWhatsApp),WhatsApp));

        // Confirm only closes the dialog; nothing is reported back.
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_person_in_charge;
    }
}
