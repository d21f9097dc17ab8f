/*
 * Connects the views of an order-details screen to fields on CustomizationDetailsActivity and
 * sends clicks on seven of them to the activity's onViewClicked. The two-argument constructor
 * finds each view by resource id under a root view, casts it to the field's type and assigns it
 * straight into the activity. For each clickable view it also keeps a private reference, so that
 * unbind can detach the listener later. unbind reverses every step, and the class expects exactly
 * one call to it after construction.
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

/**
 * Owns the click listeners it installs and the references needed to remove them, and points at the
 * activity until unbind runs.
 */
public class CustomizationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound/unbound flag: it is non-null from construction until the first unbind, and
   * null afterwards.
   */
  private CustomizationDetailsActivity target;

  /**
   * These seven references exist only so unbind can remove the listeners. The matching activity
   * fields are set to null earlier in unbind, so they cannot be used for this.
   */
  private View refundDetailsClickable;
  private View priceDetailsClickable;
  private View seeGoodsDetailClickable;
  private View cancelClickable;
  private View payClickable;
  private View personInChargeClickable;
  private View addCalendarClickable;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content is reachable.
   * The content view must already be set, or the required lookups below fail.
   */
  @UiThread
  public CustomizationDetailsActivity_ViewBinding(CustomizationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets callers bind against any root view that holds these ids, not only the activity's own
   * window.
   */
  @UiThread
  public CustomizationDetailsActivity_ViewBinding(final CustomizationDetailsActivity target,
      View source) {
    this.target = target;

    // A single local reused by every clickable view: it holds the found view long enough to cast
    // it, store it and attach its listener.
    View view;
    target.mTbOrderDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tb_order_details_title, "field 'mTbOrderDetailsTitle'", TitleBar.class);
    target.mTvOrderPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_status, "field 'mTvOrderPayStatus'", TextView.class);
    target.mTvViewGone = Utils.findRequiredViewAsType(source, R.id.tv_view_gone, "field 'mTvViewGone'", TextView.class);
    // The description string is used in ButterKnife's error message if the id is absent. Lookup
    // and cast are separate here because the uncast view is also kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.tv_refund_details, "field 'mTvRefundDetails' and method 'onViewClicked'");
    target.mTitleRefundDetails = Utils.castView(view, R.id.tv_refund_details, "field 'mTvRefundDetails'", TextView.class);
    refundDetailsClickable = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // fast double tap on a control such as pay or cancel reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven clickable views share this one handler, so onViewClicked has to tell them
        // apart by the id of clickedView.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_details, "field 'mTvPriceDetails' and method 'onViewClicked'");
    target.mTvPriceDetails = Utils.castView(view, R.id.tv_price_details, "field 'mTvPriceDetails'", TextView.class);
    priceDetailsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain lookups like this one install no listener, so unbind only needs to set the field to
    // null for them.
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mIvOrderItinerary = Utils.findRequiredViewAsType(source, R.id.iv_order_itinerary, "field 'mIvOrderItinerary'", FrescoImageView.class);
    target.mTvOneDayTourName = Utils.findRequiredViewAsType(source, R.id.tv_one_day_tour_name, "field 'mTvOneDayTourName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_seeGoodsDetail, "field 'mLayoutSeeGoodsDetail' and method 'onViewClicked'");
    target.mLayoutSeeGoodsDetail = Utils.castView(view, R.id.layout_seeGoodsDetail, "field 'mLayoutSeeGoodsDetail'", LinearLayout.class);
    seeGoodsDetailClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Many values are bound as a pair: the TextView that holds the value and the LinearLayout row
    // that wraps it, probably so the activity can hide the whole row. The pairs are mTravelTime2
    // with mLayoutTravelTime2, and mCollectionTime, mCollectionDes and mBackRule with their
    // layouts.
    target.mTravelTime2 = Utils.findRequiredViewAsType(source, R.id.travelTime2, "field 'mTravelTime2'", TextView.class);
    target.mLayoutTravelTime2 = Utils.findRequiredViewAsType(source, R.id.layout_travelTime2, "field 'mLayoutTravelTime2'", LinearLayout.class);
    target.mNumberOfPeopleTraveling = Utils.findRequiredViewAsType(source, R.id.numberOfPeopleTraveling, "field 'mNumberOfPeopleTraveling'", TextView.class);
    target.mCollectionTime = Utils.findRequiredViewAsType(source, R.id.collectionTime, "field 'mCollectionTime'", TextView.class);
    target.mLayoutCollectionTime = Utils.findRequiredViewAsType(source, R.id.layout_collectionTime, "field 'mLayoutCollectionTime'", LinearLayout.class);
    target.mCollectionDes = Utils.findRequiredViewAsType(source, R.id.collectionDes, "field 'mCollectionDes'", TextView.class);
    target.mLayoutCollectionDes = Utils.findRequiredViewAsType(source, R.id.layout_collectionDes, "field 'mLayoutCollectionDes'", LinearLayout.class);
    target.mBackRule = Utils.findRequiredViewAsType(source, R.id.back_rule, "field 'mBackRule'", TextView.class);
    target.mLayoutBackRule = Utils.findRequiredViewAsType(source, R.id.layout_back_rule, "field 'mLayoutBackRule'", LinearLayout.class);
    target.mTvPassportName = Utils.findRequiredViewAsType(source, R.id.tv_passportName, "field 'mTvPassportName'", TextView.class);
    target.mTvPassportSurname = Utils.findRequiredViewAsType(source, R.id.tv_passportSurname, "field 'mTvPassportSurname'", TextView.class);
    target.mTvPassengerPassportNumber = Utils.findRequiredViewAsType(source, R.id.tv_passenger_passport_number, "field 'mTvPassengerPassportNumber'", TextView.class);
    target.mTvPassportPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_passport_phone_number, "field 'mTvPassportPhoneNumber'", TextView.class);
    target.mTvPassportEMail = Utils.findRequiredViewAsType(source, R.id.tv_passport_eMail, "field 'mTvPassportEMail'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_creat_time, "field 'mTvOrderCreateTime'", TextView.class);
    // The cancel and pay controls follow the same pattern as the other clickable views and also
    // end up in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.tv_cancel, "field 'mCancel'", TextView.class);
    cancelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mPay' and method 'onViewClicked'");
    target.mPay = Utils.castView(view, R.id.tv_pay, "field 'mPay'", TextView.class);
    payClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // LoadingLayout comes from a shared widget library and is bound with a plain lookup, like the
    // other non-clickable views.
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_personInCharge, "field 'mTvPersonInCharge' and method 'onViewClicked'");
    target.mTvPersonInCharge = Utils.castView(view, R.id.tv_personInCharge, "field 'mTvPersonInCharge'", TextView.class);
    personInChargeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLayoutPersonInCharge = Utils.findRequiredViewAsType(source, R.id.layout_personInCharge, "field 'mLayoutPersonInCharge'", LinearLayout.class);
    target.mTvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'mTvOrderPayTime'", TextView.class);
    target.mTvOrderPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_method, "field 'mTvOrderPaymentMethod'", TextView.class);
    target.mLayoutOrderPayTime = Utils.findRequiredViewAsType(source, R.id.layout_order_pay_time, "field 'mLayoutOrderPayTime'", LinearLayout.class);
    target.mLayoutOrderPaymentMethod = Utils.findRequiredViewAsType(source, R.id.layout_order_payment_method, "field 'mLayoutOrderPaymentMethod'", LinearLayout.class);
    target.mImgJumpGoods = Utils.findRequiredViewAsType(source, R.id.img_jumpGoods, "field 'mImgJumpGoods'", ImageView.class);
    target.mLayoutNumberOfPeopleTraveling = Utils.findRequiredViewAsType(source, R.id.layout_numberOfPeopleTraveling, "field 'mLayoutNumberOfPeopleTraveling'", LinearLayout.class);
    // This is the last clickable view. Each one bound here needs a matching listener removal in
    // unbind, or it keeps a reference to the activity.
    view = Utils.findRequiredView(source, R.id.iv_add_calendar, "field 'mIvAddCalendar' and method 'onViewClicked'");
    target.mIvAddCalendar = Utils.castView(view, R.id.iv_add_calendar, "field 'mIvAddCalendar'", ImageView.class);
    addCalendarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // If any required lookup fails, the constructor stops partway. The fields bound before that
    // point stay set, and no Unbinder is returned.
    target.mLayoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottomOrder, "field 'mLayoutBottomOrder'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this method, because it alone clears the fields and
   * listeners declared here.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomizationDetailsActivity target = this.target;
    // A second call throws instead of failing silently. Without this check, the listener removal
    // below would throw NullPointerException because those references are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the flag is already set even if a later step throws.
    this.target = null;

    // Setting every view field to null lets the view tree be collected while the activity object
    // lives on. Code that touches these fields after unbind gets a NullPointerException.
    target.mTbOrderDetailsTitle = null;
    target.mTvOrderPayStatus = null;
    target.mTvViewGone = null;
    target.mTitleRefundDetails = null;
    target.mTvPriceDetails = null;
    target.mTvTotalPrice = null;
    target.mIvOrderItinerary = null;
    target.mTvOneDayTourName = null;
    target.mLayoutSeeGoodsDetail = null;
    target.mTravelTime2 = null;
    target.mLayoutTravelTime2 = null;
    target.mNumberOfPeopleTraveling = null;
    target.mCollectionTime = null;
    target.mLayoutCollectionTime = null;
    target.mCollectionDes = null;
    target.mLayoutCollectionDes = null;
    target.mBackRule = null;
    target.mLayoutBackRule = null;
    target.mTvPassportName = null;
    target.mTvPassportSurname = null;
    target.mTvPassengerPassportNumber = null;
    target.mTvPassportPhoneNumber = null;
    target.mTvPassportEMail = null;
    target.mTvOrderNumber = null;
    target.mTvOrderCreateTime = null;
    target.mCancel = null;
    target.mPay = null;
    target.mLoadLayout = null;
    target.mTvPersonInCharge = null;
    target.mLayoutPersonInCharge = null;
    target.mTvOrderPayTime = null;
    target.mTvOrderPaymentMethod = null;
    target.mLayoutOrderPayTime = null;
    target.mLayoutOrderPaymentMethod = null;
    target.mImgJumpGoods = null;
    target.mLayoutNumberOfPeopleTraveling = null;
    target.mIvAddCalendar = null;
    target.mLayoutBottomOrder = null;

    // Each anonymous listener captured the final target parameter, so the view kept the activity
    // reachable. Removing the listener breaks that link and makes clicks after unbind do nothing.
    refundDetailsClickable.setOnClickListener(null);
    refundDetailsClickable = null;
    priceDetailsClickable.setOnClickListener(null);
    priceDetailsClickable = null;
    seeGoodsDetailClickable.setOnClickListener(null);
    seeGoodsDetailClickable = null;
    cancelClickable.setOnClickListener(null);
    cancelClickable = null;
    payClickable.setOnClickListener(null);
    payClickable = null;
    personInChargeClickable.setOnClickListener(null);
    personInChargeClickable = null;
    addCalendarClickable.setOnClickListener(null);
    // After this line the binder holds no references at all, and it cannot be bound again; a new
    // instance is needed.
    addCalendarClickable = null;
  }
}
