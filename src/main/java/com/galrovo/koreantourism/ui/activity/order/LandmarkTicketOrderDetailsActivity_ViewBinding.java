/*
 * Binds the views of a landmark ticket order details screen to fields on a
 * LandmarkTicketOrderDetailsActivity, and sends clicks on five of them to its single
 * onViewClicked(View) handler. The constructor finds each view by resource id under a root, casts
 * it to the field's type and assigns it. It attaches a debouncing listener to each clickable view
 * and keeps those views in its own fields. unbind nulls every activity field and then detaches
 * those five listeners. The binding must be built after the layout is in place, and unbind can
 * succeed only once.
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

/**
 * Unlike the group tour binding, every clickable view here also has an activity field, and refund
 * details is bound for display only, with no listener.
 */
public class LandmarkTicketOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats null here as proof that the
   * bindings were already cleared.
   */
  private LandmarkTicketOrderDetailsActivity target;

  /**
   * The five View fields exist only so unbind can detach the click listeners; the activity reaches
   * the same views through its own fields.
   */
  private View priceDetailsView;

  private View seeGoodsDetailView;

  private View cancelView;

  private View payView;

  private View electronicCouponCodeView;

  /**
   * Searches the window's decor view, so the activity's content view must be set first or the
   * required lookups throw.
   */
  @UiThread
  public LandmarkTicketOrderDetailsActivity_ViewBinding(LandmarkTicketOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order. The first missing or wrongly typed view throws
   * IllegalStateException with the quoted description, and the fields after it stay unassigned.
   */
  @UiThread
  public LandmarkTicketOrderDetailsActivity_ViewBinding(final LandmarkTicketOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Several rows bind both the value TextView and its LinearLayout wrapper, for example
    // mTravelTime2 and mLayoutTravelTime2. This gives the activity separate handles on the text
    // and on the whole row.
    target.mTbOrderDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tb_order_details_title, "field 'mTbOrderDetailsTitle'", TitleBar.class);
    target.mTravelTime2 = Utils.findRequiredViewAsType(source, R.id.travelTime2, "field 'mTravelTime2'", TextView.class);
    target.mLayoutTravelTime2 = Utils.findRequiredViewAsType(source, R.id.layout_travelTime2, "field 'mLayoutTravelTime2'", LinearLayout.class);
    target.mNumberOfPeopleTraveling = Utils.findRequiredViewAsType(source, R.id.numberOfPeopleTraveling, "field 'mNumberOfPeopleTraveling'", TextView.class);
    target.mLayoutNumberOfPeopleTraveling = Utils.findRequiredViewAsType(source, R.id.layout_numberOfPeopleTraveling, "field 'mLayoutNumberOfPeopleTraveling'", LinearLayout.class);
    target.mCollectionTime = Utils.findRequiredViewAsType(source, R.id.collectionTime, "field 'mCollectionTime'", TextView.class);
    target.mLayoutCollectionTime = Utils.findRequiredViewAsType(source, R.id.layout_collectionTime, "field 'mLayoutCollectionTime'", LinearLayout.class);
    target.mCollectionDes = Utils.findRequiredViewAsType(source, R.id.collectionDes, "field 'mCollectionDes'", TextView.class);
    target.mBackRule = Utils.findRequiredViewAsType(source, R.id.back_rule, "field 'mBackRule'", TextView.class);
    target.mLayoutBackRule = Utils.findRequiredViewAsType(source, R.id.layout_back_rule, "field 'mLayoutBackRule'", LinearLayout.class);
    target.mTvPassengerPassportNumber = Utils.findRequiredViewAsType(source, R.id.tv_passenger_passport_number, "field 'mTvPassengerPassportNumber'", TextView.class);
    target.mTvPassportPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_passport_phone_number, "field 'mTvPassportPhoneNumber'", TextView.class);
    target.mTvPassportEMail = Utils.findRequiredViewAsType(source, R.id.tv_passport_eMail, "field 'mTvPassportEMail'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_creat_time, "field 'mTvOrderCreateTime'", TextView.class);
    target.mTvUsemethod = Utils.findRequiredViewAsType(source, R.id.tv_usemethod, "field 'mTvUsemethod'", TextView.class);
    target.mTvPassportName = Utils.findRequiredViewAsType(source, R.id.tv_passportName, "field 'mTvPassportName'", TextView.class);
    target.mTvPassportSurname = Utils.findRequiredViewAsType(source, R.id.tv_passportSurname, "field 'mTvPassportSurname'", TextView.class);
    target.mTvOrderPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_status, "field 'mTvOrderPayStatus'", TextView.class);
    target.mTvViewGone = Utils.findRequiredViewAsType(source, R.id.tv_view_gone, "field 'mTvViewGone'", TextView.class);
    // Bound only as a TextView here, with no listener attached, so clicks on it never reach
    // onViewClicked.
    target.mTvRefundDetails = Utils.findRequiredViewAsType(source, R.id.tv_refund_details, "field 'mTvRefundDetails'", TextView.class);
    // The clickable view is found untyped and cast for mTvPriceDetails. The same instance is kept
    // in priceDetailsView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_price_details, "field 'mTvPriceDetails' and method 'onViewClicked'");
    target.mTvPriceDetails = Utils.castView(view, R.id.tv_price_details, "field 'mTvPriceDetails'", TextView.class);
    priceDetailsView = view;
    // Debouncing drops a second click that arrives before clicks are re-enabled on the main
    // thread. Every listener passes on the clicked view, so onViewClicked must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mIvOrderItinerary = Utils.findRequiredViewAsType(source, R.id.iv_order_itinerary, "field 'mIvOrderItinerary'", FrescoImageView.class);
    target.mTvOneDayTourName = Utils.findRequiredViewAsType(source, R.id.tv_one_day_tour_name, "field 'mTvOneDayTourName'", TextView.class);
    // The goods-detail layout is cast to LinearLayout and stored on the activity, and the same
    // view is also kept for its listener.
    view = Utils.findRequiredView(source, R.id.layout_seeGoodsDetail, "field 'mLayoutSeeGoodsDetail' and method 'onViewClicked'");
    target.mLayoutSeeGoodsDetail = Utils.castView(view, R.id.layout_seeGoodsDetail, "field 'mLayoutSeeGoodsDetail'", LinearLayout.class);
    seeGoodsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExchangeAddress = Utils.findRequiredViewAsType(source, R.id.exchangeAddress, "field 'mExchangeAddress'", TextView.class);
    // Cancel and pay go through the same find, cast, keep and listen steps as the price details
    // view.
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
    target.mLayoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottomOrder, "field 'mLayoutBottomOrder'", LinearLayout.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mTvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'mTvOrderPayTime'", TextView.class);
    target.mTvOrderPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_method, "field 'mTvOrderPaymentMethod'", TextView.class);
    target.mLayoutOrderPayTime = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_time, "field 'mLayoutOrderPayTime'", LinearLayout.class);
    target.mLayoutOrderPaymentMethod = Utils.findRequiredViewAsType(source, R.id.layout_order_payment_method, "field 'mLayoutOrderPaymentMethod'", LinearLayout.class);
    // The electronic coupon code view is the last clickable view bound, and the fifth listener
    // that unbind removes.
    view = Utils.findRequiredView(source, R.id.tv_electronic_coupon_code, "field 'mTvElectronicCouponCode' and method 'onViewClicked'");
    target.mTvElectronicCouponCode = Utils.castView(view, R.id.tv_electronic_coupon_code, "field 'mTvElectronicCouponCode'", TextView.class);
    electronicCouponCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutElectronicCouponCode = Utils.findRequiredViewAsType(source, R.id.layout_electronic_coupon_code, "field 'mLayoutElectronicCouponCode'", LinearLayout.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.mViewEvaluateRed = Utils.findRequiredView(source, R.id.view_evaluate_red, "field 'mViewEvaluateRed'");
  }

  /**
   * Drops target first so that a second call fails fast at the null check. It then nulls all
   * activity fields and finally detaches the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    LandmarkTicketOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled in the order they were bound, so the activity no longer
    // holds its view tree through these references.
    target.mTbOrderDetailsTitle = null;
    target.mTravelTime2 = null;
    target.mLayoutTravelTime2 = null;
    target.mNumberOfPeopleTraveling = null;
    target.mLayoutNumberOfPeopleTraveling = null;
    target.mCollectionTime = null;
    target.mLayoutCollectionTime = null;
    target.mCollectionDes = null;
    target.mBackRule = null;
    target.mLayoutBackRule = null;
    target.mTvPassengerPassportNumber = null;
    target.mTvPassportPhoneNumber = null;
    target.mTvPassportEMail = null;
    target.mTvOrderNumber = null;
    target.mTvOrderCreateTime = null;
    target.mTvUsemethod = null;
    target.mTvPassportName = null;
    target.mTvPassportSurname = null;
    target.mTvOrderPayStatus = null;
    target.mTvViewGone = null;
    target.mTvRefundDetails = null;
    target.mTvPriceDetails = null;
    target.mTvTotalPrice = null;
    target.mIvOrderItinerary = null;
    target.mTvOneDayTourName = null;
    target.mLayoutSeeGoodsDetail = null;
    target.mExchangeAddress = null;
    target.mCancel = null;
    target.mPay = null;
    target.mLayoutBottomOrder = null;
    target.mLoadLayout = null;
    target.mTvOrderPayTime = null;
    target.mTvOrderPaymentMethod = null;
    target.mLayoutOrderPayTime = null;
    target.mLayoutOrderPaymentMethod = null;
    target.mTvElectronicCouponCode = null;
    target.mLayoutElectronicCouponCode = null;
    target.mViewEvaluateRed = null;

    // Each anonymous listener captures target, so clearing them stops the views from referencing
    // the activity. The constructor sets all five fields, so none can be null here on the first
    // call.
    priceDetailsView.setOnClickListener(null);
    priceDetailsView = null;
    seeGoodsDetailView.setOnClickListener(null);
    seeGoodsDetailView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    payView.setOnClickListener(null);
    payView = null;
    electronicCouponCodeView.setOnClickListener(null);
    electronicCouponCodeView = null;
  }
}
