/*
 * Binds the views of a group tour order details screen to fields on a GetGroupTourDetailsActivity,
 * and sends clicks on six of those views to the activity's single onViewClicked(View) handler. The
 * constructor finds each view by resource id under a root view, casts it to the field's type and
 * assigns it to the activity. For the clickable views it also attaches a debouncing listener and
 * keeps the view in its own field. unbind reverses this: it nulls the activity's fields and
 * detaches the listeners. The constructor must run after the activity's layout is set, and unbind
 * can succeed only once per binding.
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
 * Holds the activity and the six clickable views so that unbind can later clear both; it keeps no
 * other state.
 */
public class GetGroupTourDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private GetGroupTourDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity reaches the same view through
   * mTvPriceDetails.
   */
  private View priceDetailsView;

  private View cancelView;

  private View payView;

  private View refundDetailsView;

  private View personInChargeView;

  /**
   * The goods-detail layout is the one clickable view with no matching activity field, so this
   * reference is the only handle unbind has for detaching its listener.
   */
  private View seeGoodsDetailView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. If this runs before the activity's content view is set, the required lookups fail.
   */
  @UiThread
  public GetGroupTourDetailsActivity_ViewBinding(GetGroupTourDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view that contains all the listed ids can serve as source. Each required lookup throws
   * IllegalStateException naming the quoted field or method when the id is missing or the view has
   * another type. A layout change that drops or retypes one of these views therefore fails here,
   * not later with a null field.
   */
  @UiThread
  public GetGroupTourDetailsActivity_ViewBinding(final GetGroupTourDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTbOrderDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tb_order_details_title, "field 'mTbOrderDetailsTitle'", TitleBar.class);
    target.mTvOrderPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_status, "field 'mTvOrderPayStatus'", TextView.class);
    target.mTvViewGone = Utils.findRequiredViewAsType(source, R.id.tv_view_gone, "field 'mTvViewGone'", TextView.class);
    // A clickable view is first fetched as a plain View and then cast for the field. The same
    // instance is kept in priceDetailsView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_price_details, "field 'mTvPriceDetails' and method 'onViewClicked'");
    target.mTvPriceDetails = Utils.castView(view, R.id.tv_price_details, "field 'mTvPriceDetails'", TextView.class);
    priceDetailsView = view;
    // The debouncing listener drops a further click that arrives before the main thread re-enables
    // clicks, so a quick double tap calls onViewClicked once. All six listeners pass on the
    // clicked view, so the activity must tell them apart by id.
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
    // Cancel, pay, refund details and person-in-charge go through the same find, cast, keep and
    // listen steps as the price details view.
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
    view = Utils.findRequiredView(source, R.id.tv_refund_details, "field 'mTvRefundDetails' and method 'onViewClicked'");
    target.mTvRefundDetails = Utils.castView(view, R.id.tv_refund_details, "field 'mTvRefundDetails'", TextView.class);
    refundDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPassportName = Utils.findRequiredViewAsType(source, R.id.tv_passportName, "field 'mTvPassportName'", TextView.class);
    target.mTvPassportSurname = Utils.findRequiredViewAsType(source, R.id.tv_passportSurname, "field 'mTvPassportSurname'", TextView.class);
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
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.mViewEvaluateRed = Utils.findRequiredView(source, R.id.view_evaluate_red, "field 'mViewEvaluateRed'");
    // Bound only for its click; the description names the method alone because no activity field
    // receives this layout.
    view = Utils.findRequiredView(source, R.id.layout_seeGoodsDetail, "method 'onViewClicked'");
    seeGoodsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target before anything else, so a repeated call fails at the null check instead of
   * nulling the fields a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    GetGroupTourDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its view tree; later access in the
    // activity sees null, not a detached view.
    target.mTbOrderDetailsTitle = null;
    target.mTvOrderPayStatus = null;
    target.mTvViewGone = null;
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
    target.mCancel = null;
    target.mPay = null;
    target.mTvRefundDetails = null;
    target.mTvPassportName = null;
    target.mTvPassportSurname = null;
    target.mLoadLayout = null;
    target.mTvPersonInCharge = null;
    target.mLayoutPersonInCharge = null;
    target.mTvOrderPayTime = null;
    target.mTvOrderPaymentMethod = null;
    target.mLayoutOrderPayTime = null;
    target.mLayoutOrderPaymentMethod = null;
    target.mGroupingMethod = null;
    target.mViewEvaluateRed = null;

    // Each listener captures target, so removing them stops the views from holding the activity
    // after unbind. The constructor sets all of these fields, so none is null on the first call.
    priceDetailsView.setOnClickListener(null);
    priceDetailsView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    payView.setOnClickListener(null);
    payView = null;
    refundDetailsView.setOnClickListener(null);
    refundDetailsView = null;
    personInChargeView.setOnClickListener(null);
    personInChargeView = null;
    seeGoodsDetailView.setOnClickListener(null);
    seeGoodsDetailView = null;
  }
}
