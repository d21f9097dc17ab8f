/*
 * Binds the views of CharterSubmitOrderActivity's layout to its fields and attaches debouncing
 * click listeners to eight views. Every listener passes the clicked view to onViewClicked(View),
 * so the activity tells the sources apart by view id. The layout_add_des listener also calls the
 * no-argument onViewClicked afterwards. layout_coupon_child has a listener but no field. unbind
 * nulls the target fields, then removes each listener through the view kept for it, and throws if
 * called twice.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.hjq.bar.TitleBar;

public class CharterSubmitOrderActivity_ViewBinding implements Unbinder {
  private CharterSubmitOrderActivity target;

  /**
   * Each of these fields keeps one clicked view, so that unbind can remove its listener even for a
   * view the activity has no field for.
   */
  private View view7f090306;

  private View view7f09027d;

  private View view7f09027c;

  private View view7f09006e;

  private View view7f090725;

  private View view7f090727;

  private View view7f09027f;

  private View view7f0902a9;

  @UiThread
  public CharterSubmitOrderActivity_ViewBinding(CharterSubmitOrderActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharterSubmitOrderActivity_ViewBinding(final CharterSubmitOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws an IllegalStateException at bind time, and
    // the message names the field.
    target.mTbPickUpSubmitOrderTitle = Utils.findRequiredViewAsType(source, R.id.tb_pick_up_submit_order_title, "field 'mTbPickUpSubmitOrderTitle'", TitleBar.class);
    target.mIvSubmitOrderItinerary = Utils.findRequiredViewAsType(source, R.id.iv_submit_order_itinerary, "field 'mIvSubmitOrderItinerary'", FrescoImageView.class);
    target.mTvSubmitOrderName = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_name, "field 'mTvSubmitOrderName'", TextView.class);
    // A view that serves as both a field and a click source is first found as a plain View, then
    // cast for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.layout_pick_up_order_detail, "field 'mLayoutPickUpOrderDetail' and method 'onViewClicked'");
    target.mLayoutPickUpOrderDetail = Utils.castView(view, R.id.layout_pick_up_order_detail, "field 'mLayoutPickUpOrderDetail'", RelativeLayout.class);
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 so the activity can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvPiakUpCharterDate = Utils.findRequiredViewAsType(source, R.id.tv_piak_up_charter_date, "field 'mTvPiakUpCharterDate'", TextView.class);
    target.mTvPiakUpTravelNum = Utils.findRequiredViewAsType(source, R.id.tv_piak_up_travel_num, "field 'mTvPiakUpTravelNum'", TextView.class);
    target.mTvPiakUpBackRule = Utils.findRequiredViewAsType(source, R.id.tv_piak_up_back_rule, "field 'mTvPiakUpBackRule'", TextView.class);
    target.mLayoutPassengerPassportInfo = Utils.findRequiredViewAsType(source, R.id.layout_passenger_passport_info, "field 'mLayoutPassengerPassportInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_addTravellerInfo, "field 'mLayoutAddTravellerInfo' and method 'onViewClicked'");
    target.mLayoutAddTravellerInfo = Utils.castView(view, R.id.layout_addTravellerInfo, "field 'mLayoutAddTravellerInfo'", LinearLayout.class);
    view7f09027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_addTraveller, "field 'mLayoutAddTraveller' and method 'onViewClicked'");
    target.mLayoutAddTraveller = Utils.castView(view, R.id.layout_addTraveller, "field 'mLayoutAddTraveller'", LinearLayout.class);
    view7f09027c = view;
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
    // The time item is bound as a TextView and is also clickable.
    view = Utils.findRequiredView(source, R.id.barItem_pick_up_time, "field 'mBarItemPickUpTime' and method 'onViewClicked'");
    target.mBarItemPickUpTime = Utils.castView(view, R.id.barItem_pick_up_time, "field 'mBarItemPickUpTime'", TextView.class);
    view7f09006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPickUpRemark = Utils.findRequiredViewAsType(source, R.id.et_pick_up_remark, "field 'mEtPickUpRemark'", EditText.class);
    target.mTvPickUpPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_pay_total, "field 'mTvPickUpPayTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pick_up_pay_detail, "field 'mTvPickUpPayDetail' and method 'onViewClicked'");
    target.mTvPickUpPayDetail = Utils.castView(view, R.id.tv_pick_up_pay_detail, "field 'mTvPickUpPayDetail'", TextView.class);
    view7f090725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pick_up_submit_order, "field 'mTvPickUpSubmitOrder' and method 'onViewClicked'");
    target.mTvPickUpSubmitOrder = Utils.castView(view, R.id.tv_pick_up_submit_order, "field 'mTvPickUpSubmitOrder'", TextView.class);
    view7f090727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is bound as an EditText, so the type in the layout must match or binding throws.
    target.mTvCarPosition = Utils.findRequiredViewAsType(source, R.id.tv_carPosition, "field 'mTvCarPosition'", EditText.class);
    // The message lists the field and two methods, because both onViewClicked overloads are bound
    // to this one view.
    view = Utils.findRequiredView(source, R.id.layout_add_des, "field 'mLayoutAddDes', method 'onViewClicked', and method 'onViewClicked'");
    target.mLayoutAddDes = Utils.castView(view, R.id.layout_add_des, "field 'mLayoutAddDes'", LinearLayout.class);
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view-argument handler runs first, then the no-argument one, on the same click.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.mTvChooseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_choose_coupon, "field 'mTvChooseCoupon'", TextView.class);
    target.mTvComingSoonNumber = Utils.findRequiredViewAsType(source, R.id.tv_comingSoon_number, "field 'mTvComingSoonNumber'", TextView.class);
    // No field receives this view; view7f0902a9 is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.layout_coupon_child, "method 'onViewClicked'");
    view7f0902a9 = view;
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
    CharterSubmitOrderActivity target = this.target;
    // A second unbind throws instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled on the target held locally, because this.target was already cleared above.
    target.mTbPickUpSubmitOrderTitle = null;
    target.mIvSubmitOrderItinerary = null;
    target.mTvSubmitOrderName = null;
    target.mLayoutPickUpOrderDetail = null;
    target.mTvPiakUpCharterDate = null;
    target.mTvPiakUpTravelNum = null;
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
    target.mBarItemPickUpTime = null;
    target.mEtPickUpRemark = null;
    target.mTvPickUpPayTotal = null;
    target.mTvPickUpPayDetail = null;
    target.mTvPickUpSubmitOrder = null;
    target.mTvCarPosition = null;
    target.mLayoutAddDes = null;
    target.mTvChooseCoupon = null;
    target.mTvComingSoonNumber = null;

    // Each listener is detached so the views no longer refer to the activity, and each stored view
    // is dropped.
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f09027d.setOnClickListener(null);
    view7f09027d = null;
    view7f09027c.setOnClickListener(null);
    view7f09027c = null;
    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
    view7f090725.setOnClickListener(null);
    view7f090725 = null;
    view7f090727.setOnClickListener(null);
    view7f090727 = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
  }
}
