/*
 * Lets the user pick a payment method for one order, runs that payment, and then opens a success
 * or failure screen. The order's currency, amount, identifiers and hrefs arrive as Intent extras
 * in initData, and getPayType asks the server which method rows to show. Each radio choice goes
 * through initShow and GetPrice, which may convert the amount to USD or CNY and store it in
 * paypalPrice and paypalcurrency, the pair the payment requests send. Confirming dispatches on
 * payType to PayPal, Alipay, WeChat or Eximbay, and their results come back through
 * onActivityResult, mHandler, receiveMsg or onResume respectively.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.eventbus.PayFinishPage;
import com.galrovo.koreantourism.bean.my.RateBean;
import com.galrovo.koreantourism.bean.order.PayResult;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.IPUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.PayPalHelper;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 支付方式页面
 */
public class PaymentOrderActivity extends BaseActivity {

    @BindView(R.id.tb_about_title)
    TitleBar mTbAboutTitle;
    @BindView(R.id.iv_notice)
    ImageView mIvNotice;
    @BindView(R.id.tv_remaining_payment_time)
    TextView mTvRemainingPaymentTime;
    @BindView(R.id.layout_remaining_payment_time)
    LinearLayout mLayoutRemainingPaymentTime;
    @BindView(R.id.cb_paypal)
    RadioButton mCbPaypal;
    @BindView(R.id.view_paypal)
    View mViewPaypal;
    @BindView(R.id.cb_wechat)
    RadioButton mCbWechat;
    @BindView(R.id.view_wechatpay)
    View mViewWechatpay;
    @BindView(R.id.cb_alipay)
    RadioButton mCbAlipay;
    @BindView(R.id.view_alipay)
    View mViewAlipay;
    @BindView(R.id.cb_Eximbay)
    RadioButton mCbEximbay;
    @BindView(R.id.view_Eximbay)
    View mViewEximbay;
    /**
     * Bank transfer is a plain LinearLayout outside the radio set. It becomes visible only when
     * the server lists DownLine, and a click on it is handled in onViewClicked.
     */
    @BindView(R.id.cb_bank)
    LinearLayout mCbBank;
    @BindView(R.id.view_offLine)
    View mViewOffLine;
    /**
     * Holds the four online method buttons; its change listener in onCreate drives payType and the
     * price conversion.
     */
    @BindView(R.id.rgLayout)
    RadioGroup mRgLayout;
    @BindView(R.id.tv_price_total)
    TextView mTvPriceTotal;
    @BindView(R.id.tv_price_info)
    TextView mTvPriceInfo;
    /**
     * Row showing the converted amount: GetPrice makes it visible after a successful conversion,
     * and initShow hides it when the order's own currency is paid as is.
     */
    @BindView(R.id.layout_pay_info)
    LinearLayout mLayoutPayInfo;
    @BindView(R.id.tv_confirm_the_payment)
    TextView mTvConfirmThePayment;

    /**
     * Currently chosen method, one of payPal, eximbay, alipay or weChat, and written only by
     * setNoChoose. It starts as eximbay to match the initShow call in initData, and onViewClicked
     * and onResume branch on it.
     */
    private String payType = "eximbay";
    /**
     * The extras below keep the order's own values; moneyType and payAmount are never replaced by
     * converted ones, which live in paypalcurrency and paypalPrice instead.
     */
    private String moneyType;
    private String orderIDStr;
    private String payName;
    private String orderHrefs;
    private String payAmount;
    private String moneySign;
    private String jumpType;

