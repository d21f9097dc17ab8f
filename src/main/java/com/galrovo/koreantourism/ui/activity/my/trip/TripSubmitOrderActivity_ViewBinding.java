/*
 * Connects TripSubmitOrderActivity's view fields to the views in its layout and sends clicks on
 * five views to the activity's one onViewClicked handler. The constructor looks up each view under
 * a source view and assigns it to the activity field. For each clickable view it also keeps the
 * view in this object, so unbind can later remove the listener. unbind may run only once after
 * construction; it clears every assigned field and listener and drops the activity reference.
 */
package com.galrovo.koreantourism.ui.activity.my.trip;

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

/**
 * Binds views by id. The findRequired calls throw when a view is missing from the layout.
 */
public class TripSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private TripSubmitOrderActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners; the coupon row and
   * the submit button have no activity field, so this is their only handle.
   */
  private View mLayoutAddTravellerView;
  private View mLayoutAddTravellerInfoView;
  private View mLayoutCouponChildView;
  private View mTvFeeDetailView;
  private View mTvSubmitOrderView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups fail.
   */
  @UiThread
  public TripSubmitOrderActivity_ViewBinding(TripSubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this order and stop at the first missing or mistyped view, leaving the earlier
   * fields assigned and the rest unset.
   */
  @UiThread
  public TripSubmitOrderActivity_ViewBinding(final TripSubmitOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup serves both the field assignment and the
    // listener.
    View view;
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBar.class);
    target.mTvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_firstName, "field 'mTvFirstName'", TextView.class);
    target.mTvLastName = Utils.findRequiredViewAsType(source, R.id.tv_lastName, "field 'mTvLastName'", TextView.class);
    target.mTvPassportNumber = Utils.findRequiredViewAsType(source, R.id.tv_passportNumber, "field 'mTvPassportNumber'", TextView.class);
    target.mTvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'mTvPhoto'", TextView.class);
    target.mTvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'mTvMail'", TextView.class);
    target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_commodity_img, "field 'mIvGoodsImg'", FrescoImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTravelTime2 = Utils.findRequiredViewAsType(source, R.id.travelTime2, "field 'mTravelTime2'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The description names both the field and the handler, so a lookup failure here identifies
    // both.
    view = Utils.findRequiredView(source, R.id.layout_addTraveller, "field 'mLayoutAddTraveller' and method 'onViewClicked'");
    // castView reports a view that is not a LinearLayout with an error naming the field and id.
    target.mLayoutAddTraveller = Utils.castView(view, R.id.layout_addTraveller, "field 'mLayoutAddTraveller'", LinearLayout.class);
    mLayoutAddTravellerView = view;
    // The debouncing listener ignores a click that comes before the previous debounced click has
    // been re-enabled on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the one handler can tell the five sources apart.
        target.onViewClicked(p0);
      }
    });
    target.mLayoutCollectionTime = Utils.findRequiredViewAsType(source, R.id.layout_collectionTime, "field 'mLayoutCollectionTime'", LinearLayout.class);
    target.mCollectionTime = Utils.findRequiredViewAsType(source, R.id.collectionTime, "field 'mCollectionTime'", TextView.class);
    target.mLayoutTravelTime2 = Utils.findRequiredViewAsType(source, R.id.layout_travelTime2, "field 'mLayoutTravelTime2'", LinearLayout.class);
    target.mTvChooseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_choose_coupon, "field 'mTvChooseCoupon'", TextView.class);
    target.mTvComingSoonNumber = Utils.findRequiredViewAsType(source, R.id.tv_comingSoon_number, "field 'mTvComingSoonNumber'", TextView.class);
    target.mLayoutCustomizeItinerary = Utils.findRequiredViewAsType(source, R.id.layout_customize_itinerary, "field 'mLayoutCustomizeItinerary'", LinearLayout.class);
    // Same steps as the add-traveller row: look up, cast, store, attach.
    view = Utils.findRequiredView(source, R.id.layout_addTravellerInfo, "field 'mLayoutAddTravellerInfo' and method 'onViewClicked'");
    target.mLayoutAddTravellerInfo = Utils.castView(view, R.id.layout_addTravellerInfo, "field 'mLayoutAddTravellerInfo'", LinearLayout.class);
    mLayoutAddTravellerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutTraveler = Utils.findRequiredViewAsType(source, R.id.layout_Traveler, "field 'mLayoutTraveler'", LinearLayout.class);
    target.mLayoutNumberOfPeopleTraveling = Utils.findRequiredViewAsType(source, R.id.layout_numberOfPeopleTraveling, "field 'mLayoutNumberOfPeopleTraveling'", LinearLayout.class);
    target.mNumberOfPeopleTraveling = Utils.findRequiredViewAsType(source, R.id.numberOfPeopleTraveling, "field 'mNumberOfPeopleTraveling'", TextView.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'mTvAllMoney'", TextView.class);
    target.mLayoutCollectionDes = Utils.findRequiredViewAsType(source, R.id.layout_collectionDes, "field 'mLayoutCollectionDes'", LinearLayout.class);
    target.mCollectionDes = Utils.findRequiredViewAsType(source, R.id.collectionDes, "field 'mCollectionDes'", TextView.class);
    target.mLayoutBackRule = Utils.findRequiredViewAsType(source, R.id.layout_back_rule, "field 'mLayoutBackRule'", LinearLayout.class);
    target.mBackRule = Utils.findRequiredViewAsType(source, R.id.back_rule, "field 'mBackRule'", TextView.class);
    // The fee-detail text is the only bound TextView that is also clickable.
    view = Utils.findRequiredView(source, R.id.tv_fee_detail, "field 'mTvFeeDetail' and method 'onViewClicked'");
    target.mTvFeeDetail = Utils.castView(view, R.id.tv_fee_detail, "field 'mTvFeeDetail'", TextView.class);
    mTvFeeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because nothing is assigned to the activity here.
    view = Utils.findRequiredView(source, R.id.layout_coupon_child, "method 'onViewClicked'");
    mLayoutCouponChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup, so it is reached only when every earlier view was found.
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "method 'onViewClicked'");
    mTvSubmitOrderView = view;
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
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity.
    TripSubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the check above.
    this.target = null;

    // Only fields assigned in the constructor are cleared; the listener-only views are handled
    // below.
    target.mTbTitle = null;
    target.mTvFirstName = null;
    target.mTvLastName = null;
    target.mTvPassportNumber = null;
    target.mTvPhoto = null;
    target.mTvMail = null;
    target.mIvGoodsImg = null;
    target.mTvGoodsName = null;
    target.mTravelTime2 = null;
    target.mRecyclerView = null;
    target.mLayoutAddTraveller = null;
    target.mLayoutCollectionTime = null;
    target.mCollectionTime = null;
    target.mLayoutTravelTime2 = null;
    target.mTvChooseCoupon = null;
    target.mTvComingSoonNumber = null;
    target.mLayoutCustomizeItinerary = null;
    target.mLayoutAddTravellerInfo = null;
    target.mLayoutTraveler = null;
    target.mLayoutNumberOfPeopleTraveling = null;
    target.mNumberOfPeopleTraveling = null;
    target.mTvAllMoney = null;
    target.mLayoutCollectionDes = null;
    target.mCollectionDes = null;
    target.mLayoutBackRule = null;
    target.mBackRule = null;
    target.mTvFeeDetail = null;

    // Removing each listener drops the anonymous listener, which captures the activity, from the
    // view.
    mLayoutAddTravellerView.setOnClickListener(null);
    mLayoutAddTravellerView = null;

    mLayoutAddTravellerInfoView.setOnClickListener(null);
    mLayoutAddTravellerInfoView = null;

    mLayoutCouponChildView.setOnClickListener(null);
    mLayoutCouponChildView = null;

    mTvFeeDetailView.setOnClickListener(null);
    mTvFeeDetailView = null;

    mTvSubmitOrderView.setOnClickListener(null);
    mTvSubmitOrderView = null;
  }
}
