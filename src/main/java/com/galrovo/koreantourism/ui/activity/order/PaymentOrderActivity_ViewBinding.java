/*
 * Binds PaymentOrderActivity's title bar, time and price texts, payment-method radio buttons and
 * their group, several plain views, and a bank-payment layout from a view tree. It wires clicks on
 * three of them to the activity's onViewClicked: the notice icon, the confirm-payment text, and
 * the bank layout. Each lookup casts the view and stores it on the target. The three clickable
 * views are also kept privately so unbind can remove their listeners. unbind nulls every bound
 * field and may run only once, since it clears target first.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class PaymentOrderActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private PaymentOrderActivity target;

    /**
     * References to the three clickable views, kept only for removing listeners in unbind.
     */
    private View view2131296822;
    private View view2131297805;
    private View view2131296438;

    @UiThread
    public PaymentOrderActivity_ViewBinding(PaymentOrderActivity target) {
        // The decor view covers the whole window, so the layout must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
        this.target = target;

        // TitleBar comes from the com.hjq.bar library; the cast fails if the layout uses another
        // type at this id.
        target.mTbAboutTitle = Utils.findRequiredViewAsType(source, R.id.tb_about_title, "field 'mTbAboutTitle'", TitleBar.class);
        target.mTvRemainingPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_payment_time, "field 'mTvRemainingPaymentTime'", TextView.class);
        target.mLayoutRemainingPaymentTime = Utils.findRequiredViewAsType(source, R.id.layout_remaining_payment_time, "field 'mLayoutRemainingPaymentTime'", LinearLayout.class);
        target.mTvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'mTvPriceTotal'", TextView.class);
        target.mTvPriceInfo = Utils.findRequiredViewAsType(source, R.id.tv_price_info, "field 'mTvPriceInfo'", TextView.class);
        View view;
        // The notice icon is both a field and a click source, so a missing view is reported for
        // both uses.
        view = Utils.findRequiredView(source, R.id.iv_notice, "field 'mIvNotice' and method 'onViewClicked'");
        target.mIvNotice = Utils.castView(view, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
        view2131296822 = view;
        // The debouncing listener ignores a click that arrives while another is pending, so one
        // tap cannot run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // None of the radio buttons or the radio group gets a listener here; in this class only
        // the notice icon, confirm text, and bank layout report clicks.
        target.mLayoutPayInfo = Utils.findRequiredViewAsType(source, R.id.layout_pay_info, "field 'mLayoutPayInfo'", LinearLayout.class);
        target.mCbPaypal = Utils.findRequiredViewAsType(source, R.id.cb_paypal, "field 'mCbPaypal'", RadioButton.class);
        target.mCbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'mCbAlipay'", RadioButton.class);
        target.mCbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'mCbWechat'", RadioButton.class);
        target.mRgLayout = Utils.findRequiredViewAsType(source, R.id.rgLayout, "field 'mRgLayout'", RadioGroup.class);
        // The confirm-payment text is routed to the same handler as the other two clickable views.
        view = Utils.findRequiredView(source, R.id.tv_confirm_the_payment, "field 'mTvConfirmThePayment' and method 'onViewClicked'");
        target.mTvConfirmThePayment = Utils.castView(view, R.id.tv_confirm_the_payment, "field 'mTvConfirmThePayment'", TextView.class);
        view2131297805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up without a type, so these fields stay plain View and any widget class at these
        // ids is accepted.
        target.mViewAlipay = Utils.findRequiredView(source, R.id.view_alipay, "field 'mViewAlipay'");
        target.mViewWechatpay = Utils.findRequiredView(source, R.id.view_wechatpay, "field 'mViewWechatpay'");
        // The id's mixed case must match the layout exactly, or the lookup throws.
        target.mCbEximbay = Utils.findRequiredViewAsType(source, R.id.cb_Eximbay, "field 'mCbEximbay'", RadioButton.class);
        target.mViewPaypal = Utils.findRequiredView(source, R.id.view_paypal, "field 'mViewPaypal'");
        target.mViewEximbay = Utils.findRequiredView(source, R.id.view_Eximbay, "field 'mViewEximbay'");
        target.mViewOffLine = Utils.findRequiredView(source, R.id.view_offLine, "field 'mViewOffLine'");
        // Despite its prefix, this id is cast to LinearLayout, so the layout must declare a
        // LinearLayout or a subclass here. It is the only payment option wired for clicks.
        view = Utils.findRequiredView(source, R.id.cb_bank, "field 'mCbBank' and method 'onViewClicked'");
        target.mCbBank = Utils.castView(view, R.id.cb_bank, "field 'mCbBank'", LinearLayout.class);
        view2131296438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentOrderActivity target = this.target;
        // A second unbind throws instead of nulling already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, including those without listeners, so the activity keeps no
        // stale views after unbind.
        target.mTbAboutTitle = null;
        target.mTvRemainingPaymentTime = null;
        target.mLayoutRemainingPaymentTime = null;
        target.mTvPriceTotal = null;
        target.mTvPriceInfo = null;
        target.mIvNotice = null;
        target.mLayoutPayInfo = null;
        target.mCbPaypal = null;
        target.mCbAlipay = null;
        target.mCbWechat = null;
        target.mRgLayout = null;
        target.mTvConfirmThePayment = null;
        target.mViewAlipay = null;
        target.mViewWechatpay = null;
        target.mCbEximbay = null;
        target.mViewPaypal = null;
        target.mViewEximbay = null;
        target.mViewOffLine = null;
        target.mCbBank = null;

        // Only these three views had listeners set, so they are the only ones detached.
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
        view2131297805.setOnClickListener(null);
        view2131297805 = null;
        view2131296438.setOnClickListener(null);
        view2131296438 = null;
    }
}
