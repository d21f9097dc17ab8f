/*
 * Shows the result screen for one coupon passed in through the launching Intent and lets the user
 * confirm using it. onCreate binds the views, then initData reads the coupon into dataBean and
 * showView fills the image, the styled title, the usable time ranges and the validity text. The
 * confirm button goes through onViewClicked to updCouponUser, which sends a PUT with the coupon
 * and user ids. The server's result code decides whether the screen closes after a success dialog,
 * sends the user to login, or shows the server's message.
 */
package com.galrovo.koreantourism.ui.activity.my.discountcoupon;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.my.CouponDeatilBean;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.ImageLoadUtils;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CouponResultActivity extends BaseActivity {

    @BindView(R.id.tb_coupon_code)
    TitleBar mTbCouponCode;
    @BindView(R.id.iv_discount_coupon)
    ImageView mIvDiscountCoupon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.layout_discount_coupon)
    LinearLayout mLayoutDiscountCoupon;
    @BindView(R.id.tv_available_time)
    TextView mTvAvailableTime;
    @BindView(R.id.tv_term_of_validity)
    TextView mTvTermOfValidity;
    @BindView(R.id.tv_comingSoon)
    TextView mTvComingSoon;

    /**
     * Set once in initData from the "data" extra and read again when the confirm button is
     * pressed, so that extra must be present when the activity starts.
     */
    CouponDeatilBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_result);
        // Binding must come before initData, because showView writes to the bound view fields.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        dataBean = (CouponDeatilBean.DataBean) getIntent().getSerializableExtra("data");
        mTbCouponCode.setOnTitleBarListener(new OnTitleBarListener() {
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

        showView(dataBean);
    }

    /**
     * Status "0" gets the grey layout: grey background, grey text and no coming-soon label. Any
     * other status turns the label on when exp is "1". It then picks the background from type "1",
     * "2" or "3", and any other type keeps the layout's own background.
     */
    private void showView(CouponDeatilBean.DataBean bean){
        ImageLoadUtils.loadImage(mctx, mIvDiscountCoupon, R.drawable.default_mall_class, bean.getShopHeadImg(), 1);
        // The five spaces separate the coupon name from the shop name, and str's length marks
        // where the bold part ends and the 12dp part starts. For example, name "A" gives a str of
        // length 6; shop "Shop" gives str2 of length 10; bold covers 0 to 6 and the small size
        // covers 6 to 10.
        String str = bean.getCouponName()+"     ";
        String str2 = str+bean.getShopName();
        SpannableStringBuilder builder = new SpannableStringBuilder(str2);
        if ("0".equals(bean.getStatus())){
            mTvComingSoon.setVisibility(View.GONE);
            mLayoutDiscountCoupon.setBackgroundColor(mctx.getResources().getColor(R.color.colorf7));
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour span covers the whole text, names and spaces alike.
            builder.setSpan(new ForegroundColorSpan(0xffa1a1a1), 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(12,true), str.length(), str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            if ("1".equals(bean.getExp())){
                mTvComingSoon.setVisibility(View.VISIBLE);
            } else {
                mTvComingSoon.setVisibility(View.GONE);
            }

            if ("1".equals(bean.getType())){
                mLayoutDiscountCoupon.setBackgroundColor(mctx.getResources().getColor(R.color.color00A762));
            } else if ("2".equals(bean.getType())){
                mLayoutDiscountCoupon.setBackgroundColor(mctx.getResources().getColor(R.color.color764BA5));
            } else if ("3".equals(bean.getType())){
                mLayoutDiscountCoupon.setBackgroundColor(mctx.getResources().getColor(R.color.color0193E6));
            }

            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(0xffffffff), 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(12,true), str.length(), str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvTitle.setText(builder);

        // One available time range per line
        String s = "";
        // Joins the start times with a newline between entries but none after the last. For
        // example, ["9-12", "14-18"] becomes "9-12\n14-18", and an empty list leaves the text
        // empty.
        for (int i = 0; i < bean.getStartTime().size(); i++) {
            if (i == bean.getStartTime().size() - 1) {
                s += bean.getStartTime().get(i);
            } else {
                s += bean.getStartTime().get(i) + "\n";
            }
        }

        mTvAvailableTime.setText(s);

        mTvTermOfValidity.setText(bean.getExpTimeStr());
    }


    @OnClick(R.id.btn_confirm_use)
    public void onViewClicked(){
        updCouponUser(dataBean.getCouponUserId());
    }

    /**
     * The body is a JSON object holding couponUserId and the stored userId, which is empty when
     * none is saved. The language and Bearer token headers also come from the saved preferences.
     */
    private void updCouponUser(String couponUserId) {
        Map<String,String> map=new HashMap<>();
        map.put("couponUserId", couponUserId);
        map.put("userId", SharePrefUtil.getString(this,"userId",""));
        JSONObject jsonObject=new JSONObject(map);
        OkGo.<String>put("https://www.tourapp.example/DaHanApi/Coupon/updCouponUser").tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(CouponResultActivity.this,
                        "token", "")).upJson(jsonObject).execute( new StringDialogCallback(CouponResultActivity.this){

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("优惠券使用请求 = " + response.body());
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    // optInt returns 0 when "code" is absent, so such a reply falls through to the
                    // message toast.
                    if(200 == jsonObject.optInt("code")){
                        MessageDialog.show(CouponResultActivity.this, "", mctx.getResources().getString(R.string.verify_success),
                                mctx.getResources().getString(R.string.confirmation)).setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The screen closes only after the user presses OK on the success
                                // dialog.
                                finish();
                                return false;
                            }
                        });
                    }else if(700 == jsonObject.optInt("code")){
                        ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                        // Code 700 means the stored token was rejected, so the user is sent to the
                        // login screen.
                        gotoActivity(LoginActivity.class);
                    }else{
                        ToastUtil.showToast(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Calls the parent callback first, then shows the generic server-error toast.
                super.onError(response);
                ToastUtil.showToast(getResources().getString(R.string.server_exception));
            }
        });
    }
}
