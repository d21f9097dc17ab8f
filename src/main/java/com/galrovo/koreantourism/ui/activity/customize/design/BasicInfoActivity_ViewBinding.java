/*
 * Connects BasicInfoActivity's bound fields to views looked up by id under a source view. It
 * routes clicks on the date row, the city row and the people-info text to onViewClicked. Every
 * lookup is required and fails when an id is missing or has the wrong view type, so binding must
 * happen after the layout is set. unbind reverses all of this by clearing the fields and the
 * listeners, and it works only once.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;
import com.hjq.bar.TitleBar;

public class BasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private BasicInfoActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View layoutValidTimeView;
  private View barItemTravelCityView;
  private View tvPeopleInfoView;

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with this description when the view is absent or not of the given
    // class.
    target.mTbBasicInfoTitle = Utils.findRequiredViewAsType(source, R.id.tb_basic_info_title, "field 'mTbBasicInfoTitle'", TitleBar.class);
    target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'mTvValidTime'", TextView.class);
    // The same view serves as both a field and a click source, so the error description names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.layout_valid_time, "field 'mLayoutValidTime' and method 'onViewClicked'");
    target.mLayoutValidTime = Utils.castView(view, R.id.layout_valid_time, "field 'mLayoutValidTime'", LinearLayout.class);
    layoutValidTimeView = view;
    // Each click listener is debounced, so a burst of repeated taps does not run onViewClicked
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDayJounrey = Utils.findRequiredViewAsType(source, R.id.tv_day_jounrey, "field 'mTvDayJounrey'", TextView.class);
    target.mCvBookTicketYoung = Utils.findRequiredViewAsType(source, R.id.cv_book_ticket_young, "field 'mCvBookTicketYoung'", CustomCarGoodsCounterView.class);
    target.mCvBookTicketAdult = Utils.findRequiredViewAsType(source, R.id.cv_book_ticket_adult, "field 'mCvBookTicketAdult'", AdultCounterView.class);
    view = Utils.findRequiredView(source, R.id.barItem_travel_city, "field 'mBarItemTravelCity' and method 'onViewClicked'");
    target.mBarItemTravelCity = Utils.castView(view, R.id.barItem_travel_city, "field 'mBarItemTravelCity'", SettingMiddleBarItem.class);
    barItemTravelCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutCustomizeItinerary = Utils.findRequiredViewAsType(source, R.id.layout_customize_itinerary, "field 'mLayoutCustomizeItinerary'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_peopleInfo, "field 'mTvPeopleInfo' and method 'onViewClicked'");
    target.mTvPeopleInfo = Utils.castView(view, R.id.tv_peopleInfo, "field 'mTvPeopleInfo'", TextView.class);
    tvPeopleInfoView = view;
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
    BasicInfoActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbBasicInfoTitle = null;
    target.mTvValidTime = null;
    target.mLayoutValidTime = null;
    target.mTvDayJounrey = null;
    target.mCvBookTicketYoung = null;
    target.mCvBookTicketAdult = null;
    target.mBarItemTravelCity = null;
    target.mLayoutCustomizeItinerary = null;
    target.mTvPeopleInfo = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    layoutValidTimeView.setOnClickListener(null);
    layoutValidTimeView = null;
    barItemTravelCityView.setOnClickListener(null);
    barItemTravelCityView = null;
    tvPeopleInfoView.setOnClickListener(null);
    tvPeopleInfoView = null;
  }
}
