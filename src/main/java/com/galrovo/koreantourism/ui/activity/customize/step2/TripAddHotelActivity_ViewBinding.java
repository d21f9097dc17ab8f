/*
 * Fills TripAddHotelActivity's fields from its layout: the title line and bar, the city, category
 * and hot-recommend filter labels and icons, the result list and the refresh layout. The three
 * filter rows are the clickable views, and all call onViewClicked with the tapped row, so the
 * activity tells them apart by that view. The constructor must run after the content view is set.
 * unbind clears the fields, detaches the listeners and refuses a second call.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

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

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds views by id. The findRequired calls throw when a view is missing from the layout.
 */
public class TripAddHotelActivity_ViewBinding implements Unbinder {
  private TripAddHotelActivity target;

  /**
   * These hold the three clickable rows. The city and hot-recommend rows are not stored on the
   * activity, so unbind can reach them only through here.
   */
  private View mLayoutCityView;
  private View mLayoutCategoryView;
  private View mLayoutHotRecommendView;

  @UiThread
  public TripAddHotelActivity_ViewBinding(TripAddHotelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripAddHotelActivity_ViewBinding(final TripAddHotelActivity target, View source) {
    this.target = target;

    View view;
    // Taken as a plain View with no cast, so any view type with this id is accepted.
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    target.mHotelBar = Utils.findRequiredViewAsType(source, R.id.hotelBar, "field 'mHotelBar'", TitleBar.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mIvDestination = Utils.findRequiredViewAsType(source, R.id.iv_destination, "field 'mIvDestination'", ImageView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    target.mTvHotRecommend = Utils.findRequiredViewAsType(source, R.id.tv_hotRecommend, "field 'mTvHotRecommend'", TextView.class);
    target.mIvMoreScreening = Utils.findRequiredViewAsType(source, R.id.iv_moreScreening, "field 'mIvMoreScreening'", ImageView.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    // The category row is both a field and a click target. It is found once, cast to LinearLayout
    // (a different type throws), stored, and then given the listener.
    view = Utils.findRequiredView(source, R.id.layout_category, "field 'mLayoutCategory' and method 'onViewClicked'");
    target.mLayoutCategory = Utils.castView(view, R.id.layout_category, "field 'mLayoutCategory'", LinearLayout.class);
    mLayoutCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'onViewClicked'");
    mLayoutCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_hotRecommend, "method 'onViewClicked'");
    mLayoutHotRecommendView = view;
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
    TripAddHotelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of touching the views twice.
    this.target = null;

    target.mTitleLine = null;
    target.mHotelBar = null;
    target.mTvCity = null;
    target.mIvDestination = null;
    target.mTvCategory = null;
    target.mIvCategory = null;
    target.mTvHotRecommend = null;
    target.mIvMoreScreening = null;
    target.mRvRecyclerView = null;
    target.mLayoutCategory = null;
    target.mRefreshLayout = null;

    // Setting the listener to null releases the captured target from each row.
    mLayoutCityView.setOnClickListener(null);
    mLayoutCityView = null;

    mLayoutCategoryView.setOnClickListener(null);
    mLayoutCategoryView = null;

    mLayoutHotRecommendView.setOnClickListener(null);
    mLayoutHotRecommendView = null;
  }
}
