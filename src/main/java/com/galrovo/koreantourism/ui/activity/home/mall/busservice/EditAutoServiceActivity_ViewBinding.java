/*
 * Connects EditAutoServiceActivity's annotated fields to views in its layout and routes clicks on
 * the back, map and save views to onViewClicked. The constructor finds each view by id under the
 * source view, casts it to the field's type, and keeps the three clickable views so unbind can
 * detach their listeners. unbind clears the activity's fields and those listeners, and it can
 * succeed only once.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EditAutoServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private EditAutoServiceActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their click listeners.
   */
  private View view2131296744;

  private View view2131296811;

  private View view2131298148;

  @UiThread
  public EditAutoServiceActivity_ViewBinding(EditAutoServiceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAutoServiceActivity_ViewBinding(final EditAutoServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296744 = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'mIvMap' and method 'onViewClicked'");
    target.mIvMap = Utils.castView(view, R.id.iv_map, "field 'mIvMap'", ImageView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131298148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or a view of the wrong type throws here, so the layout must contain both views.
    target.mTabMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_MagicIndicator, "field 'mTabMagicIndicator'", MagicIndicator.class);
    target.mVpEditTrip = Utils.findRequiredViewAsType(source, R.id.vp_edit_trip, "field 'mVpEditTrip'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAutoServiceActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvMap = null;
    target.mTvSave = null;
    target.mTabMagicIndicator = null;
    target.mVpEditTrip = null;

    // Removing the listeners stops the views from referencing the activity through the click
    // callbacks.
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131298148.setOnClickListener(null);
    view2131298148 = null;
  }
}
