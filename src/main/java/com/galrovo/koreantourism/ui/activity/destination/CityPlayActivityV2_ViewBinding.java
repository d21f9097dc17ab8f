/*
 * Fills a CityPlayActivityV2's view fields from its layout by resource id and routes clicks on the
 * category, city and hot-recommend layouts to its onViewClicked method through debounced
 * listeners. The constructor does all lookups and listener setup at once and keeps its own
 * references to those three clickable views. unbind nulls the sixteen activity fields and removes
 * the three listeners, and it may be called only once.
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
import com.galrovo.koreantourism.widget.searchview.CommonSearchView;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CityPlayActivityV2_ViewBinding implements Unbinder {

  /**
   * Null after unbind; that null is what rejects a second unbind.
   */
  private CityPlayActivityV2 target;

  /**
   * Clickable views are held here so unbind can still reach them to clear their listeners.
   */
  private View layoutCategoryView;
  private View layoutCityView;
  private View layoutHotRecommendView;

  /**
   * Looks ids up under the window's decor view, so the content view has to be set first.
   */
  @UiThread
  public CityPlayActivityV2_ViewBinding(CityPlayActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first missing id or wrong-type view, with an
   * IllegalStateException that names the field.
   */
  @UiThread
  public CityPlayActivityV2_ViewBinding(final CityPlayActivityV2 target, View source) {
    this.target = target;

    target.mTitleBar = Utils
        .findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mMagicIndicator = Utils
        .findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'",
            MagicIndicator.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'",
        TextView.class);
    target.mIvDestination = Utils
        .findRequiredViewAsType(source, R.id.iv_destination, "field 'mIvDestination'",
            ImageView.class);
    target.mTvCategory = Utils
        .findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mIvCategory = Utils
        .findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    // One lookup feeds both the LinearLayout field and the listener, and the plain View is saved
    // for unbind.
    View layoutCategory = Utils
        .findRequiredView(source, R.id.layout_category, "field 'mLayoutCategory' and method 'onViewClicked'");
    target.mLayoutCategory = Utils
        .castView(layoutCategory, R.id.layout_category, "field 'mLayoutCategory'", LinearLayout.class);
    layoutCategoryView = layoutCategory;
    // A click that arrives before the previous debounced click's re-enable task has run is
    // ignored. The clicked view is passed so onViewClicked can branch between category, city and
    // hot-recommend.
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
    // Accepted as a plain View without a cast.
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    target.mRvRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRvRecyclerView'",
            RecyclerView.class);
    target.mRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'",
            SmartRefreshLayout.class);
    target.mSearchView = Utils
        .findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'",
            CommonSearchView.class);
    View layoutCity = Utils
        .findRequiredView(source, R.id.layout_city, "field 'mLayoutCity' and method 'onViewClicked'");
    target.mLayoutCity = Utils
        .castView(layoutCity, R.id.layout_city, "field 'mLayoutCity'", LinearLayout.class);
    layoutCityView = layoutCity;
    layoutCity.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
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
    // Cast to LinearLayout, so the view under this id must be a LinearLayout or a subclass of it,
    // or binding throws.
    target.mTvMoudleType = Utils
        .findRequiredViewAsType(source, R.id.tv_moudle_type, "field 'mTvMoudleType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared before the fields so a repeated call fails at the null check.
    CityPlayActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity must not use these views after
    // unbind.
    target.mTitleBar = null;
    target.mMagicIndicator = null;
    target.mTvCity = null;
    target.mIvDestination = null;
    target.mTvCategory = null;
    target.mIvCategory = null;
    target.mLayoutCategory = null;
    target.mTvHotRecommend = null;
    target.mIvMoreScreening = null;
    target.mTitleLine = null;
    target.mRvRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSearchView = null;
    target.mLayoutCity = null;
    target.mLayoutHotRecommend = null;
    target.mTvMoudleType = null;

    // Listeners are removed so late clicks no longer call onViewClicked on the unbound activity.
    layoutCategoryView.setOnClickListener(null);
    layoutCategoryView = null;
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    layoutHotRecommendView.setOnClickListener(null);
    layoutHotRecommendView = null;
  }
}
