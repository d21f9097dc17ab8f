/*
 * Binds the one-day tour order details screen: it looks up each view by id in a root view and
 * assigns it to a field of OneDayTourOrderDetailsActivity. Six of those views also get a
 * debouncing click listener, and every listener calls the activity's single onViewClicked method.
 * The one-argument constructor uses the activity window's decor view as the root. unbind clears
 * every field the constructor set and removes the click listeners. It may be called only once,
 * because a second call throws.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.cm.cn.widget.loading.LoadingLayout;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.hjq.bar.TitleBar;

public class OneDayTourOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * cleared and unbind must not run again.
     */
    private OneDayTourOrderDetailsActivity target;

    /**
     * These six views are kept only so unbind can detach their listeners; layout_seeGoodsDetail
     * has no activity field, so seeGoodsDetailView is the only reference to it.
     */
    private View refundDetailsView;
    private View priceDetailsView;
    private View cancelView;
    private View payView;
    private View personInChargeView;
    private View seeGoodsDetailView;

    @UiThread
    public OneDayTourOrderDetailsActivity_ViewBinding(OneDayTourOrderDetailsActivity target) {
        // The decor view covers the whole window, so this constructor must run after the
        // activity's setContentView, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OneDayTourOrderDetailsActivity_ViewBinding(final OneDayTourOrderDetailsActivity target, View source) {
        // Stored first so unbind can later reach the activity and null its fields.
        this.target = target;

        // Each findRequiredViewAsType throws if the id is absent from source or the view is not of
        // the given class; the quoted description names the field in that failure.
        target.mTbOrderDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tb_order_details_title, "field 'mTbOrderDetailsTitle'", TitleBar.class);
        target.mTvOrderPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_status, "field 'mTvOrderPayStatus'", TextView.class);
        target.mTvViewGone = Utils.findRequiredViewAsType(source, R.id.tv_view_gone, "field 'mTvViewGone'", TextView.class);
        // For a clickable view, the view is found once, cast for the field, kept for unbind, and
        // then given a listener; the description names both the field and the method, so a failure
        // identifies either use.
        View view = Utils.findRequiredView(source, R.id.tv_refund_details, "field 'mTvRefundDetails' and method 'onViewClicked'");
        target.mTvRefundDetails = Utils.castView(view, R.id.tv_refund_details, "field 'mTvRefundDetails'", TextView.class);
        refundDetailsView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous
        // debounced click has been re-enabled, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views share this one handler, and the activity tells them
                // apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price_details, "field 'mTvPriceDetails' and method 'onViewClicked'");
        target.mTvPriceDetails = Utils.castView(view, R.id.tv_price_details, "field 'mTvPriceDetails'", TextView.class);
        priceDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mIvOrderItinerary = Utils.findRequiredViewAsType(source, R.id.iv_order_itinerary, "field 'mIvOrderItinerary'", FrescoImageView.class);
        target.mTvOneDayTourName = Utils.findRequiredViewAsType(source, R.id.tv_one_day_tour_name, "field 'mTvOneDayTourName'", TextView.class);
        target.mTravelTime2 = Utils.findRequiredViewAsType(source, R.id.travelTime2, "field 'mTravelTime2'", TextView.class);
        target.mNumberOfPeopleTraveling = Utils.findRequiredViewAsType(source, R.id.numberOfPeopleTraveling, "field 'mNumberOfPeopleTraveling'", TextView.class);
        target.mCollectionTime = Utils.findRequiredViewAsType(source, R.id.collectionTime, "field 'mCollectionTime'", TextView.class);
        target.mCollectionDes = Utils.findRequiredViewAsType(source, R.id.collectionDes, "field 'mCollectionDes'", TextView.class);
        target.mBackRule = Utils.findRequiredViewAsType(source, R.id.back_rule, "field 'mBackRule'", TextView.class);
        target.mTvPassengerPassportNumber = Utils.findRequiredViewAsType(source, R.id.tv_passenger_passport_number, "field 'mTvPassengerPassportNumber'", TextView.class);
        target.mTvPassportPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_passport_phone_number, "field 'mTvPassportPhoneNumber'", TextView.class);
        target.mTvPassportEMail = Utils.findRequiredViewAsType(source, R.id.tv_passport_eMail, "field 'mTvPassportEMail'", TextView.class);
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_creat_time, "field 'mTvOrderCreateTime'", TextView.class);
        target.mTvPassportName = Utils.findRequiredViewAsType(source, R.id.tv_passportName, "field 'mTvPassportName'", TextView.class);
        target.mTvPassportSurname = Utils.findRequiredViewAsType(source, R.id.tv_passportSurname, "field 'mTvPassportSurname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancel' and method 'onViewClicked'");
        target.mCancel = Utils.castView(view, R.id.tv_cancel, "field 'mCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mPay' and method 'onViewClicked'");
        target.mPay = Utils.castView(view, R.id.tv_pay, "field 'mPay'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_personInCharge, "field 'mTvPersonInCharge' and method 'onViewClicked'");
        target.mTvPersonInCharge = Utils.castView(view, R.id.tv_personInCharge, "field 'mTvPersonInCharge'", TextView.class);
        personInChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayoutPersonInCharge = Utils.findRequiredViewAsType(source, R.id.layout_personInCharge, "field 'mLayoutPersonInCharge'", LinearLayout.class);
        target.mTvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'mTvOrderPayTime'", TextView.class);
        target.mTvOrderPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_method, "field 'mTvOrderPaymentMethod'", TextView.class);
        target.mLayoutOrderPayTime = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_time, "field 'mLayoutOrderPayTime'", LinearLayout.class);
        target.mLayoutOrderPaymentMethod = Utils.findRequiredViewAsType(source, R.id.layout_order_payment_method, "field 'mLayoutOrderPaymentMethod'", LinearLayout.class);
        target.mGroupingMethod = Utils.findRequiredViewAsType(source, R.id.groupingMethod, "field 'mGroupingMethod'", TextView.class);
        target.mLayoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottomOrder, "field 'mLayoutBottomOrder'", LinearLayout.class);
        // Bound as a plain View, so no cast or type check is made.
        target.mViewEvaluateRed = Utils.findRequiredView(source, R.id.view_evaluate_red, "field 'mViewEvaluateRed'");
        // Bound only for its click; the description names just the method, because no activity
        // field receives this view.
        view = Utils.findRequiredView(source, R.id.layout_seeGoodsDetail, "method 'onViewClicked'");
        seeGoodsDetailView = view;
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
        // The target is copied to a local and the field is nulled before anything is cleared, so a
        // repeated unbind hits the check above and throws instead of clearing twice.
        OneDayTourOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, activity code that reads any of these fields gets null.
        target.mTbOrderDetailsTitle = null;
        target.mTvOrderPayStatus = null;
        target.mTvViewGone = null;
        target.mTvRefundDetails = null;
        target.mTvPriceDetails = null;
        target.mTvTotalPrice = null;
        target.mIvOrderItinerary = null;
        target.mTvOneDayTourName = null;
        target.mTravelTime2 = null;
        target.mNumberOfPeopleTraveling = null;
        target.mCollectionTime = null;
        target.mCollectionDes = null;
        target.mBackRule = null;
        target.mTvPassengerPassportNumber = null;
        target.mTvPassportPhoneNumber = null;
        target.mTvPassportEMail = null;
        target.mTvOrderNumber = null;
        target.mTvOrderCreateTime = null;
        target.mTvPassportName = null;
        target.mTvPassportSurname = null;
        target.mCancel = null;
        target.mPay = null;
        target.mLoadLayout = null;
        target.mTvPersonInCharge = null;
        target.mLayoutPersonInCharge = null;
        target.mTvOrderPayTime = null;
        target.mTvOrderPaymentMethod = null;
        target.mLayoutOrderPayTime = null;
        target.mLayoutOrderPaymentMethod = null;
        target.mGroupingMethod = null;
        target.mLayoutBottomOrder = null;
        target.mViewEvaluateRed = null;

        // Detaching the listeners matters because each anonymous listener captures target;
        // otherwise the views would keep the activity reachable.
        refundDetailsView.setOnClickListener(null);
        refundDetailsView = null;
        priceDetailsView.setOnClickListener(null);
        priceDetailsView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        payView.setOnClickListener(null);
        payView = null;
        personInChargeView.setOnClickListener(null);
        personInChargeView = null;
        seeGoodsDetailView.setOnClickListener(null);
        seeGoodsDetailView = null;
    }
}
