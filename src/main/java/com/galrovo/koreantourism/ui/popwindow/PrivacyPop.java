/*
 * Shows a centered privacy-consent popup whose body text has two tappable links and whose two
 * buttons report the user's choice. onCreate inflates the layout, builds the linked text with
 * getClickableSpan, then wires the buttons in initListerer. A tap on either link starts
 * NewbieGuideContentActivity with extras naming the document to show. A tap on either button
 * dismisses the popup and then calls the matching callback. Both callbacks come from the outside
 * setters and must be in place before a button is tapped, since the listeners call them directly.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.callback.AgreePrivacyCallback;
import com.galrovo.koreantourism.callback.CancelPrivacyCallback;
import com.galrovo.koreantourism.ui.activity.my.guide.NewbieGuideContentActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyPop extends CenterPopupView {

    /**
     * 相关 控件
     */
    TextView tvTextCancel;
    TextView tvTextSubmit;
    TextView tvPrivacyContent;

    /**
     * 相关 数据
     */
    private Context mContext;

    /**
     * Stays null until setPopDismissCancelCallback runs; the cancel button calls it after
     * dismissing.
     */
    private CancelPrivacyCallback mCancelPrivacyCallback;
    private AgreePrivacyCallback mAgreePrivacyCallback;

    public PrivacyPop(@NonNull Context context) {
        super(context);
        // Kept so the link listeners can read string resources and start the guide activity after
        // construction.
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_privacy_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //控件初始化操作
        tvTextCancel = (TextView) findViewById(R.id.tv_text_cancel);
        tvTextSubmit = (TextView) findViewById(R.id.tv_text_submit);
        tvPrivacyContent = (TextView) findViewById(R.id.tv_privacy_content);

        //设置可点击属性
        tvPrivacyContent.setText(getClickableSpan(mContext.getResources().getString(R.string.policyContent2),10,16,17,23));
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, so both
        // links would be drawn but never fire.
        tvPrivacyContent.setMovementMethod(LinkMovementMethod.getInstance());

        //初始化操作
        initListerer();
    }

    /**
     * 设置点击事件
     */
    private SpannableString getClickableSpan(String content,int starNum,int EndNum,int starNum1,int EndNum1) {
        //设置点击事件
        View.OnClickListener l1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击进入会员协议
                Intent intent = new Intent(mContext, NewbieGuideContentActivity.class);
                Bundle bundle =new Bundle();
                // Both links send the same type value and differ only in the title string and the
                // agreeType extra.
                bundle.putString("type","agreement");
                bundle.putString("title", mContext.getResources().getString(R.string.member_policy));//传递title
                bundle.putString("agreeType","Membership");
                intent.putExtras(bundle);
                // Started from the popup's stored context; the popup itself is not dismissed, so
                // it is still there when the user comes back.
                mContext.startActivity(intent);
            }
        };
        View.OnClickListener l2  = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewbieGuideContentActivity.class);
                Bundle bundle =new Bundle();
                bundle.putString("type","agreement");
                bundle.putString("title", mContext.getResources().getString(R.string.secret_protection));//传递title
                bundle.putString("agreeType","privacy");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        };

        // The offsets are character indices into content, start inclusive and end exclusive. With
        // the call in onCreate, characters 10 to 15 become the first link, character 16 stays
        // plain, and characters 17 to 22 become the second link. Each offset must fit within the
        // string's length or setSpan throws.
        SpannableString spanStr = new SpannableString(content);

        // 设置span
        Clickable span1 = new Clickable(l1);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the span.
        spanStr.setSpan(span1, starNum, EndNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置span
        Clickable span2 = new Clickable(l2);
        spanStr.setSpan(span2, starNum1, EndNum1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    private void initListerer() {
        //取消按钮监听事件
        tvTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the callback runs, so the caller always finds it already
                // dismissed.
                dismiss();
                mCancelPrivacyCallback.chooseCancelReason();
            }
        });
        //确定按钮监听事件
        tvTextSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mAgreePrivacyCallback.chooseAgreeReason();
            }
        });
    }

    /**
     * 允许 相关方法向外抛出
     */
    public void setPopDismissCancelCallback(CancelPrivacyCallback callback) {
        this.mCancelPrivacyCallback = callback;
    }

    public void setPopDismissAgreeCallback(AgreePrivacyCallback callback) {
        this.mAgreePrivacyCallback = callback;
    }

    /**
     * A link span that forwards taps to a listener and replaces the default link look.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {

            mListener = l;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the default link paint: blue text, no underline, and a white background
            // behind the linked characters.
            ds.setColor(Color.parseColor("#0073FF"));//设置文字颜色
            ds.setUnderlineText(false);//不显示下划线
            ds.bgColor = Color.WHITE;//设置背景颜色
        }

        @Override
        public void onClick(View v) {
            // A null listener leaves the span styled like a link but inert.
            if (mListener != null)
                mListener.onClick(v);

        }

    }
}
