/*
 * Assigns a CityMapActivity's title bar, indicator, category and hot-recommend views, map view and
 * horizontal list from its layout by resource id. Clicks on the category and hot-recommend layouts
 * go to onViewClicked through debounced listeners. unbind reverses the constructor once: it nulls
 * the eleven fields and detaches the two listeners.
 */
package com.galrovo.koreantourism.ui.activity.destination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CityMapActivity_ViewBinding implements Unbinder {

  private CityMapActivity target;

  /**
   * Held so unbind can remove the two click listeners.
   */
  private View layoutCategoryView;
  private View layoutHotRecommendView;

  /**
   * Uses the decor view as root, so the layout must be set before this runs or the first lookup
   * throws.
   */
  @UiThread
  public CityMapActivity_ViewBinding(CityMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityMapActivity_ViewBinding(final CityMapActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils
        .findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mMagicIndicator = Utils
        .findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'",
            MagicIndicator.class);
    target.mTvCategory = Utils
        .findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mIvCategory = Utils
        .findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    // Found once and kept both as the typed field and as the listener holder; a missing id or a
    // view that is not a LinearLayout throws IllegalStateException.
    View layoutCategory = Utils
        .findRequiredView(source, R.id.layout_category, "field 'mLayoutCategory' and method 'onViewClicked'");
    target.mLayoutCategory = Utils
        .castView(layoutCategory, R.id.layout_category, "field 'mLayoutCategory'", LinearLayout.class);
    layoutCategoryView = layoutCategory;
    // Debounced: a tap that comes before the previous debounced click's re-enable task has run is
    // dropped. The view is forwarded so onViewClicked can tell category from hot-recommend.
    layoutCategory.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvHotRecommend = Utils
        .findRequiredViewAsType(source, R.id.tv_hotRecommend, "field 'mTvHotRecommend'",
            TextView.class);
    target.mIvMoreScreening = Utils
        .findRequiredViewAsType(source, R.id.iv_moreScreening, "field 'mIvMoreScreening'",
            ImageView.class);
    View layoutHotRecommend = Utils
        .findRequiredView(source, R.id.layout_hotRecommend, "field 'mLayoutHotRecommend' and method 'onViewClicked'");
    target.mLayoutHotRecommend = Utils
        .castView(layoutHotRecommend, R.id.layout_hotRecommend, "field 'mLayoutHotRecommend'", LinearLayout.class);
    layoutHotRecommendView = layoutHotRecommend;
    layoutHotRecommend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Plain View lookup, with no type check.
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    // Only the MapView reference is stored here; this class makes no calls on it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mRvHorizontal = Utils
        .findRequiredViewAsType(source, R.id.rv_horizontal, "field 'mRvHorizontal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw rather than repeat.
    CityMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMagicIndicator = null;
    target.mTvCategory = null;
    target.mIvCategory = null;
    target.mLayoutCategory = null;
    target.mTvHotRecommend = null;
    target.mIvMoreScreening = null;
    target.mLayoutHotRecommend = null;
    target.mTitleLine = null;
    target.mMapView = null;
    target.mRvHorizontal = null;

    // Detaching the listeners stops clicks after unbind from reaching the activity, whose fields
    // are null by now.
    layoutCategoryView.setOnClickListener(null);
    layoutCategoryView = null;
    layoutHotRecommendView.setOnClickListener(null);
    layoutHotRecommendView = null;
  }
}
