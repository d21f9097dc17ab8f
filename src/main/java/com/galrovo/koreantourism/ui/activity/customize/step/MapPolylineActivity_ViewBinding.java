/*
 * Connects MapPolylineActivity to its layout. Seven views, including the map view and the city
 * list, are stored in the activity's fields. Taps on the travel-time text, the back-time text and
 * the go and back layouts all call onViewClicked(View), which has to distinguish them by the
 * clicked view. unbind clears the activity's fields, then detaches the four click listeners and
 * drops the references kept here.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class MapPolylineActivity_ViewBinding implements Unbinder {
  private MapPolylineActivity target;

  private View mTravelTimeView;

  private View mBackTimeView;

  /**
   * The go and back layouts are clickable but have no field in the activity, so these references
   * are the only handle unbind has on them.
   */
  private View mLayoutGoView;

  private View mLayoutBackView;

  @UiThread
  public MapPolylineActivity_ViewBinding(MapPolylineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapPolylineActivity_ViewBinding(final MapPolylineActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mTvGoCity = Utils.findRequiredViewAsType(source, R.id.tv_goCity, "field 'mTvGoCity'", TextView.class);
    // Looked up once as a plain view and then cast to TextView, so the same instance serves both
    // as the activity field and as the click source.
    view = Utils.findRequiredView(source, R.id.travelTime, "field 'mTravelTime' and method 'onViewClicked'");
    target.mTravelTime = Utils.castView(view, R.id.travelTime, "field 'mTravelTime'", TextView.class);
    mTravelTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBackCity = Utils.findRequiredViewAsType(source, R.id.tv_backCity, "field 'mTvBackCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_backTime, "field 'mTvBackTime' and method 'onViewClicked'");
    target.mTvBackTime = Utils.castView(view, R.id.tv_backTime, "field 'mTvBackTime'", TextView.class);
    mBackTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_go, "method 'onViewClicked'");
    mLayoutGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    mLayoutBackView = view;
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
    // Keeping the target in a local lets the fields be cleared after this.target is set to null,
    // which is what makes a repeated call throw.
    MapPolylineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMapView = null;
    target.mTvGoCity = null;
    target.mTravelTime = null;
    target.mTvBackCity = null;
    target.mTvBackTime = null;
    target.mRvCity = null;

    // Removing the listeners drops the anonymous callbacks, each of which holds a reference to the
    // activity.
    mTravelTimeView.setOnClickListener(null);
    mTravelTimeView = null;
    mBackTimeView.setOnClickListener(null);
    mBackTimeView = null;
    mLayoutGoView.setOnClickListener(null);
    mLayoutGoView = null;
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
  }
}
