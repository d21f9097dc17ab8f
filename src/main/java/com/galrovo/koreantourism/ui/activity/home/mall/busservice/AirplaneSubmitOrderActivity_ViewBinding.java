/*
 * Connects AirplaneSubmitOrderActivity's order summary, traveller, passport and payment views to
 * its fields, and routes five clickable views to the activity's single onViewClicked handler. The
 * two-argument constructor finds each id under the given root and assigns it to the matching
 * field, casting when one view is both a field and a click target. Each click target is also kept
 * in a private field of this class, so unbind can still detach its listener after the activity's
 * fields are nulled. That includes the coupon layout, which has no activity field at all. unbind
 * reverses the binding and may run only once.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.hjq.bar.TitleBar;

public class AirplaneSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private AirplaneSubmitOrderActivity target;

  /**
   * Add-traveller-info layout, kept for detaching its listener.
   */
  private View view2131296893;

  /**
   * Add-traveller layout, kept for detaching its listener.
   */
  private View view2131296892;

  /**
   * Pay-detail text, kept for detaching its listener.
   */
  private View view2131298085;

  /**
   * Submit-order text, kept for detaching its listener.
   */
  private View view2131298087;

  /**
   * Coupon layout; this field is the only reference to it, since the activity has no field for it.
   */
  private View view2131296937;

  @UiThread
  public AirplaneSubmitOrderActivity_ViewBinding(AirplaneSubmitOrderActivity target) {
    // Uses the activity window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirplaneSubmitOrderActivity_ViewBinding(final AirplaneSubmitOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message, so binding fails at once rather than leaving a null field.
    target.mTbPickUpSubmitOrderTitle = Utils.findRequiredViewAsType(source, R.id.tb_pick_up_submit_order_title, "field 'mTbPickUpSubmitOrderTitle'", TitleBar.class);
    target.mIvSubmitOrderItinerary = Utils.findRequiredViewAsType(source, R.id.iv_submit_order_itinerary, "field 'mIvSubmitOrderItinerary'", FrescoImageView.class);
    target.mTvSubmitOrderName = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_name, "field 'mTvSubmitOrderName'", TextView.class);
    target.mLayoutPickUpOrderDetail = Utils.findRequiredViewAsType(source, R.id.layout_pick_up_order_detail, "field 'mLayoutPickUpOrderDetail'", RelativeLayout.class);
    target.mTvPiakUpCharterDate = Utils.findRequiredViewAsType(source, R.id.tv_piak_up_charter_date, "field 'mTvPiakUpCharterDate'", TextView.class);
    target.mTvPiakUpTravelNum = Utils.findRequiredViewAsType(source, R.id.tv_piak_up_travel_num, "field 'mTvPiakUpTravelNum'", TextView.class);
    target.mTvPiakUpTime = Utils.findRequiredViewAsType(source, R.id.tv_piak_up_time, "field 'mTvPiakUpTime'", TextView.class);
    target.mTvPiakUpArea = Utils.findRequiredViewAsType(source, R.id.tv_piak_up_area, "field 'mTvPiakUpArea'", TextView.class);
    target.mTvSendarea = Utils.findRequiredViewAsType(source, R.id.tv_sendarea, "field 'mTvSendarea'", TextView.class);
    target.mTvPiakUpBackRule = Utils.findRequiredViewAsType(source, R.id.tv_piak_up_back_rule, "field 'mTvPiakUpBackRule'", TextView.class);
    target.mLayoutPassengerPassportInfo = Utils.findRequiredViewAsType(source, R.id.layout_passenger_passport_info, "field 'mLayoutPassengerPassportInfo'", LinearLayout.class);
    // This view serves as both a field and a click target, so it is found once and then cast; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.layout_addTravellerInfo, "field 'mLayoutAddTravellerInfo' and method 'onViewClicked'");
    target.mLayoutAddTravellerInfo = Utils.castView(view, R.id.layout_addTravellerInfo, "field 'mLayoutAddTravellerInfo'", LinearLayout.class);
    view2131296893 = view;
    // The debouncing listener drops taps in quick succession, which keeps a double tap from firing
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five targets share one handler, which has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_addTraveller, "field 'mLayoutAddTraveller' and method 'onViewClicked'");
    target.mLayoutAddTraveller = Utils.castView(view, R.id.layout_addTraveller, "field 'mLayoutAddTraveller'", LinearLayout.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_firstName, "field 'mTvFirstName'", TextView.class);
    target.mTvLastName = Utils.findRequiredViewAsType(source, R.id.tv_lastName, "field 'mTvLastName'", TextView.class);
    target.mTvPassportNumber = Utils.findRequiredViewAsType(source, R.id.tv_passportNumber, "field 'mTvPassportNumber'", TextView.class);
    target.mTvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'mTvPhoto'", TextView.class);
    target.mTvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'mTvMail'", TextView.class);
    target.mLayoutTraveler = Utils.findRequiredViewAsType(source, R.id.layout_Traveler, "field 'mLayoutTraveler'", LinearLayout.class);
    target.mTvPickUpPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_pay_total, "field 'mTvPickUpPayTotal'", TextView.class);
    // Pay detail is cast to TextView and also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_pick_up_pay_detail, "field 'mTvPickUpPayDetail' and method 'onViewClicked'");
    target.mTvPickUpPayDetail = Utils.castView(view, R.id.tv_pick_up_pay_detail, "field 'mTvPickUpPayDetail'", TextView.class);
    view2131298085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit order follows the same find, cast and listen pattern.
    view = Utils.findRequiredView(source, R.id.tv_pick_up_submit_order, "field 'mTvPickUpSubmitOrder' and method 'onViewClicked'");
    target.mTvPickUpSubmitOrder = Utils.castView(view, R.id.tv_pick_up_submit_order, "field 'mTvPickUpSubmitOrder'", TextView.class);
    view2131298087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChooseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_choose_coupon, "field 'mTvChooseCoupon'", TextView.class);
    target.mTvComingSoonNumber = Utils.findRequiredViewAsType(source, R.id.tv_comingSoon_number, "field 'mTvComingSoonNumber'", TextView.class);
    // Only a click target: there is no cast and no activity field, just the held view.
    view = Utils.findRequiredView(source, R.id.layout_coupon_child, "method 'onViewClicked'");
    view2131296937 = view;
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
    AirplaneSubmitOrderActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.mTbPickUpSubmitOrderTitle = null;
    target.mIvSubmitOrderItinerary = null;
    target.mTvSubmitOrderName = null;
    target.mLayoutPickUpOrderDetail = null;
    target.mTvPiakUpCharterDate = null;
    target.mTvPiakUpTravelNum = null;
    target.mTvPiakUpTime = null;
    target.mTvPiakUpArea = null;
    target.mTvSendarea = null;
    target.mTvPiakUpBackRule = null;
    target.mLayoutPassengerPassportInfo = null;
    target.mLayoutAddTravellerInfo = null;
    target.mRecyclerView = null;
    target.mLayoutAddTraveller = null;
    target.mTvFirstName = null;
    target.mTvLastName = null;
    target.mTvPassportNumber = null;
    target.mTvPhoto = null;
    target.mTvMail = null;
    target.mLayoutTraveler = null;
    target.mTvPickUpPayTotal = null;
    target.mTvPickUpPayDetail = null;
    target.mTvPickUpSubmitOrder = null;
    target.mTvChooseCoupon = null;
    target.mTvComingSoonNumber = null;

    // Each anonymous listener captured the activity, so detaching them removes those references as
    // well.
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131298085.setOnClickListener(null);
    view2131298085 = null;
    view2131298087.setOnClickListener(null);
    view2131298087 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
  }
}
