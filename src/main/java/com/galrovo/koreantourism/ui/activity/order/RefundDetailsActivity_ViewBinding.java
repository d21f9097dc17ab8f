/*
 * Connects RefundDetailsActivity's view fields to the views of its layout and releases them again.
 * The one-argument constructor uses the activity window's decor view as the search root, so the
 * content view must already be set. The two-argument constructor looks up every id and stores each
 * view in the matching field. unbind clears the stored target first and then nulls each field, so
 * the activity no longer holds its views.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
    private RefundDetailsActivity target;

    @UiThread
    public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
        // Taking the decor view means the whole window is searched, including the content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup names its field in the message, so a missing or wrongly typed view
        // in the layout is reported against that field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tb_order_details_title, "field 'mTitle'", TitleBar.class);
        target.mTvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'mTvRefundAmount'", TextView.class);
        target.mTvReturnAccount = Utils.findRequiredViewAsType(source, R.id.tv_return_account, "field 'mTvReturnAccount'", TextView.class);
        target.mTvPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_payment_date, "field 'mTvPaymentDate'", TextView.class);

        // Step lines and circles are bound as plain Views because only their backgrounds change.
        target.mStep1 = Utils.findRequiredView(source, R.id.step1, "field 'mStep1'");                   //申请退款时间
        target.mApplyTime = Utils.findRequiredViewAsType(source, R.id.applyTime, "field 'mApplyTime'", TextView.class);

        target.mStep2 = Utils.findRequiredView(source, R.id.step2, "field 'mStep2'");
        target.mStep2Time = Utils.findRequiredViewAsType(source, R.id.step2Time, "field 'mStep2Time'", TextView.class);

        target.mStep3 = Utils.findRequiredView(source, R.id.step3, "field 'mStep3'");
        target.mRefund = Utils.findRequiredViewAsType(source, R.id.refund, "field 'mRefund'", TextView.class);
        target.mStep3Time = Utils.findRequiredViewAsType(source, R.id.step3Time, "field 'mStep3Time'", TextView.class);

        target.mStepCircle2 = Utils.findRequiredView(source, R.id.stepCircle2, "field 'mStepCircle2'");
        target.mStepCircle3 = Utils.findRequiredView(source, R.id.stepCircle3, "field 'mStepCircle3'");
        target.mTvRefundTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_title, "field 'mTvRefundTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RefundDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTvRefundAmount = null;
        target.mTvReturnAccount = null;
        target.mTvPaymentDate = null;

        target.mStep1 = null;                   //申请退款时间
        target.mApplyTime = null;

        target.mStep2 = null;
        target.mStep2Time = null;

        target.mStep3 = null;
        target.mRefund = null;
        target.mStep3Time = null;

        target.mStepCircle2 = null;
        target.mStepCircle3 = null;
        target.mTvRefundTitle=null;
    }
}
