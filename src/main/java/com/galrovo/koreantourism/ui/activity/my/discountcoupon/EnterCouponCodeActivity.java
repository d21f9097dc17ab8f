/*
 * Lets the user type a coupon code and asks the server whether it is valid. An empty entry only
 * shows a toast. Otherwise CheckCouponCode sends a GET request with the code plus the language and
 * bearer-token headers, then parses the body into CouponDeatilBean. If the body reports code 200
 * and status "1", the parsed data is passed to CouponResultActivity. Status "0" or any other code
 * shows an invalid-coupon dialog, and a parse or null failure shows an invalid-coupon toast.
 */
package com.galrovo.koreantourism.ui.activity.my.discountcoupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.my.CouponDeatilBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 描述:输入券码
 */
public class EnterCouponCodeActivity extends BaseActivity {
    @BindView(R.id.tb_enter_coupon_code)
    TitleBar mTbEnterCouponCode;
    @BindView(R.id.edt_enter_coupon_code)
    EditText mEdtEnterCouponCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_coupon_code);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 数据初始化
     */
    public void initData() {
        mTbEnterCouponCode.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

    }

    @OnClick(R.id.btn_enter_coupon_code)
    public void onViewClicked() {

        String strEnterCouponCode = mEdtEnterCouponCode.getText().toString();

        // TextUtils.isEmpty is true only for null or zero length, so a code of spaces is still
        // sent to the server.
        if (TextUtils.isEmpty(strEnterCouponCode)) {
            ToastUtil.showToast(mctx.getResources().getString(R.string.coupon_code_cannot_null));
        } else {
            CheckCouponCode(mEdtEnterCouponCode.getText().toString());
        }

    }

    /**
     * 获取扫码结果请求券密
     */
    public void CheckCouponCode(String code) {
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/Coupon/detailByCode")
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("code", code)//
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        LogUtils.d("\u83b7\u53d6\u626b\u7801\u7ed3\u679c\u8bf7\u6c42\u5238\u7801\u6570\u636e == " + response.body());
                        try {
                            String data = response.body();
                            // A parse failure or missing data lands in the catch below, and then
                            // the invalid-coupon message is shown.
                            CouponDeatilBean couponDeatilBean = JSON.parseObject(data, CouponDeatilBean.class);
                            // The check is the code field inside the JSON body, not the HTTP
                            // status.
                            if (couponDeatilBean.getCode() == 200) {
                                // With code 200, only status "0" and "1" are handled; any other
                                // status value produces no dialog, toast or navigation.
                                if ("0".equals(couponDeatilBean.getData().getStatus())) {
                                    MessageDialog.show(EnterCouponCodeActivity.this, "", mctx.getResources().getString(R.string.invalid_coupon), mctx.getResources().getString(R.string.confirmation)).setOkButton(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            return false;
                                        }
                                    });

                                } else if ("1".equals(couponDeatilBean.getData().getStatus())) {
                                    //页面跳转,并传入bean对象
                                    Bundle bundle = new Bundle();
                                    // CouponResultActivity receives the parsed data object under
                                    // the key "data".
                                    bundle.putSerializable("data", couponDeatilBean.getData());
                                    gotoActivity(CouponResultActivity.class, bundle, true);//跳转到优惠券结果页面
                                }
                            } else {
                                //弹窗提示不是有效优惠券
                                MessageDialog.show(EnterCouponCodeActivity.this, "", mctx.getResources().getString(R.string.invalid_coupon), mctx.getResources().getString(R.string.confirmation)).setOkButton(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        return false;
                                    }
                                });
                            }
                        } catch (Exception e) {
                            //解析失败时提示无效优惠券
                            LogUtils.e(e);
                            // Failures in this block show a toast instead of the dialog used for a
                            // rejected code.
                            ToastUtil.showToast(mctx.getResources().getString(R.string.invalid_coupon));
                        }
                    }

                });
    }

}
