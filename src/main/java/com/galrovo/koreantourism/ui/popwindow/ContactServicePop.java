/*
 * A centered dialog that requests the customer-service contact accounts with OkGo when it is
 * created. It writes the phone, LINE, WeChat and WhatsApp values of the first returned entry into
 * four text views. The request sends the selected language, the stored token as a Bearer
 * Authorization header and ConstConfig's default money type. A non-200 code shows the server
 * message as a toast, and a transport error shows a generic server-error toast. The confirm button
 * only dismisses the dialog.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.my.CustomerServiceBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ContactServicePop extends CenterPopupView {

    TextView tv_serviceTel,tv_LINE,tv_wx,tv_WhatsApp;
    private TextView confirm;
    private Context mctx;

    public ContactServicePop(@NonNull Context context) {
        super(context);
        this.mctx = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_service;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_serviceTel = (TextView) findViewById(R.id.tv_serviceTel);
        tv_LINE = (TextView) findViewById(R.id.tv_LINE);
        tv_wx = (TextView) findViewById(R.id.tv_wx);
        tv_WhatsApp = (TextView) findViewById(R.id.tv_WhatsApp);
        confirm = (TextView) findViewById(R.id.tv_confirm);

        // Sent after the views are bound, because the success callback writes into them.
        getCustomerService();

        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void getCustomerService() {
        // The tag ties the request to this popup, so OkGo can find or cancel it by that tag.
        OkGo.<String>get("https://www.travelapp.example/DaHanApi/CustomerServiceAccount/list")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("moneyType", ConstConfig.getInstance().getMoneyMarkDefault())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("联系客服账号 -== "+response.body());
                        // Parsing and the data.get(0) lookups sit inside this try, so malformed
                        // JSON or an empty data list is only logged and the four views keep their
                        // layout text.
                        try {
                            CustomerServiceBean serviceInfo = JSON.parseObject(response.body(), CustomerServiceBean.class);
                            if (200 == serviceInfo.getCode()){
                                // Each resource string is a format pattern that takes one value,
                                // the matching field of the first account entry.
                                tv_serviceTel.setText(String.format(getResources().getString(R.string.consumerHotline),serviceInfo.getData().get(0).getPhone()));
                                tv_LINE.setText(String.format(getResources().getString(R.string.consumerLINE),serviceInfo.getData().get(0).getLine()));
                                tv_wx.setText(String.format(getResources().getString(R.string.consumerWX),serviceInfo.getData().get(0).getWechat()));
                                tv_WhatsApp.setText(String.format(getResources().getString(R.string.consumerWhatsApp),serviceInfo.getData().get(0).getWhatsapp()));
                            }else {
                                ToastUtil.showToast(serviceInfo.getMessage());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("联系客服账号失败 = "+response.body());
                        // Reads the message from mctx's resources; the response body is only
                        // logged.
                        ToastUtil.showToast(mctx.getResources().getString(R.string.server_exception));
                    }
                });
    }

}
