/*
 * Connects UploadGroupTripActivity to its layout. The constructor looks up each view the activity
 * uses by resource id and stores it in the activity's fields. It attaches click listeners to five
 * views, and all of them forward to the single onViewClicked(View) method. Those five views are
 * also kept in this object's own fields so that unbind can later detach their listeners. Binding
 * must happen after the activity's layout is in place, and unbind is meant to run once, because a
 * second call throws.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.hjq.bar.TitleBar;

public class UploadGroupTripActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private UploadGroupTripActivity target;

  /**
   * Each of these five fields holds one view that got a click listener. They exist so unbind can
   * still reach those views after the activity's own fields are nulled. The layout_coupon_child
   * view has no activity field at all.
   */
  private View view7f09040a;

  private View view7f090409;

  private View view7f0904f7;

  private View view7f090563;

  private View view7f0900e8;

  /**
   * Activity entry point: it searches the window's decor view, which holds the whole inflated
   * layout, so setContentView must already have run or the required lookups fail.
   */
  @UiThread
  public UploadGroupTripActivity_ViewBinding(UploadGroupTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. target is final because the anonymous click listeners
   * below capture it.
   */
  @UiThread
  public UploadGroupTripActivity_ViewBinding(final UploadGroupTripActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class, and the message includes the quoted field description. A layout change
    // that drops or retypes a view therefore fails here, at bind time, rather than later as a null
    // field.
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_book_ticket_title, "field 'mTbTitle'", TitleBar.class);
    target.mIvBookTicketItinerary = Utils.findRequiredViewAsType(source, R.id.iv_book_ticket_itinerary, "field 'mIvBookTicketItinerary'", FrescoImageView.class);
    target.mTvBookTicketItineraryName = Utils.findRequiredViewAsType(source, R.id.tv_book_ticket_itinerary_name, "field 'mTvBookTicketItineraryName'", TextView.class);
    target.mTravelTime2 = Utils.findRequiredViewAsType(source, R.id.travelTime2, "field 'mTravelTime2'", TextView.class);
    target.mLayoutTravelTime2 = Utils.findRequiredViewAsType(source, R.id.layout_travelTime2, "field 'mLayoutTravelTime2'", LinearLayout.class);
    target.mNumberOfPeopleTraveling = Utils.findRequiredViewAsType(source, R.id.numberOfPeopleTraveling, "field 'mNumberOfPeopleTraveling'", TextView.class);
    target.mLayoutNumberOfPeopleTraveling = Utils.findRequiredViewAsType(source, R.id.layout_numberOfPeopleTraveling, "field 'mLayoutNumberOfPeopleTraveling'", LinearLayout.class);
    target.mCollectionTime = Utils.findRequiredViewAsType(source, R.id.collectionTime, "field 'mCollectionTime'", TextView.class);
    target.mLayoutCollectionTime = Utils.findRequiredViewAsType(source, R.id.layout_collectionTime, "field 'mLayoutCollectionTime'", LinearLayout.class);
    target.mCollectionDes = Utils.findRequiredViewAsType(source, R.id.collectionDes, "field 'mCollectionDes'", TextView.class);
    target.mLayoutCollectionDes = Utils.findRequiredViewAsType(source, R.id.layout_collectionDes, "field 'mLayoutCollectionDes'", LinearLayout.class);
    target.mBackRule = Utils.findRequiredViewAsType(source, R.id.back_rule, "field 'mBackRule'", TextView.class);
    target.mLayoutBackRule = Utils.findRequiredViewAsType(source, R.id.layout_back_rule, "field 'mLayoutBackRule'", LinearLayout.class);
    // A view that also needs a click handler is fetched once untyped and then cast into the field.
    // The same reference is kept in a binding field for unbind.
    view = Utils.findRequiredView(source, R.id.layout_addTravellerInfo, "field 'mLayoutAddTravellerInfo' and method 'onViewClicked'");
    target.mLayoutAddTravellerInfo = Utils.castView(view, R.id.layout_addTravellerInfo, "field 'mLayoutAddTravellerInfo'", LinearLayout.class);
    view7f0900e8 = view;
    // ButterKnife's debouncing listener suppresses a rapid repeat click before it calls doClick.
    // Every clickable view here calls the same onViewClicked, which gets the clicked view and must
    // tell the five apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_addTraveller, "field 'mLayoutAddTraveller' and method 'onViewClicked'");
    target.mLayoutAddTraveller = Utils.castView(view, R.id.layout_addTraveller, "field 'mLayoutAddTraveller'", LinearLayout.class);
    view7f090409 = view;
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
    target.mLayoutCustomizeItinerary = Utils.findRequiredViewAsType(source, R.id.layout_customize_itinerary, "field 'mLayoutCustomizeItinerary'", LinearLayout.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'mTvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fee_detail, "field 'mTvFeeDetail' and method 'onViewClicked'");
    target.mTvFeeDetail = Utils.castView(view, R.id.tv_fee_detail, "field 'mTvFeeDetail'", TextView.class);
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'mTvSubmitOrder' and method 'onViewClicked'");
    target.mTvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'mTvSubmitOrder'", TextView.class);
    view7f090563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChooseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_choose_coupon, "field 'mTvChooseCoupon'", TextView.class);
    target.mTvComingSoonNumber = Utils.findRequiredViewAsType(source, R.id.tv_comingSoon_number, "field 'mTvComingSoonNumber'", TextView.class);
    // Bound for its click only: the activity gets no field for this view, so view7f09040a is the
    // only reference unbind can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.layout_coupon_child, "method 'onViewClicked'");
    view7f09040a = view;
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
    // Reading and clearing target before anything else makes a second call throw
    // IllegalStateException instead of running the clearing twice.
    UploadGroupTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the layout. Activity code that runs after unbind will
    // find null in each of these fields.
    target.mTbTitle = null;
    target.mIvBookTicketItinerary = null;
    target.mTvBookTicketItineraryName = null;
    target.mTravelTime2 = null;
    target.mLayoutTravelTime2 = null;
    target.mNumberOfPeopleTraveling = null;
    target.mLayoutNumberOfPeopleTraveling = null;
    target.mCollectionTime = null;
    target.mLayoutCollectionTime = null;
    target.mCollectionDes = null;
    target.mLayoutCollectionDes = null;
    target.mBackRule = null;
    target.mLayoutBackRule = null;
    target.mLayoutAddTravellerInfo = null;
    target.mRecyclerView = null;
    target.mLayoutAddTraveller = null;
    target.mTvFirstName = null;
    target.mTvLastName = null;
    target.mTvPassportNumber = null;
    target.mTvPhoto = null;
    target.mTvMail = null;
    target.mLayoutTraveler = null;
    target.mLayoutCustomizeItinerary = null;
    target.mTvAllMoney = null;
    target.mTvFeeDetail = null;
    target.mTvSubmitOrder = null;
    target.mTvChooseCoupon = null;
    target.mTvComingSoonNumber = null;

    // Each listener captures the activity through target, so removing the listeners stops the
    // views from keeping the activity reachable. The stored views are then nulled. These fields
    // are set by the constructor, so no null checks are needed before a first unbind.
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f090409.setOnClickListener(null);
    view7f090409 = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
    view7f090563.setOnClickListener(null);
    view7f090563 = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
  }
}
