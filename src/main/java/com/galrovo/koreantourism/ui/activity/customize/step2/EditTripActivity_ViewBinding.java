/*
 * Connects EditTripActivity to its layout: the save text, tab indicator, pager and map icon go
 * into the activity's fields. The save, map and back views all send their clicks to the activity's
 * single onViewClicked method, which receives the tapped view. unbind reverses both steps and can
 * run only once, because a second call finds target null and throws.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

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

/**
 * Binds views by id. The findRequired calls throw when a view is missing from the layout.
 */
public class EditTripActivity_ViewBinding implements Unbinder {
  private EditTripActivity target;

  /**
   * Kept here because the back view has no field on the activity, and unbind needs it to remove
   * the listener.
   */
  private View mIvBackView;
  private View mTvSaveView;
  private View mIvMapView;

  @UiThread
  public EditTripActivity_ViewBinding(EditTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTripActivity_ViewBinding(final EditTripActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    mTvSaveView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once. Every click
    // listener in this class goes to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_MagicIndicator, "field 'mTabMagicIndicator'", MagicIndicator.class);
    target.mVpEditTrip = Utils.findRequiredViewAsType(source, R.id.vp_edit_trip, "field 'mVpEditTrip'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'mIvMap' and method 'onViewClicked'");
    target.mIvMap = Utils.castView(view, R.id.iv_map, "field 'mIvMap'", ImageView.class);
    mIvMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mIvBackView = view;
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
    EditTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSave = null;
    target.mTabMagicIndicator = null;
    target.mVpEditTrip = null;
    target.mIvMap = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // point back to the activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;

    mTvSaveView.setOnClickListener(null);
    mTvSaveView = null;

    mIvMapView.setOnClickListener(null);
    mIvMapView = null;
  }
}
