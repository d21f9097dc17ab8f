/*
 * Connects the views of an inflated layout to the fields of a MyFragmentV2 and routes their clicks
 * to its single onViewClicked handler. The constructor looks up each view by resource ID under the
 * given root and checks its type. It stores the view in the matching fragment field, and for
 * clickable views it also keeps the raw View here and attaches a debouncing listener. unbind later
 * reverses this: it clears the fragment's fields, detaches every listener through the kept View
 * references and can succeed only once. The constructor must run on the UI thread before the
 * fragment reads any of these fields, and unbind should follow before the views are discarded.
 */
package com.galrovo.koreantourism.ui.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.MyModeBarItem;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;

/**
 * Implements ButterKnife's Unbinder so the fragment can hold the returned object and release all
 * of its bindings with one call.
 */
public class MyFragmentV2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written; it is non-null from construction until unbind, which
   * sets it to null so a second unbind can be detected.
   */
  private MyFragmentV2 target;

  /**
   * Each ...View field keeps the same view that was cast into a fragment field, so unbind can
   * remove its click listener after the fragment's own field has already been cleared. These
   * references exist only for views that got a listener; views bound with findRequiredViewAsType
   * have none here.
   */
  private View mIvMySettingView;

  private View mIvMyNotificationsView;

  private View mIvMyScanView;

  private View mIvMyHeadView;

  private View mLayoutMyNologinView;

  private View mTvMyInfoView;

  private View mLayoutMyLoginView;

  private View mBarItemMyCollectionView;

  private View mBarItemMyTripView;

  private View mBarItemMyCouponView;

  private View mBarItemMyTravellerView;

  private View mBarItemToBePaidView;

  private View mBarItemToBeUsedView;

  private View mBarItemToBeRefundView;

  private View mBarItemToBeCompletedView;

  private View mBarItemMyLanguageView;

  private View mBarItemMyCurrencyView;

  private View mBarItemRateCounterView;

  private View mBarItemMyInviteView;

  private View mBarItemMyAboutusView;

  private View mBarItemMyDiscussView;

  private View mLayoutMyOrderView;

  /**
   * Binds all views eagerly. If any ID is absent from the source hierarchy, or a found view is not
   * of the expected class, ButterKnife's Utils throws and the constructor stops partway, with the
   * fragment fields assigned before that point already set.
   */
  @UiThread
  public MyFragmentV2_ViewBinding(final MyFragmentV2 target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found once as a plain View,
    // then cast for the fragment field and reused for the listener, so one lookup serves both
    // purposes.
    View view;
    // The description string only feeds the exception message thrown when the ID is not found,
    // naming the field and method that needed this view.
    view = Utils.findRequiredView(source, R.id.iv_my_setting, "field 'mIvMySetting' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the given description if
    // the layout supplies a different type for this ID.
    target.mIvMySetting = Utils.castView(view, R.id.iv_my_setting, "field 'mIvMySetting'", ImageView.class);
    // Kept only for unbind; the fragment may reassign its own field, but this reference still
    // points at the exact view that carries the listener.
    mIvMySettingView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click it ignores further clicks on any bound view until a runnable posted on that
    // click runs on the main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to this same handler, so onViewClicked must tell the
        // sources apart from the clickedView argument. That argument is the view actually tapped,
        // not one of the stored fields.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_notifications, "field 'mIvMyNotifications' and method 'onViewClicked'");
    target.mIvMyNotifications = Utils.castView(view, R.id.iv_my_notifications, "field 'mIvMyNotifications'", ImageView.class);
    mIvMyNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views use findRequiredViewAsType, which combines the lookup and the type check
    // and attaches no listener. For these, unbind only has to null the fragment field.
    target.mTvMyNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_my_noticeNum, "field 'mTvMyNoticeNum'", TextView.class);
    target.mNoticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'mNoticeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_my_scan, "field 'mIvMyScan' and method 'onViewClicked'");
    target.mIvMyScan = Utils.castView(view, R.id.iv_my_scan, "field 'mIvMyScan'", ImageView.class);
    mIvMyScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLayoutMyTopmenu = Utils.findRequiredViewAsType(source, R.id.layout_my_topmenu, "field 'mLayoutMyTopmenu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_my_head, "field 'mIvMyHead' and method 'onViewClicked'");
    target.mIvMyHead = Utils.castView(view, R.id.iv_my_head, "field 'mIvMyHead'", ImageView.class);
    mIvMyHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.myToLogin = Utils.findRequiredViewAsType(source, R.id.tv_my_tologin, "field 'mTvMyTologin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_nologin, "field 'mLayoutMyNologin' and method 'onViewClicked'");
    target.mLayoutMyNologin = Utils.castView(view, R.id.layout_my_nologin, "field 'mLayoutMyNologin'", LinearLayout.class);
    mLayoutMyNologinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvMyUserName = Utils.findRequiredViewAsType(source, R.id.tv_my_userName, "field 'mTvMyUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_info, "field 'mTvMyInfo' and method 'onViewClicked'");
    target.mTvMyInfo = Utils.castView(view, R.id.tv_my_info, "field 'mTvMyInfo'", TextView.class);
    mTvMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_login, "field 'mLayoutMyLogin' and method 'onViewClicked'");
    target.mLayoutMyLogin = Utils.castView(view, R.id.layout_my_login, "field 'mLayoutMyLogin'", LinearLayout.class);
    mLayoutMyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLayoutMyTopperson = Utils.findRequiredViewAsType(source, R.id.layout_my_topperson, "field 'mLayoutMyTopperson'", LinearLayout.class);
    // The bar items in this group are cast to the custom MyModeBarItem widget. The layout must
    // declare that class for these IDs, or the cast check throws while binding.
    view = Utils.findRequiredView(source, R.id.barItem_my_collection, "field 'mBarItemMyCollection' and method 'onViewClicked'");
    target.mBarItemMyCollection = Utils.castView(view, R.id.barItem_my_collection, "field 'mBarItemMyCollection'", MyModeBarItem.class);
    mBarItemMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_my_trip, "field 'mBarItemMyTrip' and method 'onViewClicked'");
    target.mBarItemMyTrip = Utils.castView(view, R.id.barItem_my_trip, "field 'mBarItemMyTrip'", MyModeBarItem.class);
    mBarItemMyTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_my_coupon, "field 'mBarItemMyCoupon' and method 'onViewClicked'");
    target.mBarItemMyCoupon = Utils.castView(view, R.id.barItem_my_coupon, "field 'mBarItemMyCoupon'", MyModeBarItem.class);
    mBarItemMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_my_traveller, "field 'mBarItemMyTraveller' and method 'onViewClicked'");
    target.mBarItemMyTraveller = Utils.castView(view, R.id.barItem_my_traveller, "field 'mBarItemMyTraveller'", MyModeBarItem.class);
    mBarItemMyTravellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three views are bound for reading or display only and get no click handling. They sit
    // between the clickable bar items without affecting them.
    target.mLayoutCollection = Utils.findRequiredViewAsType(source, R.id.layout_collection, "field 'mLayoutCollection'", LinearLayout.class);
    target.mLayoutMyHeader = Utils.findRequiredViewAsType(source, R.id.layout_my_header, "field 'mLayoutMyHeader'", LinearLayout.class);
    target.mTvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'mTvMyOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.barItem_to_be_paid, "field 'mBarItemToBePaid' and method 'onViewClicked'");
    target.mBarItemToBePaid = Utils.castView(view, R.id.barItem_to_be_paid, "field 'mBarItemToBePaid'", MyModeBarItem.class);
    mBarItemToBePaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_to_be_used, "field 'mBarItemToBeUsed' and method 'onViewClicked'");
    target.mBarItemToBeUsed = Utils.castView(view, R.id.barItem_to_be_used, "field 'mBarItemToBeUsed'", MyModeBarItem.class);
    mBarItemToBeUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_to_be_refund, "field 'mBarItemToBeRefund' and method 'onViewClicked'");
    target.mBarItemToBeRefund = Utils.castView(view, R.id.barItem_to_be_refund, "field 'mBarItemToBeRefund'", MyModeBarItem.class);
    mBarItemToBeRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_to_be_completed, "field 'mBarItemToBeCompleted' and method 'onViewClicked'");
    target.mBarItemToBeCompleted = Utils.castView(view, R.id.barItem_to_be_completed, "field 'mBarItemToBeCompleted'", MyModeBarItem.class);
    mBarItemToBeCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here the bar items are SettingMiddleBarItem. Changing a widget class in the layout
    // requires changing the class argument here and the fragment field's type together.
    view = Utils.findRequiredView(source, R.id.barItem_my_language, "field 'mBarItemMyLanguage' and method 'onViewClicked'");
    target.mBarItemMyLanguage = Utils.castView(view, R.id.barItem_my_language, "field 'mBarItemMyLanguage'", SettingMiddleBarItem.class);
    mBarItemMyLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_my_currency, "field 'mBarItemMyCurrency' and method 'onViewClicked'");
    target.mBarItemMyCurrency = Utils.castView(view, R.id.barItem_my_currency, "field 'mBarItemMyCurrency'", SettingMiddleBarItem.class);
    mBarItemMyCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_rate_counter, "field 'mBarItemRateCounter' and method 'onViewClicked'");
    target.mBarItemRateCounter = Utils.castView(view, R.id.barItem_rate_counter, "field 'mBarItemRateCounter'", SettingMiddleBarItem.class);
    mBarItemRateCounterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_my_invite, "field 'mBarItemMyInvite' and method 'onViewClicked'");
    target.barItemInvite = Utils.castView(view, R.id.barItem_my_invite, "field 'mBarItemMyInvite'", SettingMiddleBarItem.class);
    mBarItemMyInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_my_aboutus, "field 'mBarItemMyAboutus' and method 'onViewClicked'");
    target.mBarItemMyAboutus = Utils.castView(view, R.id.barItem_my_aboutus, "field 'mBarItemMyAboutus'", SettingMiddleBarItem.class);
    mBarItemMyAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_my_discuss, "field 'mBarItemMyDiscuss' and method 'onViewClicked'");
    target.mBarItemMyDiscuss = Utils.castView(view, R.id.barItem_my_discuss, "field 'mBarItemMyDiscuss'", SettingMiddleBarItem.class);
    mBarItemMyDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout_my_order container gets its own listener in addition to the bar items bound
    // above. Which listener a tap reaches depends on how the layout nests these views.
    view = Utils.findRequiredView(source, R.id.layout_my_order, "field 'mLayoutMyOrder' and method 'onViewClicked'");
    target.mLayoutMyOrder = Utils.castView(view, R.id.layout_my_order, "field 'mLayoutMyOrder'", LinearLayout.class);
    mLayoutMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be nulled straight away while the rest of the method keeps
    // writing through the local.
    MyFragmentV2 target = this.target;
    // A second call finds target null and throws rather than silently doing nothing, so callers
    // must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be collected while the fragment object
    // itself lives on, as it can after its view is destroyed. Fragment code reading these fields
    // afterwards sees null.
    target.mIvMySetting = null;
    target.mIvMyNotifications = null;
    target.mTvMyNoticeNum = null;
    target.mNoticeLayout = null;
    target.mIvMyScan = null;
    target.mLayoutMyTopmenu = null;
    target.mIvMyHead = null;
    target.myToLogin = null;
    target.mLayoutMyNologin = null;
    target.mTvMyUserName = null;
    target.mTvMyInfo = null;
    target.mLayoutMyLogin = null;
    target.mLayoutMyTopperson = null;
    target.mBarItemMyCollection = null;
    target.mBarItemMyTrip = null;
    target.mBarItemMyCoupon = null;
    target.mBarItemMyTraveller = null;
    target.mLayoutCollection = null;
    target.mLayoutMyHeader = null;
    target.mTvMyOrder = null;
    target.mBarItemToBePaid = null;
    target.mBarItemToBeUsed = null;
    target.mBarItemToBeRefund = null;
    target.mBarItemToBeCompleted = null;
    target.mBarItemMyLanguage = null;
    target.mBarItemMyCurrency = null;
    target.mBarItemRateCounter = null;
    target.barItemInvite = null;
    target.mBarItemMyAboutus = null;
    target.mBarItemMyDiscuss = null;
    target.mLayoutMyOrder = null;

    // Listeners are cleared through the kept View references because each anonymous listener
    // captures the fragment as target, and removing it breaks that view-to-fragment link. These
    // fields cannot be null here, since an instance exists only if the constructor assigned every
    // one of them without throwing.
    mIvMySettingView.setOnClickListener(null);
    mIvMySettingView = null;
    mIvMyNotificationsView.setOnClickListener(null);
    mIvMyNotificationsView = null;
    mIvMyScanView.setOnClickListener(null);
    mIvMyScanView = null;
    mIvMyHeadView.setOnClickListener(null);
    mIvMyHeadView = null;
    mLayoutMyNologinView.setOnClickListener(null);
    mLayoutMyNologinView = null;
    mTvMyInfoView.setOnClickListener(null);
    mTvMyInfoView = null;
    mLayoutMyLoginView.setOnClickListener(null);
    mLayoutMyLoginView = null;
    mBarItemMyCollectionView.setOnClickListener(null);
    mBarItemMyCollectionView = null;
    mBarItemMyTripView.setOnClickListener(null);
    mBarItemMyTripView = null;
    mBarItemMyCouponView.setOnClickListener(null);
    mBarItemMyCouponView = null;
    mBarItemMyTravellerView.setOnClickListener(null);
    mBarItemMyTravellerView = null;
    mBarItemToBePaidView.setOnClickListener(null);
    mBarItemToBePaidView = null;
    mBarItemToBeUsedView.setOnClickListener(null);
    mBarItemToBeUsedView = null;
    mBarItemToBeRefundView.setOnClickListener(null);
    mBarItemToBeRefundView = null;
    mBarItemToBeCompletedView.setOnClickListener(null);
    mBarItemToBeCompletedView = null;
    mBarItemMyLanguageView.setOnClickListener(null);
    mBarItemMyLanguageView = null;
    mBarItemMyCurrencyView.setOnClickListener(null);
    mBarItemMyCurrencyView = null;
    mBarItemRateCounterView.setOnClickListener(null);
    mBarItemRateCounterView = null;
    mBarItemMyInviteView.setOnClickListener(null);
    mBarItemMyInviteView = null;
    mBarItemMyAboutusView.setOnClickListener(null);
    mBarItemMyAboutusView = null;
    mBarItemMyDiscussView.setOnClickListener(null);
    mBarItemMyDiscussView = null;
    // This is the last of the 22 listener removals, one for each kept View field. A new clickable
    // binding needs a matching field, a setOnClickListener call in the constructor and a pair of
    // lines here. Without these, its listener keeps referencing the fragment after unbind.
    mLayoutMyOrderView.setOnClickListener(null);
    mLayoutMyOrderView = null;
  }
}
