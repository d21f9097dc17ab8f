/*
 * Connects MyFragment's 26 view fields to the views under its root and routes clicks on 18 of
 * them, from the header icons to the SettingMiddleBarItem rows, into the fragment's one
 * onViewClicked method. Each clickable view is also kept in a field of this object, because unbind
 * still needs it to remove the listener after the fragment's own field is cleared. The logged-in
 * and logged-out header layouts are both required, so the layout must contain both. unbind may run
 * only once; it clears all 26 fields, then removes the 18 listeners.
 */
package com.galrovo.koreantourism.ui.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds views by id. The findRequired calls throw when a view is missing from the layout.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which lets unbind reject a
   * second call.
   */
  private MyFragment target;

  /**
   * One stored view per click binding, 18 in all. They are declared in a different order from the
   * lookups, and unbind detaches them in declaration order.
   */
  private View mIvMyNotificationsView;
  private View mLayoutMyNologinView;
  private View mIvMySettingView;
  private View mLayoutMyLoginView;
  private View mTvMyInfoView;
  private View mBarItemMyTravelView;
  private View mBarItemMyCollectView;
  private View mIvMyHeadView;
  private View mBarItemMyTravellerView;
  private View mBarItemMyLanguageView;
  private View mBarItemMyCurrencyView;
  private View mBarItemMyInviteView;
  private View mBarItemMyOnlineServiceView;
  private View mIvMyScanView;
  private View mBarItemMyImgGuideView;
  private View mBarItemMyQuestionView;
  private View mBarItemMyAboutusView;
  private View mBarItemRateCounterView;

  /**
   * source is the root the fragment passes in, and only it and its descendants are searched. The
   * first missing or mistyped view stops binding, leaving the remaining fields unset.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Shared by all 18 click bindings, so each found view is assigned, stored and given a listener
    // from one lookup.
    View view;
    // The description names both the field and the handler, so a failure message shows which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.iv_my_scan, "field 'mIvMyScan' and method 'onViewClicked'");
    // castView reports an error naming mIvMyScan and the id if the found view is not an ImageView.
    target.mIvMyScan = Utils.castView(view, R.id.iv_my_scan, "field 'mIvMyScan'", ImageView.class);
    mIvMyScanView = view;
    // The debouncing listener ignores a tap that comes before the previous debounced click has
    // been re-enabled on the main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is forwarded, which is how the shared handler can tell the 18
        // sources apart.
        target.onViewClicked(p0);
      }
    });
    // The settings and notification icons repeat the scan icon's four steps: look up, cast, store,
    // attach.
    view = Utils.findRequiredView(source, R.id.iv_my_setting, "field 'mIvMySetting' and method 'onViewClicked'");
    target.mIvMySetting = Utils.castView(view, R.id.iv_my_setting, "field 'mIvMySetting'", ImageView.class);
    mIvMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_notifications, "field 'mIvMyNotifications' and method 'onViewClicked'");
    target.mIvMyNotifications = Utils.castView(view, R.id.iv_my_notifications, "field 'mIvMyNotifications'", ImageView.class);
    mIvMyNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field only: this text gets no listener here.
    target.mTvMyTologin = Utils.findRequiredViewAsType(source, R.id.tv_my_tologin, "field 'mTvMyTologin'", TextView.class);
    // The no-login and login layouts are both required and both clickable, so both must exist in
    // the layout whatever the login state.
    view = Utils.findRequiredView(source, R.id.layout_my_nologin, "field 'mLayoutMyNologin' and method 'onViewClicked'");
    target.mLayoutMyNologin = Utils.castView(view, R.id.layout_my_nologin, "field 'mLayoutMyNologin'", LinearLayout.class);
    mLayoutMyNologinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_login, "field 'mLayoutMyLogin' and method 'onViewClicked'");
    target.mLayoutMyLogin = Utils.castView(view, R.id.layout_my_login, "field 'mLayoutMyLogin'", LinearLayout.class);
    mLayoutMyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The notice count and its RelativeLayout container are bound as fields only.
    target.mTvMyNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_my_noticeNum, "field 'mTvMyNoticeNum'", TextView.class);
    target.mNoticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'mNoticeLayout'", RelativeLayout.class);
    // The avatar image is clickable, while the user-name text below it is bound as a field only.
    view = Utils.findRequiredView(source, R.id.iv_my_head, "field 'mIvMyHead' and method 'onViewClicked'");
    target.mIvMyHead = Utils.castView(view, R.id.iv_my_head, "field 'mIvMyHead'", ImageView.class);
    mIvMyHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMyUserName = Utils.findRequiredViewAsType(source, R.id.tv_my_userName, "field 'mTvMyUserName'", TextView.class);
    // The info text is the only TextView among the clickable views.
    view = Utils.findRequiredView(source, R.id.tv_my_info, "field 'mTvMyInfo' and method 'onViewClicked'");
    target.mTvMyInfo = Utils.castView(view, R.id.tv_my_info, "field 'mTvMyInfo'", TextView.class);
    mTvMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top menu, the top person block and the horizontal RecyclerView are bound as fields only.
    target.mLayoutMyTopmenu = Utils.findRequiredViewAsType(source, R.id.layout_my_topmenu, "field 'mLayoutMyTopmenu'", RelativeLayout.class);
    target.mLayoutMyTopperson = Utils.findRequiredViewAsType(source, R.id.layout_my_topperson, "field 'mLayoutMyTopperson'", LinearLayout.class);
    target.mRvMyHorizontal = Utils.findRequiredViewAsType(source, R.id.rv_my_horizontal, "field 'mRvMyHorizontal'", RecyclerView.class);
    // The SettingMiddleBarItem rows start here. Each must be that widget type, or castView reports
    // an error naming the field.
    view = Utils.findRequiredView(source, R.id.barItem_my_travel, "field 'mBarItemMyTravel' and method 'onViewClicked'");
    target.mBarItemMyTravel = Utils.castView(view, R.id.barItem_my_travel, "field 'mBarItemMyTravel'", SettingMiddleBarItem.class);
    mBarItemMyTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_my_collect, "field 'mBarItemMyCollect' and method 'onViewClicked'");
    target.mBarItemMyCollect = Utils.castView(view, R.id.barItem_my_collect, "field 'mBarItemMyCollect'", SettingMiddleBarItem.class);
    mBarItemMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The traveller, language, currency and invite rows repeat the same click binding; only the
    // id, field and stored view differ.
    view = Utils.findRequiredView(source, R.id.barItem_my_traveller, "field 'mBarItemMyTraveller' and method 'onViewClicked'");
    target.mBarItemMyTraveller = Utils.castView(view, R.id.barItem_my_traveller, "field 'mBarItemMyTraveller'", SettingMiddleBarItem.class);
    mBarItemMyTravellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_my_language, "field 'mBarItemMyLanguage' and method 'onViewClicked'");
    target.mBarItemMyLanguage = Utils.castView(view, R.id.barItem_my_language, "field 'mBarItemMyLanguage'", SettingMiddleBarItem.class);
    mBarItemMyLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_my_currency, "field 'mBarItemMyCurrency' and method 'onViewClicked'");
    target.mBarItemMyCurrency = Utils.castView(view, R.id.barItem_my_currency, "field 'mBarItemMyCurrency'", SettingMiddleBarItem.class);
    mBarItemMyCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_my_invite, "field 'mBarItemMyInvite' and method 'onViewClicked'");
    target.mBarItemMyInvite = Utils.castView(view, R.id.barItem_my_invite, "field 'mBarItemMyInvite'", SettingMiddleBarItem.class);
    mBarItemMyInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The online-service, image-guide, question and about-us rows follow the same pattern.
    view = Utils.findRequiredView(source, R.id.barItem_my_online_service, "field 'mBarItemMyOnlineService' and method 'onViewClicked'");
    target.mBarItemMyOnlineService = Utils.castView(view, R.id.barItem_my_online_service, "field 'mBarItemMyOnlineService'", SettingMiddleBarItem.class);
    mBarItemMyOnlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_my_img_guide, "field 'mBarItemMyImgGuide' and method 'onViewClicked'");
    target.mBarItemMyImgGuide = Utils.castView(view, R.id.barItem_my_img_guide, "field 'mBarItemMyImgGuide'", SettingMiddleBarItem.class);
    mBarItemMyImgGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_my_question, "field 'mBarItemMyQuestion' and method 'onViewClicked'");
    target.mBarItemMyQuestion = Utils.castView(view, R.id.barItem_my_question, "field 'mBarItemMyQuestion'", SettingMiddleBarItem.class);
    mBarItemMyQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_my_aboutus, "field 'mBarItemMyAboutus' and method 'onViewClicked'");
    target.mBarItemMyAboutus = Utils.castView(view, R.id.barItem_my_aboutus, "field 'mBarItemMyAboutus'", SettingMiddleBarItem.class);
    mBarItemMyAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh container is bound between the about-us and rate-counter rows and has no click
    // binding.
    target.mLayoutMy = Utils.findRequiredViewAsType(source, R.id.layout_my, "field 'mLayoutMy'", SmartRefreshLayout.class);
    // The rate counter is the last lookup, so it is reached only when every earlier view was found
    // and cast.
    view = Utils.findRequiredView(source, R.id.barItem_rate_counter, "field 'mBarItemRateCounter' and method 'onViewClicked'");
    target.mBarItemRateCounter = Utils.castView(view, R.id.barItem_rate_counter, "field 'mBarItemRateCounter'", SettingMiddleBarItem.class);
    mBarItemRateCounterView = view;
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
    // The local copy keeps the fragment reachable for the clearing below after this.target is
    // nulled.
    MyFragment target = this.target;
    // A second call throws here instead of reaching the stored views below, which the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so the check above rejects every later call.
    this.target = null;

    // Clears all 26 fields the constructor assigned, both field-only and clickable ones, so the
    // fragment keeps no bound view references.
    target.mIvMyScan = null;
    target.mIvMySetting = null;
    target.mIvMyNotifications = null;
    target.mTvMyTologin = null;
    target.mLayoutMyNologin = null;
    target.mLayoutMyLogin = null;
    target.mTvMyNoticeNum = null;
    target.mNoticeLayout = null;
    target.mIvMyHead = null;
    target.mTvMyUserName = null;
    target.mTvMyInfo = null;
    target.mLayoutMyTopmenu = null;
    target.mLayoutMyTopperson = null;
    target.mRvMyHorizontal = null;
    target.mBarItemMyTravel = null;
    target.mBarItemMyCollect = null;
    target.mBarItemMyTraveller = null;
    target.mBarItemMyLanguage = null;
    target.mBarItemMyCurrency = null;
    target.mBarItemMyInvite = null;
    target.mBarItemMyOnlineService = null;
    target.mBarItemMyImgGuide = null;
    target.mBarItemMyQuestion = null;
    target.mBarItemMyAboutus = null;
    target.mLayoutMy = null;
    target.mBarItemRateCounter = null;

    // Each listener is removed before its stored view is dropped. The anonymous listener captures
    // the fragment, so leaving it on the view would keep the fragment reachable from that view.
    mIvMyNotificationsView.setOnClickListener(null);
    mIvMyNotificationsView = null;

    mLayoutMyNologinView.setOnClickListener(null);
    mLayoutMyNologinView = null;

    mIvMySettingView.setOnClickListener(null);
    mIvMySettingView = null;

    mLayoutMyLoginView.setOnClickListener(null);
    mLayoutMyLoginView = null;

    mTvMyInfoView.setOnClickListener(null);
    mTvMyInfoView = null;

    mBarItemMyTravelView.setOnClickListener(null);
    mBarItemMyTravelView = null;

    mBarItemMyCollectView.setOnClickListener(null);
    mBarItemMyCollectView = null;

    mIvMyHeadView.setOnClickListener(null);
    mIvMyHeadView = null;

    mBarItemMyTravellerView.setOnClickListener(null);
    mBarItemMyTravellerView = null;

    mBarItemMyLanguageView.setOnClickListener(null);
    mBarItemMyLanguageView = null;

    mBarItemMyCurrencyView.setOnClickListener(null);
    mBarItemMyCurrencyView = null;

    mBarItemMyInviteView.setOnClickListener(null);
    mBarItemMyInviteView = null;

    mBarItemMyOnlineServiceView.setOnClickListener(null);
    mBarItemMyOnlineServiceView = null;

    // The scan icon was bound first but is cleared late, because clearing follows field
    // declaration order, not lookup order.
    mIvMyScanView.setOnClickListener(null);
    mIvMyScanView = null;

    mBarItemMyImgGuideView.setOnClickListener(null);
    mBarItemMyImgGuideView = null;

    mBarItemMyQuestionView.setOnClickListener(null);
    mBarItemMyQuestionView = null;

    mBarItemMyAboutusView.setOnClickListener(null);
    mBarItemMyAboutusView = null;

    // The last stored view; after this the binding holds no view references.
    mBarItemRateCounterView.setOnClickListener(null);
    mBarItemRateCounterView = null;
  }
}
