/*
 * Looks up the charter-car screen's views under a root view, stores them in the activity's fields,
 * and sends clicks on the destination, time and pick-up items to the activity's single
 * onViewClicked method. Each lookup is required and fails when its id is missing, so binding has
 * to happen after the activity's layout is in place. unbind() undoes this once: it drops the
 * target, nulls each bound field and detaches the three click listeners. A second call throws.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;
import com.hjq.bar.TitleBar;

public class CharterCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind() sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private CharterCarActivity target;

  /**
   * Kept only so unbind() can remove the listener attached here. The same holds for the two view
   * references below.
   */
  private View viewChooseTime;

  private View viewChooseDestination;

  private View viewPickUp;

  @UiThread
  public CharterCarActivity_ViewBinding(CharterCarActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharterCarActivity_ViewBinding(final CharterCarActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    // Each clickable item is looked up once, cast to its field type, remembered for unbind(), and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_chooseDestination, "field 'mTvChooseDestination' and method 'onViewClicked'");
    target.mTvChooseDestination = Utils.castView(view, R.id.tv_chooseDestination, "field 'mTvChooseDestination'", SettingMiddleBarItem.class);
    viewChooseDestination = view;
    // All three listeners forward to the same onViewClicked. Which item was tapped can only be
    // told from the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chooseTime, "field 'mTvChooseTime' and method 'onViewClicked'");
    target.mTvChooseTime = Utils.castView(view, R.id.tv_chooseTime, "field 'mTvChooseTime'", SettingMiddleBarItem.class);
    viewChooseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPeopleInfo = Utils.findRequiredViewAsType(source, R.id.tv_peopleInfo, "field 'mTvPeopleInfo'", TextView.class);
    target.mTvSetPeople = Utils.findRequiredViewAsType(source, R.id.tv_set_people, "field 'mTvSetPeople'", TextView.class);
    target.mImgDes = Utils.findRequiredViewAsType(source, R.id.img_des, "field 'mImgDes'", FrescoImageView.class);
    target.mMoneyTag = Utils.findRequiredViewAsType(source, R.id.moneyTag, "field 'mMoneyTag'", TextView.class);
    target.mTvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_moneyNum, "field 'mTvMoneyNum'", TextView.class);
    target.mLayoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'mLayoutMoney'", LinearLayout.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvAddTrip = Utils.findRequiredViewAsType(source, R.id.tv_addTrip, "field 'mTvAddTrip'", TextView.class);
    // The pick-up item is bound for clicks only and has no activity field, so viewPickUp is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_pickUp, "method 'onViewClicked'");
    viewPickUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CharterCarActivity target = this.target;
    // Refuses to clear bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call fails at the check
    // above.
    this.target = null;

    target.mTitleBar = null;
    target.mTitleLine = null;
    target.mTvChooseDestination = null;
    target.mTvChooseTime = null;
    target.mTvPeopleInfo = null;
    target.mTvSetPeople = null;
    target.mImgDes = null;
    target.mMoneyTag = null;
    target.mTvMoneyNum = null;
    target.mLayoutMoney = null;
    target.mTvDetail = null;
    target.mTvAddTrip = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the activity.
    viewChooseDestination.setOnClickListener(null);
    viewChooseDestination = null;
    viewChooseTime.setOnClickListener(null);
    viewChooseTime = null;
    viewPickUp.setOnClickListener(null);
    viewPickUp = null;
  }
}
