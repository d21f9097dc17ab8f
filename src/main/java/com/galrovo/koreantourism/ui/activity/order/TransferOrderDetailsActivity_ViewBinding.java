/*
 * Looks up each view TransferOrderDetailsActivity needs inside a source view and stores it in the
 * activity's fields. It also attaches debounced click listeners to five views, and all five
 * forward to the activity's single onViewClicked method. The five clickable views are kept in this
 * object's own fields so that unbind can detach their listeners later. Binding happens once, in
 * the constructor. unbind then clears the activity fields and the listeners, and calling unbind a
 * second time throws IllegalStateException.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.cm.cn.widget.loading.LoadingLayout;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.hjq.bar.TitleBar;

public class TransferOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which uses the null value to detect a
   * repeated call.
   */
  private TransferOrderDetailsActivity target;

  /**
   * Holds the cancel view only so unbind can remove its click listener.
   */
  private View viewCancel;

  private View viewPay;

  /**
   * The price-details view has no matching field on the activity, so this reference is the only
   * way unbind can reach its listener.
   */
  private View viewPriceDetails;

  private View viewPersonInCharge;

  private View viewRefundDetails;

  @UiThread
  public TransferOrderDetailsActivity_ViewBinding(TransferOrderDetailsActivity target) {
    // The window's decor view is used as the search root, so setContentView must already have run
    // or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferOrderDetailsActivity_ViewBinding(final TransferOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class. The
    // quoted description only feeds that error message.
    target.mTbOrderDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tb_order_details_title, "field 'mTbOrderDetailsTitle'", TitleBar.class);
    target.mTvOrderPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_status, "field 'mTvOrderPayStatus'", TextView.class);
    target.mTvViewGone = Utils.findRequiredViewAsType(source, R.id.tv_view_gone, "field 'mTvViewGone'", TextView.class);
    // This view needs both an activity field and a listener, so it is found once with
    // findRequiredView and then cast separately with castView.
    view = Utils.findRequiredView(source, R.id.tv_refund_details, "field 'mTvRefundDetails' and method 'onViewClicked'");
    target.mTvRefundDetails = Utils.castView(view, R.id.tv_refund_details, "field 'mTvRefundDetails'", TextView.class);
    viewRefundDetails = view;
    // ButterKnife's DebouncingOnClickListener drops repeat taps that arrive before it re-enables
    // itself, so a quick double tap produces one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view shares this handler, so the activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(clicked);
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
    target.mTvPassportName = Utils.findRequiredViewAsType(source, R.id.tv_passportName, "field 'mTvPassportName'", TextView.class);
    target.mTvPassportSurname = Utils.findRequiredViewAsType(source, R.id.tv_passportSurname, "field 'mTvPassportSurname'", TextView.class);
    target.mTvPassengerPassportNumber = Utils.findRequiredViewAsType(source, R.id.tv_passenger_passport_number, "field 'mTvPassengerPassportNumber'", TextView.class);
    target.mTvPassportPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_passport_phone_number, "field 'mTvPassportPhoneNumber'", TextView.class);
    target.mTvPassportEMail = Utils.findRequiredViewAsType(source, R.id.tv_passport_eMail, "field 'mTvPassportEMail'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_creat_time, "field 'mTvOrderCreateTime'", TextView.class);
    // Cancel and pay follow the same find, cast, keep and listen pattern as refund details above.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.tv_cancel, "field 'mCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mPay' and method 'onViewClicked'");
    target.mPay = Utils.castView(view, R.id.tv_pay, "field 'mPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mImgJumpGoods = Utils.findRequiredViewAsType(source, R.id.img_jumpGoods, "field 'mImgJumpGoods'", ImageView.class);
    target.mLayoutCharteredCar = Utils.findRequiredViewAsType(source, R.id.layout_charteredCar, "field 'mLayoutCharteredCar'", LinearLayout.class);
    target.mPickUpTime = Utils.findRequiredViewAsType(source, R.id.pickUpTime, "field 'mPickUpTime'", TextView.class);
    target.mPickUpArea = Utils.findRequiredViewAsType(source, R.id.pickUpArea, "field 'mPickUpArea'", TextView.class);
    target.mSendArea2 = Utils.findRequiredViewAsType(source, R.id.send_area2, "field 'mSendArea2'", TextView.class);
    target.mLayoutTransfer = Utils.findRequiredViewAsType(source, R.id.layout_transfer, "field 'mLayoutTransfer'", LinearLayout.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    // The person-in-charge view is wired to the same onViewClicked handler as the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.tv_personInCharge, "field 'mTvPersonInCharge' and method 'onViewClicked'");
    target.mTvPersonInCharge = Utils.castView(view, R.id.tv_personInCharge, "field 'mTvPersonInCharge'", TextView.class);
    viewPersonInCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLayoutPersonInCharge = Utils.findRequiredViewAsType(source, R.id.layout_personInCharge, "field 'mLayoutPersonInCharge'", LinearLayout.class);
    target.mTvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'mTvOrderPayTime'", TextView.class);
    target.mTvOrderPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_method, "field 'mTvOrderPaymentMethod'", TextView.class);
    target.mLayoutOrderPayTime = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_time, "field 'mLayoutOrderPayTime'", LinearLayout.class);
    target.mLayoutOrderPaymentMethod = Utils.findRequiredViewAsType(source, R.id.layout_order_payment_method, "field 'mLayoutOrderPaymentMethod'", LinearLayout.class);
    target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
    target.mLayoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'mLayoutMark'", LinearLayout.class);
    target.mLayoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottomOrder, "field 'mLayoutBottomOrder'", LinearLayout.class);
    // Only a listener is needed here, so there is no cast and no activity field.
    view = Utils.findRequiredView(source, R.id.tv_price_details, "method 'onViewClicked'");
    viewPriceDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied locally and nulled before any clearing, so a repeated call fails at the
    // check instead of clearing twice.
    TransferOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, and any later use of them in the
    // activity throws NullPointerException.
    target.mTbOrderDetailsTitle = null;
    target.mTvOrderPayStatus = null;
    target.mTvViewGone = null;
    target.mTvRefundDetails = null;
    target.mTvTotalPrice = null;
    target.mIvOrderItinerary = null;
    target.mTvOneDayTourName = null;
    target.mTravelTime2 = null;
    target.mNumberOfPeopleTraveling = null;
    target.mCollectionTime = null;
    target.mCollectionDes = null;
    target.mBackRule = null;
    target.mTvPassportName = null;
    target.mTvPassportSurname = null;
    target.mTvPassengerPassportNumber = null;
    target.mTvPassportPhoneNumber = null;
    target.mTvPassportEMail = null;
    target.mTvOrderNumber = null;
    target.mTvOrderCreateTime = null;
    target.mCancel = null;
    target.mPay = null;
    target.mImgJumpGoods = null;
    target.mLayoutCharteredCar = null;
    target.mPickUpTime = null;
    target.mPickUpArea = null;
    target.mSendArea2 = null;
    target.mLayoutTransfer = null;
    target.mLoadLayout = null;
    target.mTvPersonInCharge = null;
    target.mLayoutPersonInCharge = null;
    target.mTvOrderPayTime = null;
    target.mTvOrderPaymentMethod = null;
    target.mLayoutOrderPayTime = null;
    target.mLayoutOrderPaymentMethod = null;
    target.mTvMark = null;
    target.mLayoutMark = null;
    target.mLayoutBottomOrder = null;

    // Each anonymous listener captures target, so detaching it stops the retained views from
    // keeping the activity reachable.
    viewRefundDetails.setOnClickListener(null);
    viewRefundDetails = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewPersonInCharge.setOnClickListener(null);
    viewPersonInCharge = null;
    viewPriceDetails.setOnClickListener(null);
    viewPriceDetails = null;
  }
}