    /**
     * What code that tags an Alipay result message, so mHandler can tell it from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created in initWechat during initData; setPayWeiXin relies on it already being set when it
     * sends a PayReq.
     */
    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order);
        // Views must be bound before initData, which writes mTvPriceTotal and may hide
        // mLayoutPayInfo.
        ButterKnife.bind(this);
        // Registration lets receiveMsg get PayFinishPage events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mTbAboutTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The title bar's back arrow takes the same route as the system back key.
                jumpAndFinish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // initData runs before the radio listener is attached, so its own initShow call does not
        // pass through the listener.
        initData();
        mRgLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedChildId) {
                // Each branch syncs the buttons and payType through setNoChoose, then recomputes
                // the price for the new method. Choosing PayPal, Alipay or WeChat resets
                // firstInPayPage to true; choosing Eximbay leaves it as it was.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.cb_paypal:
                        firstInPayPage = true;
                        setNoChoose(0);
                        initShow("payPal");
                        break;
                    case R.id.cb_Eximbay:
                        setNoChoose(1);
                        initShow("eximbay");
                        break;
                    case R.id.cb_alipay:
                        firstInPayPage = true;
                        setNoChoose(2);
                        initShow("alipay");
                        break;
                    case R.id.cb_wechat:
                        firstInPayPage = true;
                        setNoChoose(3);
                        initShow("weChat");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        jumpAndFinish();
    }

    /**
     * When jumpType is firstJump, OrderActivity is opened before this screen closes; any other
     * value, null included, just finishes.
     */
    private void jumpAndFinish() {
        if ("firstJump".equals(jumpType)) {
            gotoActivity(OrderActivity.class);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Reads the order from the launching Intent and prepares the screen; each extra is read as a
     * String, and an absent one yields null.
     */
    private void initData() {
        moneyType = getIntent().getStringExtra("moneyType");
        orderIDStr = getIntent().getStringExtra("orderNoStr");
        payAmount = getIntent().getStringExtra("payAmount");
        moneySign = getIntent().getStringExtra("moneySign");
        jumpType = getIntent().getStringExtra("jumpType");
        payName = getIntent().getStringExtra("payName");
        orderHrefs = getIntent().getStringExtra("payHrefs");
        // The payable pair starts as the order's own currency and amount, so a method that needs
        // no conversion sends these values unchanged.
        paypalcurrency = moneyType;
        paypalPrice = payAmount;
        // The top total is always shown in the order's own currency, with moneySign as prefix and
        // the digits grouped by CommonUtils.addComma.
        mTvPriceTotal.setText(moneySign + CommonUtils.addComma(String.valueOf(payAmount)));
        // The PayPal service is started here and stopped in onDestroy, so it lives as long as this
        // screen.
        PayPalHelper.getInstance().startPayPalService(mctx);
        initWechat();
        // Uses eximbay to match the preselected default payType, so the first price shown fits the
        // preselected option.
        initShow("eximbay");
        // Only decides which method rows become visible; it does not change payType.
        getPayType();
    }

    /**
     * Decides whether the chosen method needs the amount converted; the parameter shadows the
     * field of the same name. PayPal converts from KRW, CNY or TWD; Alipay and WeChat convert from
     * KRW, USD, HKD, MYR or TWD; Eximbay converts from KRW, CNY, TWD, HKD or MYR. For example, a
     * USD order paid by PayPal or a CNY order paid by Alipay falls to the else branch, which
     * restores the raw amount and currency and hides the conversion row.
     */
    private void initShow(String payType) {
        LogUtils.d("payType-->" + payType + ";" + moneyType);
        if ("payPal".equals(payType) && ("KRW".equals(moneyType) || "CNY".equals(moneyType) || "TWD".equals(moneyType))) {
            // GetPrice replies asynchronously, so until its answer arrives, paypalPrice and
            // paypalcurrency still hold their previous values.
            GetPrice(moneyType, payAmount, payType);
        } else if (("alipay".equals(payType) || "weChat".equals(payType)) && ("KRW".equals(moneyType) || "USD".equals(moneyType)
                || "HKD".equals(moneyType) || "MYR".equals(moneyType) || "TWD".equals(moneyType))) {
            GetPrice(moneyType, payAmount, payType);
        } else if ("eximbay".equals(payType) && ("KRW".equals(moneyType) || "CNY".equals(moneyType)
                || "TWD".equals(moneyType) || "HKD".equals(moneyType) || "MYR".equals(moneyType))) {
            GetPrice(moneyType, payAmount, payType);
        } else {
            paypalcurrency = moneyType;
            paypalPrice = payAmount;
            mLayoutPayInfo.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_notice, R.id.cb_bank, R.id.tv_confirm_the_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_notice:
                LogUtils.d("click notice-->" + payType);
                if ("payPal".equals(payType)) {
                    MessageDialog.show(this, mctx.getResources().getString(R.string.why_ask_for_me),
                            mctx.getResources().getString(R.string.we_now_apply), "", getResources().getString(R.string.confirmation))
                            .setOkButton(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    return false;
                                }
                            }).setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    }).setStyle(DialogSettings.STYLE.STYLE_IOS);
                } else if ("alipay".equals(payType) || "weChat".equals(payType)) {
                    MessageDialog.show(this, mctx.getResources().getString(R.string.introduce_wechat_ali_title),
                            mctx.getResources().getString(R.string.introduce_wechat_ali_info), "", getResources().getString(R.string.confirmation))
                            .setOkButton(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    return false;
                                }
                            }).setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    }).setStyle(DialogSettings.STYLE.STYLE_IOS);
                } else if ("eximbay".equals(payType)) {
                    MessageDialog.show(this, mctx.getResources().getString(R.string.why_ask_for_me),
                            mctx.getResources().getString(R.string.we_now_apply), "", getResources().getString(R.string.confirmation))
                            .setOkButton(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    return false;
                                }
                            }).setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    }).setStyle(DialogSettings.STYLE.STYLE_IOS);
                }
                break;
            case R.id.cb_bank:
                // The offline bank choice only opens an information screen, and this screen stays
                // open behind it.
                gotoActivity(BankPayInfoActivity.class);
                break;
            case R.id.tv_confirm_the_payment:
                // Payments use paypalPrice, not payAmount, so the charged amount depends on the
                // last finished GetPrice call. PayPal and Eximbay also send paypalcurrency; Alipay
                // and WeChat send only the amount.
                LogUtils.d("pay price-->" + payAmount + ";" + paypalPrice + ";" + payType);
                if ("payPal".equals(payType)) {
                    // Starts the PayPal flow with quantity 1; the outcome is delivered later to
                    // onActivityResult.
                    PayPalHelper.getInstance().doPayPalPay(mctx, payName, 1,
                            paypalPrice, paypalcurrency, null);
                } else if ("alipay".equals(payType)) {
                    setAliPay();
                } else if ("weChat".equals(payType)) {
                    setPayWeiXin();
                } else if ("eximbay".equals(payType)) {
                    setPayEximbay();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Becomes false after a successful Eximbay request in setPayEximbay and turns true again when
     * PayPal, Alipay or WeChat is chosen; while it is false, each onResume asks the server whether
     * the order was paid.
     */
    private Boolean firstInPayPage = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The starting value of true keeps the onResume that follows onCreate from querying a
        // status before any Eximbay payment was launched.
        if (!firstInPayPage && "eximbay".equals(payType)) {
            getEximbayPayStatus();
        }
    }

    /**
     * Indexes 0 to 3 stand for PayPal, Eximbay, Alipay and WeChat. The method sets all four
     * buttons explicitly and records payType; any other index changes nothing.
     */
    private void setNoChoose(int index) {
        if (index == 0) {
            mCbPaypal.setChecked(true);
            mCbEximbay.setChecked(false);
            mCbAlipay.setChecked(false);
            mCbWechat.setChecked(false);
            payType = "payPal";
        } else if (1 == index) {
            mCbPaypal.setChecked(false);
            mCbEximbay.setChecked(true);
            mCbAlipay.setChecked(false);
            mCbWechat.setChecked(false);
            payType = "eximbay";
        } else if (2 == index) {
            mCbPaypal.setChecked(false);
            mCbEximbay.setChecked(false);
            mCbAlipay.setChecked(true);
            mCbWechat.setChecked(false);
            payType = "alipay";
        } else if (3 == index) {
            mCbPaypal.setChecked(false);
            mCbEximbay.setChecked(false);
            mCbAlipay.setChecked(false);
            mCbWechat.setChecked(true);
            payType = "weChat";
        }
    }

    /**
     * Shows each row whose token occurs in the server's text, matched as a case-sensitive
     * substring. For example, PayPal,Alipay reveals those two rows and leaves the others as the
     * layout defines them, because rows are only ever shown here, never hidden. An empty value
     * returns before any change.
     */
    private void setCanPayType(String payType) {
        if (CommonUtils.isEmpty(payType)) {
            return;
        }
        if (payType.contains("PayPal")) {
            mCbPaypal.setVisibility(View.VISIBLE);
            mViewPaypal.setVisibility(View.VISIBLE);
        }
        if (payType.contains("Eximbay")) {
            mCbEximbay.setVisibility(View.VISIBLE);
            mViewEximbay.setVisibility(View.VISIBLE);
        }
        if (payType.contains("Alipay")) {
            mCbAlipay.setVisibility(View.VISIBLE);
            mViewAlipay.setVisibility(View.VISIBLE);
        }
        if (payType.contains("WeChat")) {
            mCbWechat.setVisibility(View.VISIBLE);
            mViewWechatpay.setVisibility(View.VISIBLE);
        }
        if (payType.contains("DownLine")) {
            mCbBank.setVisibility(View.VISIBLE);
            mViewOffLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fallback when the allowed methods are unknown: it shows the four online methods but not the
     * offline bank row.
     */
    private void setCanPayTypeNetWorkError() {
        mCbPaypal.setVisibility(View.VISIBLE);
        mViewPaypal.setVisibility(View.VISIBLE);
        mCbEximbay.setVisibility(View.VISIBLE);
        mViewEximbay.setVisibility(View.VISIBLE);
        mCbAlipay.setVisibility(View.VISIBLE);
        mViewAlipay.setVisibility(View.VISIBLE);
        mCbWechat.setVisibility(View.VISIBLE);
        mViewWechatpay.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the methods allowed for this order, keyed by its hrefs. With code 200, the list is
     * read from data.payType; any other code or a transport error shows the fallback set. A reply
     * that fails to parse is only logged, which leaves visibility untouched.
     */
    private void getPayType() {
        OkGo.<String>get("https://www.travel-shop.example/DaHanApi/Order/payTypeByHrefs")//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer "
                        + SharePrefUtil.getString(mctx, "token", ""))//
                .params("hrefs", orderHrefs)
                .execute(new StringDialogCallback(PaymentOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取可用支付类型 = " + response.body());
                        try {
                            JSONObject mJsonObject = new JSONObject(response.body());
                            if (200 == mJsonObject.optInt("code")) {
                                JSONObject mJsonObject2 = new JSONObject(mJsonObject.optString("data"));
                                String vPayType = mJsonObject2.optString("payType");
                                setCanPayType(vPayType);
                            } else {
                                setCanPayTypeNetWorkError();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        setCanPayTypeNetWorkError();
                    }
                });
    }

    /**
     * Asks the server to create a WeChat order for paypalPrice and gets back the signed request
     * fields. The ipAddress comes from the device, and userId and the bearer token come from
     * stored preferences.
     */
    private void setPayWeiXin() {
        Map<String, Object> map = new HashMap<>();
        map.put("ipAddress", IPUtils.getIPAddress(mctx));
        map.put("openid", "");
        map.put("orderId", orderIDStr);
        map.put("payAmount", paypalPrice);
        map.put("payFlag", 0);
        map.put("remark", "");
        map.put("userId", SharePrefUtil.getString(mctx, "userId", ""));
        JSONObject lastPayInfoJson = new JSONObject(map);
        OkGo.<String>post("https://www.travel-shop.example/DaHanApi/WxPay/success")//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer "
                        + SharePrefUtil.getString(mctx, "token", ""))//
                .upJson(lastPayInfoJson)
                .execute(new StringDialogCallback(PaymentOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("微信支付 = " + response.body());
                        try {
                            JSONObject mJsonObject = new JSONObject(response.body());
                            if (200 == mJsonObject.optInt("code")) {
                                JSONObject dataJson = new JSONObject(mJsonObject.optString("data"));
                                // Copies the server's signed fields into a PayReq, and sendReq
                                // hands it to WeChat. This screen learns the outcome only later,
                                // through receiveMsg.
                                PayReq req = new PayReq();
                                req.appId = dataJson.optString("appid");
                                req.partnerId = dataJson.optString("partnerid");
                                req.prepayId = dataJson.optString("prepayid");
                                req.nonceStr = dataJson.optString("noncestr");
                                req.timeStamp = dataJson.optString("timestamp");
                                req.packageValue = dataJson.optString("package");
                                req.sign = dataJson.optString("sign");
                                api.sendReq(req);
                            } else {
                                ToastUtil.showToast(mJsonObject.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * Asks the server for an Alipay order string for paypalPrice, then runs the Alipay SDK with
     * it.
     */
    private void setAliPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("ipAddress", IPUtils.getIPAddress(mctx));
        map.put("orderId", orderIDStr);
        map.put("payAmount", paypalPrice);
        map.put("payFlag", 0);
        map.put("userId", SharePrefUtil.getString(mctx, "userId", ""));
        JSONObject lastPayInfoJson = new JSONObject(map);
        OkGo.<String>post("https://www.travel-shop.example/DaHanApi/AliPay/success")//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer "
                        + SharePrefUtil.getString(mctx, "token", ""))//
                .upJson(lastPayInfoJson)
                .execute(new StringDialogCallback(PaymentOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("支付宝支付 = " + response.body());
                        try {
                            JSONObject mJsonObject = new JSONObject(response.body());
                            if (200 == mJsonObject.optInt("code")) {
                                // The order string sits two levels deep, in data.data of the
                                // reply; if it is empty, the msg text is shown instead of starting
                                // payment.
                                if (!CommonUtils.isEmpty(new JSONObject(mJsonObject.optString("data")).optString("data"))) {
                                    String sign = new JSONObject(mJsonObject.optString("data")).optString("data");
                                    if (200 == mJsonObject.optInt("code")) {
                                        // payV2 blocks until the user finishes in Alipay, so it
                                        // runs on its own thread and posts the result map to
                                        // mHandler, which handles it on the main thread.
                                        Runnable payRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                PayTask alipay = new PayTask(PaymentOrderActivity.this);
                                                Map<String, String> result = alipay.payV2(sign, true);
                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                            }
                                        };
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    } else {
                                        ToastUtil.showToast(mJsonObject.optString("msg"));
                                    }
                                } else {
                                    ToastUtil.showToast(mJsonObject.optString("msg"));
                                }
                            } else {
                                ToastUtil.showToast(mJsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map returned by payV2, and PayResult reads the status
                    // and result text out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.d("zfb result" + resultInfo + " " + resultStatus);
                    // resultStatus "9000" means the Alipay payment succeeded
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The SDK status alone does not complete the order: setAliPayStatus
                        // reports it to the server, whose reply chooses between the success and
                        // failure screens.
                        setAliPayStatus();
                    } else {
                        gotoPayFail();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Sends the order ID, price and currency, then opens EximbayPayActivity with the returned
     * data.result as paymentContent.
     */
    private void setPayEximbay() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderIDStr);
        map.put("price", paypalPrice);
        map.put("currencyCode", paypalcurrency);
        JSONObject lastPayInfoJson = new JSONObject(map);
        OkGo.<String>post("https://www.travel-shop.example/DaHanApi/exmibay/exmibayPay")//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer "
                        + SharePrefUtil.getString(mctx, "token", ""))//
                .upJson(lastPayInfoJson)
                .execute(new StringDialogCallback(PaymentOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("Eximbay支付 = " + response.body());
                        try {
                            JSONObject mJsonObject = new JSONObject(response.body());
                            if (200 == mJsonObject.optInt("code")) {
                                // Set before the payment screen starts, so the onResume after
                                // returning from it checks the payment status.
                                firstInPayPage = false;
                                JSONObject payInfoJson = new JSONObject(mJsonObject.optString("data"));
                                Intent intent = new Intent(PaymentOrderActivity.this, EximbayPayActivity.class);
                                intent.putExtra("paymentContent", payInfoJson.optString("result"));
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(mJsonObject.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * Asks the server whether the order is paid. Only code 300 opens the success screen, and any
     * other code opens the failure screen. A transport error just re-shows the fallback method
     * rows and leaves this screen open.
     */
    private void getEximbayPayStatus() {
        OkGo.<String>get("https://www.travel-shop.example/DaHanApi/Order/orderIsPay")
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//
                .headers("Authorization", "Bearer "
                        + SharePrefUtil.getString(mctx, "token", ""))//
                .params("orderId", orderIDStr)
                .execute(new StringDialogCallback(PaymentOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取可用支付类型 = " + response.body());
                        try {
                            JSONObject mJsonObject = new JSONObject(response.body());
                            if (300 == mJsonObject.optInt("code")) {
                                Intent intent = new Intent(mctx, PaySuccessActivity.class);
                                intent.putExtra("orderNoStr", orderIDStr);
                                intent.putExtra("payHrefs", orderHrefs);
                                startActivity(intent);
                                finish();
                            } else {
                                gotoPayFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        setCanPayTypeNetWorkError();
                    }
                });
    }

    /**
     * Reports the Alipay success to the server with paymentType 1. Code 200 opens the success
     * screen with the order number and hrefs; any other code shows the message and opens the
     * failure screen.
     */
    private void setAliPayStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderIDStr);
        map.put("paymentType", 1);
        JSONObject payStatusJson = new JSONObject(map);
        OkGo.<String>post("https://www.travel-shop.example/DaHanApi/AliPay/successCallback")//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//
                .headers("Authorization", "Bearer "
                        + SharePrefUtil.getString(mctx, "token", ""))//
                .upJson(payStatusJson)
                .execute(new StringDialogCallback(PaymentOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("支付宝支付回调 = " + response.body());
                        try {
                            JSONObject mJsonObject = new JSONObject(response.body());
                            if (200 == mJsonObject.optInt("code")) {
                                Intent intent = new Intent(mctx, PaySuccessActivity.class);
                                intent.putExtra("orderNoStr", orderIDStr);
                                intent.putExtra("payHrefs", orderHrefs);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast(mJsonObject.optString("message"));
                                gotoPayFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("支付宝支付回调 error= " + response.body());
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * Creates the WeChat API object and registers the app ID with it; this runs once, from
     * initData.
     */
    private void initWechat() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every activity result is handed to PayPalHelper together with these callbacks; only a
        // confirmed payment ID moves on to server confirmation in successPaypal.
        PayPalHelper.getInstance().confirmPayResult(mctx, requestCode, resultCode, data, new PayPalHelper.DoResult() {
            @Override
            public void confirmFuturePayment() {

            }

            @Override
            public void confirmSuccess(String payID) {
                successPaypal(payID);
            }

            @Override
            public void confirmNetWorkError() {
                // A network error counts as a failed payment and leaves this screen.
                ToastUtil.showToast(mctx.getResources().getString(R.string.payFailure));
                gotoPayFail();

            }

            @Override
            public void customerCanceled() {
                // A cancel only shows a toast and keeps this screen open, so another method can be
                // tried.
                ToastUtil.showToast(mctx.getResources().getString(R.string.payCancel));

            }

            @Override
            public void invalidPaymentConfiguration() {

            }
        });
    }

    /**
     * Sends the PayPal payment ID with the converted amount and currency so the server can record
     * the payment. Code 200 leads to a toast and the success screen; anything else leads to the
     * failure screen.
     */
    private void successPaypal(String payID) {
        Map<String, Object> payMap = new HashMap<>();
        payMap.put("currencyCode", paypalcurrency);
        payMap.put("orderId", orderIDStr);
        payMap.put("payAmount", paypalPrice);
        payMap.put("paymentType", "1");
        payMap.put("paymentId", payID);
        payMap.put("userId", SharePrefUtil.getString(this, "userId", ""));
        JSONObject json = new JSONObject(payMap);
        OkGo.<String>post("https://www.travel-shop.example/DaHanApi/PayPal/success")
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer "
                        + SharePrefUtil.getString(this, "token", ""))//
                .upJson(json)
                .execute(new StringDialogCallback(PaymentOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("paypal回调 = " + response.body());
                        try {
                            JSONObject mJsonObject = new JSONObject(response.body());
                            if (200 == mJsonObject.optInt("code")) {
                                ToastUtil.showToast(mctx.getResources().getString(R.string.pay_success));
                                Intent intent = new Intent(mctx, PaySuccessActivity.class);
                                intent.putExtra("orderNoStr", orderIDStr);
                                intent.putExtra("payHrefs", orderHrefs);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast(mJsonObject.optString("message"));
                                gotoPayFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * paypalcurrency and paypalPrice hold the amount actually charged by every method, not only
     * PayPal. initData and initShow set them to the order's own values, and GetPrice overwrites
     * them with a converted USD or CNY amount.
     */
    private String paypalcurrency = "";
    String paypalPrice;

    /**
     * Converts the order amount into the currency used by the chosen payment method.
     */
    private void GetPrice(String amount, String money, String paytype) {
        OkGo.<String>get("https://www.travel-shop.example/DaHanApi/Money/exRateConvert")
                .tag(this)//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//
                .headers("Authorization", "Bearer "
                        + SharePrefUtil.getString(mctx, "token", ""))//
                .params("fromCode", amount)//
                .params("money", money)//
                .execute(new StringDialogCallback(PaymentOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("汇率计算 -== " + response.body());
                        try {
                            RateBean rateBean = JSON.parseObject(response.body(), RateBean.class);
                            // Scans the returned entries for USD when the method is PayPal or
                            // Eximbay, or for CNY when it is Alipay or WeChat, and stops at the
                            // first match. If nothing matches, paypalPrice, paypalcurrency and the
                            // conversion row all keep their previous state.
                            if (rateBean.getCode() == 200 && rateBean.getData().size() > 0) {
                                for (int i = 0; i < rateBean.getData().size(); i++) {
                                    if ("payPal".equals(paytype) || "eximbay".equals(paytype)) {
                                        if ("USD".equals(rateBean.getData().get(i).getName())) {
                                            double currencyPrice = Double.parseDouble(rateBean.getData().get(i).getShowapi_res_body().getMoney());
                                            // BigDecimal.valueOf goes through the double's
                                            // shortest decimal text, so 12.345 rounds half up to
                                            // 12.35 and 12.344 to 12.34. The scale is always two,
                                            // so 7 becomes 7.00.
                                            BigDecimal b = BigDecimal.valueOf(currencyPrice);
                                            paypalPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                                            // Fills the pay_sum text with a dollar sign and the
                                            // amount grouped by addComma2.
                                            mTvPriceInfo.setText(String.format(mctx.getResources().getString(R.string.pay_sum), "$"+CommonUtils.addComma2(String.valueOf(paypalPrice))));
                                            paypalcurrency = "USD";
                                            mLayoutPayInfo.setVisibility(View.VISIBLE);
                                            break;
                                        }
                                    } else if ("alipay".equals(paytype) || "weChat".equals(paytype)) {
                                        if ("CNY".equals(rateBean.getData().get(i).getName())) {
                                            double currencyPrice = Double.parseDouble(rateBean.getData().get(i).getShowapi_res_body().getMoney());
                                            BigDecimal b = BigDecimal.valueOf(currencyPrice);
                                            paypalPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                                            // Works the same as the USD branch, but shows the yuan
                                            // sign and sets CNY.
                                            mTvPriceInfo.setText(String.format(mctx.getResources().getString(R.string.pay_sum), "\u00a5"+CommonUtils.addComma2(String.valueOf(paypalPrice))));
                                            paypalcurrency = "CNY";
                                            mLayoutPayInfo.setVisibility(View.VISIBLE);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // A code other than 200 or an empty entry list only shows a toast,
                                // and the payable pair keeps its previous values.
                                Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("汇率计算失败 = " + response.body());
                        Toast.makeText(mctx, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Confirms a finished WeChat payment with the server, using paymentType 1. Code 200 opens the
     * success screen; any other code opens the failure screen without showing a message.
     */
    private void setPayWechatStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderIDStr);
        map.put("paymentType", 1);
        JSONObject payStatusJson = new JSONObject(map);
        OkGo.<String>post("https://www.travel-shop.example/DaHanApi/WxPay/successCallback")//
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))//
                .headers("Authorization", "Bearer "
                        + SharePrefUtil.getString(mctx, "token", ""))//
                .upJson(payStatusJson)
                .execute(new StringDialogCallback(PaymentOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("微信支付回调 = " + response.body());
                        try {
                            JSONObject mJsonObject = new JSONObject(response.body());
                            if (200 == mJsonObject.optInt("code")) {
                                Intent intent = new Intent(mctx, PaySuccessActivity.class);
                                intent.putExtra("orderNoStr", orderIDStr);
                                intent.putExtra("payHrefs", orderHrefs);
                                startActivity(intent);
                                finish();
                            } else {
                                gotoPayFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast(getResources().getString(R.string.server_exception));
                    }
                });
    }

    /**
     * Opens the failure screen with the order's original currency, amount, sign and identifiers
     * rather than the converted values, then closes this screen.
     */
    private void gotoPayFail() {
        Intent intent = new Intent(mctx, PayFailActivity.class);
        intent.putExtra("moneyType", moneyType);
        intent.putExtra("orderNoStr", orderIDStr);
        intent.putExtra("payAmount", payAmount);
        intent.putExtra("payName", payName);
        intent.putExtra("moneySign", moneySign);
        intent.putExtra("payHrefs", orderHrefs);
        startActivity(intent);
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(PayFinishPage msg) {
        int successType = msg.getPaySuccess();
        // 1: WeChat payment finished, 2: WeChat payment failed
        if (successType == 1) {
            setPayWechatStatus();
        } else if (successType == 2) {
            gotoPayFail();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters first so no PayFinishPage event reaches the closing screen, then stops the
        // PayPal service started in initData.
        EventBus.getDefault().unregister(this);
        PayPalHelper.getInstance().stopPayPalService(mctx);
        super.onDestroy();
    }
}
