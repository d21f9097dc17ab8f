/*
 * ButterKnife Unbinder for UseCarInfoActivity: the constructor looks up each view by id in the
 * source view, stores it in the activity's fields and attaches debounced click listeners that all
 * forward to target.onViewClicked. unbind() reverses this by nulling those fields, detaching the
 * three listeners and dropping its own references. It can run only once per binding instance,
 * because the cleared target acts as the "already unbound" marker.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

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
import com.hjq.bar.TitleBar;

public class UseCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind(), which is how a second unbind()
   * call is detected.
   */
  private UseCarInfoActivity target;

  /**
   * The clickable views are also held here so unbind() can remove their listeners after the
   * activity fields are cleared.
   */
  private View tvPickUpView;

  private View layoutValidTimeView;

  private View tvPeopleInfoView;

  @UiThread
  public UseCarInfoActivity_ViewBinding(UseCarInfoActivity target) {
    // Binds against the window's decor view, so any view in the activity's layout can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCarInfoActivity_ViewBinding(final UseCarInfoActivity target, View source) {
    this.target = target;

    // findRequiredView* fails when the id is absent from the layout, so a renamed or removed
    // layout id breaks binding at creation time rather than leaving a null field.
    target.mTbUsecarBasicInfoTitle = Utils.findRequiredViewAsType(source, R.id.tb_usecar_basic_info_title, "field 'mTbUsecarBasicInfoTitle'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pickUp, "field 'mTvPickUp' and method 'onViewClicked'");
    target.mTvPickUp = Utils.castView(view, R.id.tv_pickUp, "field 'mTvPickUp'", TextView.class);
    tvPickUpView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; the view is passed through, so
    // onViewClicked must tell the three sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUsecarValidTime = Utils.findRequiredViewAsType(source, R.id.tv_usecar_valid_time, "field 'mTvUsecarValidTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_valid_time, "field 'mLayoutValidTime' and method 'onViewClicked'");
    target.mLayoutValidTime = Utils.castView(view, R.id.layout_valid_time, "field 'mLayoutValidTime'", LinearLayout.class);
    layoutValidTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDayJounrey = Utils.findRequiredViewAsType(source, R.id.tv_day_jounrey, "field 'mTvDayJounrey'", TextView.class);
    target.mCvUsecarYoung = Utils.findRequiredViewAsType(source, R.id.cv_usecar_young, "field 'mCvUsecarYoung'", CustomCarGoodsCounterView.class);
    target.mCvUsecarAdult = Utils.findRequiredViewAsType(source, R.id.cv_usecar_adult, "field 'mCvUsecarAdult'", AdultCounterView.class);
    // tv_peopleInfo is only given a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_peopleInfo, "method 'onViewClicked'");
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
    UseCarInfoActivity target = this.target;
    // Guards against double unbinding: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbUsecarBasicInfoTitle = null;
    target.mTvPickUp = null;
    target.mTvUsecarValidTime = null;
    target.mLayoutValidTime = null;
    target.mTvDayJounrey = null;
    target.mCvUsecarYoung = null;
    target.mCvUsecarAdult = null;

    // Listeners are removed so the views no longer reference the anonymous classes that capture
    // the activity.
    tvPickUpView.setOnClickListener(null);
    tvPickUpView = null;
    layoutValidTimeView.setOnClickListener(null);
    layoutValidTimeView = null;
    tvPeopleInfoView.setOnClickListener(null);
    tvPeopleInfoView = null;
  }
}
