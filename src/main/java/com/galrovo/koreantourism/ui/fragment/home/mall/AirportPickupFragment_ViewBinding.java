/*
 * Binds the nine view fields of an AirportPickupFragment from its inflated view and routes clicks
 * on four of them to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type. For each clickable view it also keeps the view in a field, so unbind can later
 * remove its listener. unbind clears the fragment's fields and those listeners; calling it a
 * second time throws.
 */
package com.galrovo.koreantourism.ui.fragment.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;

public class AirportPickupFragment_ViewBinding implements Unbinder {
  private AirportPickupFragment target;

  /**
   * These four keep the clickable views only so unbind can detach their listeners after the
   * fragment fields are cleared.
   */
  private View barItemPickUpTimeView;

  private View chooseCarTypeView;

  private View sendLocationView;

  private View layoutAddDesView;

  @UiThread
  public AirportPickupFragment_ViewBinding(final AirportPickupFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the layout lacks
    // the id, and castView fails the same way when the view has another type.
    view = Utils.findRequiredView(source, R.id.barItem_pick_up_time, "field 'mBarItemPickUpTime' and method 'onViewClicked'");
    target.mBarItemPickUpTime = Utils.castView(view, R.id.barItem_pick_up_time, "field 'mBarItemPickUpTime'", SettingMiddleBarItem.class);
    barItemPickUpTimeView = view;
    // DebouncingOnClickListener ignores a repeat click that comes before it is re-enabled on the
    // main thread's next pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.mTvDayJounrey = Utils.findRequiredViewAsType(source, R.id.tv_day_jounrey, "field 'mTvDayJounrey'", TextView.class);
    target.mCvUsecarYoung = Utils.findRequiredViewAsType(source, R.id.cv_usecar_young, "field 'mCvUsecarYoung'", CustomCarGoodsCounterView.class);
    target.mCvUsecarAdult = Utils.findRequiredViewAsType(source, R.id.cv_usecar_adult, "field 'mCvUsecarAdult'", AdultCounterView.class);
    target.mEtNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'mEtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_car_type, "field 'mTvChooseCarType' and method 'onViewClicked'");
    target.mTvChooseCarType = Utils.castView(view, R.id.tv_choose_car_type, "field 'mTvChooseCarType'", TextView.class);
    chooseCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_location, "field 'mTvSendLocation' and method 'onViewClicked'");
    target.mTvSendLocation = Utils.castView(view, R.id.tv_send_location, "field 'mTvSendLocation'", TextView.class);
    sendLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCarPosition = Utils.findRequiredViewAsType(source, R.id.tv_carPosition, "field 'mTvCarPosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_add_des, "field 'mLayoutAddDes' and method 'onViewClicked'");
    target.mLayoutAddDes = Utils.castView(view, R.id.layout_add_des, "field 'mLayoutAddDes'", LinearLayout.class);
    layoutAddDesView = view;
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
    AirportPickupFragment target = this.target;
    // Nulling this.target first makes a second unbind throw, while the local copy still lets the
    // fields be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarItemPickUpTime = null;
    target.mTvDayJounrey = null;
    target.mCvUsecarYoung = null;
    target.mCvUsecarAdult = null;
    target.mEtNote = null;
    target.mTvChooseCarType = null;
    target.mTvSendLocation = null;
    target.mTvCarPosition = null;
    target.mLayoutAddDes = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, which they reach
    // through the final target parameter.
    barItemPickUpTimeView.setOnClickListener(null);
    barItemPickUpTimeView = null;
    chooseCarTypeView.setOnClickListener(null);
    chooseCarTypeView = null;
    sendLocationView.setOnClickListener(null);
    sendLocationView = null;
    layoutAddDesView.setOnClickListener(null);
    layoutAddDesView = null;
  }
}
