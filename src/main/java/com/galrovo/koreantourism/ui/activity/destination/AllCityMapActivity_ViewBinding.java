/*
 * Connects AllCityMapActivity's annotated view fields to the views in its layout, routes clicks on
 * the city panel to onViewClicked, and undoes all of this in unbind. The constructor looks up each
 * view by id and fails if a required view is missing or has the wrong type. unbind clears the same
 * fields and detaches the click listener, and a second call throws.
 */
package com.galrovo.koreantourism.ui.activity.destination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.hjq.bar.TitleBar;

public class AllCityMapActivity_ViewBinding implements Unbinder {
  private AllCityMapActivity target;

  private View viewLayoutCity;

  @UiThread
  public AllCityMapActivity_ViewBinding(AllCityMapActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCityMapActivity_ViewBinding(final AllCityMapActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mIvOrdinary = Utils.findRequiredViewAsType(source, R.id.iv_ordinary, "field 'mIvOrdinary'", FrescoImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleEn = Utils.findRequiredViewAsType(source, R.id.titleEn, "field 'mTitleEn'", TextView.class);
    target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
    // The city panel is both a field and a click target, so it is looked up once and kept in
    // viewLayoutCity for unbind to detach.
    view = Utils.findRequiredView(source, R.id.layout_city, "field 'mLayoutCity' and method 'onViewClicked'");
    target.mLayoutCity = Utils.castView(view, R.id.layout_city, "field 'mLayoutCity'", LinearLayout.class);
    viewLayoutCity = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCityMapActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMapView = null;
    target.mIvOrdinary = null;
    target.mTitle = null;
    target.mTitleEn = null;
    target.mTvChoose = null;
    target.mLayoutCity = null;

    viewLayoutCity.setOnClickListener(null);
    viewLayoutCity = null;
  }
}
