/*
 * Ties UploadOneDayTripActivity to its inflated views. The constructor resolves each required view
 * by id into the activity's fields and wires five of them to the activity's one
 * onViewClicked(View) handler. It also keeps those five views in private fields here. unbind later
 * clears both the activity's fields and these listeners. Bind after the content view is set, and
 * unbind only once: a second call throws.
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

public class UploadOneDayTripActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. The null check in unbind relies on
   * this.
   */
  private UploadOneDayTripActivity target;

  /**
   * These fields hold the five clickable views only so unbind can detach their listeners. For
   * layout_coupon_child, this is the sole reference, since the activity has no field for it.
   */
  private View view7f0900e8;

  private View view7f090409;

  private View view7f0904f7;

  private View view7f090563;

  private View view7f09040a;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  @UiThread
  public UploadOneDayTripActivity_ViewBinding(UploadOneDayTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final so the click listeners created below
   * can capture it.
   */
  @UiThread
  public UploadOneDayTripActivity_ViewBinding(final UploadOneDayTripActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched class throws here, with the quoted field name in the message.
    // Fields are assigned in order, so a failure leaves the ones before it set and the rest unset.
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
    // Clickable views are found untyped, then cast into the activity's field. The raw view is kept
    // in a binding field for later listener removal.
    view = Utils.findRequiredView(source, R.id.layout_addTravellerInfo, "field 'mLayoutAddTravellerInfo' and method 'onViewClicked'");
    target.mLayoutAddTravellerInfo = Utils.castView(view, R.id.layout_addTravellerInfo, "field 'mLayoutAddTravellerInfo'", LinearLayout.class);
    view7f0900e8 = view;
    // The debouncing listener ignores a click that follows too quickly on the previous one.
    // onViewClicked is shared by all five views, so it receives the clicked view to decide what to
    // do.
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
    target.mTvChooseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_choose_coupon, "field 'mTvChooseCoupon'", TextView.class);
    target.mTvComingSoonNumber = Utils.findRequiredViewAsType(source, R.id.tv_comingSoon_number, "field 'mTvComingSoonNumber'", TextView.class);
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
    // Only a click handler is bound here, with no field on the activity. view7f09040a keeps the
    // reference that unbind needs.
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
    // Clearing target right away makes a repeated unbind throw IllegalStateException before any
    // field is touched again.
    UploadOneDayTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that still uses a view field will hit null.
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
    target.mTvChooseCoupon = null;
    target.mTvComingSoonNumber = null;
    target.mTvFeeDetail = null;
    target.mTvSubmitOrder = null;

    // The listeners hold target, so they are cleared to keep the views from referencing the
    // activity. The constructor sets each of these fields, so they are non-null on the first
    // unbind.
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
