/*
 * Attaches a HotelActivity to its view hierarchy. The constructor looks up each required view by
 * id, checks its type, and stores it in the activity's fields. It also gives the city, category
 * and hot-recommend layouts debounced click listeners, and all three call target.onViewClicked.
 * The three clicked views are kept so that unbind can detach their listeners later. unbind clears
 * every field and listener, and a second call throws.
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

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotelActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held until unbind. Null means the bindings are already cleared,
   * which is how unbind rejects a repeated call.
   */
  private HotelActivity target;

  /**
   * Kept only so unbind can remove the listener set on the city layout. The next two fields do the
   * same for the category and hot-recommend layouts.
   */
  private View clickedCityView;

  private View clickedCategoryView;

  private View clickedHotRecommendView;

  @UiThread
  public HotelActivity_ViewBinding(HotelActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // screen. The content view must already be set, or the required lookups find nothing and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelActivity_ViewBinding(final HotelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.mHotelBar = Utils.findRequiredViewAsType(source, R.id.hotelBar, "field 'mHotelBar'", TitleBar.class);
    target.mTvAllHotel = Utils.findRequiredViewAsType(source, R.id.tv_all_hotel, "field 'mTvAllHotel'", TextView.class);
    target.mLayoutAllHotel = Utils.findRequiredViewAsType(source, R.id.layout_all_hotel, "field 'mLayoutAllHotel'", LinearLayout.class);
    target.mTvPopularRecommendation = Utils.findRequiredViewAsType(source, R.id.tv_popular_recommendation, "field 'mTvPopularRecommendation'", TextView.class);
    target.mIvAllInformation = Utils.findRequiredViewAsType(source, R.id.iv_all_information, "field 'mIvAllInformation'", ImageView.class);
    target.mLayoutPopularRecommendation = Utils.findRequiredViewAsType(source, R.id.layout_popular_recommendation, "field 'mLayoutPopularRecommendation'", LinearLayout.class);
    // Bound as a plain View, so no type check is made for titleLine.
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mIvDestination = Utils.findRequiredViewAsType(source, R.id.iv_destination, "field 'mIvDestination'", ImageView.class);
    // One lookup serves both the field and the click handler. The description names both, so an
    // error for a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.layout_city, "field 'mLayoutCity' and method 'onViewClicked'");
    target.mLayoutCity = Utils.castView(view, R.id.layout_city, "field 'mLayoutCity'", LinearLayout.class);
    clickedCityView = view;
    // The debouncing listener ignores a tap that comes right after an earlier one, so a quick
    // double tap calls onViewClicked once. v is the clicked layout, which lets the activity branch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_category, "field 'mLayoutCategory' and method 'onViewClicked'");
    target.mLayoutCategory = Utils.castView(view, R.id.layout_category, "field 'mLayoutCategory'", LinearLayout.class);
    clickedCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvHotRecommend = Utils.findRequiredViewAsType(source, R.id.tv_hotRecommend, "field 'mTvHotRecommend'", TextView.class);
    target.mIvMoreScreening = Utils.findRequiredViewAsType(source, R.id.iv_moreScreening, "field 'mIvMoreScreening'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_hotRecommend, "field 'mLayoutHotRecommend' and method 'onViewClicked'");
    target.mLayoutHotRecommend = Utils.castView(view, R.id.layout_hotRecommend, "field 'mLayoutHotRecommend'", LinearLayout.class);
    clickedHotRecommendView = view;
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
    // Copied to a local so the field can be nulled first. Every later step then runs against the
    // saved reference.
    HotelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotelBar = null;
    target.mTvAllHotel = null;
    target.mLayoutAllHotel = null;
    target.mTvPopularRecommendation = null;
    target.mIvAllInformation = null;
    target.mLayoutPopularRecommendation = null;
    target.mTitleLine = null;
    target.mRvRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvCity = null;
    target.mIvDestination = null;
    target.mLayoutCity = null;
    target.mTvCategory = null;
    target.mIvCategory = null;
    target.mLayoutCategory = null;
    target.mTvHotRecommend = null;
    target.mIvMoreScreening = null;
    target.mLayoutHotRecommend = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which each
    // reference the activity.
    clickedCityView.setOnClickListener(null);
    clickedCityView = null;
    clickedCategoryView.setOnClickListener(null);
    clickedCategoryView = null;
    clickedHotRecommendView.setOnClickListener(null);
    clickedHotRecommendView = null;
  }
}
