/*
 * Connects PlayActivityV2's view fields to its layout and sends clicks on four views to the
 * activity's onViewClicked, using ButterKnife's lookup helpers. The constructor finds, casts and
 * assigns each view under a root view, and throws at the first id that is missing or of the wrong
 * type. The four clickable views are also held in this object. This lets unbind, which may run
 * only once, remove their listeners after it has nulled the activity's fields.
 */
package com.galrovo.koreantourism.ui.activity.home.play;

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

public class PlayActivityV2_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value here marks the bindings as already cleared.
   */
  private PlayActivityV2 target;

  private View layoutCategoryView;

  private View toTopView;

  private View layoutCityView;

  private View layoutHotRecommendView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this constructor runs.
   */
  @UiThread
  public PlayActivityV2_ViewBinding(PlayActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order below. The first failure throws and leaves later fields unassigned.
   */
  @UiThread
  public PlayActivityV2_ViewBinding(final PlayActivityV2 target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mIvDestination = Utils.findRequiredViewAsType(source, R.id.iv_destination, "field 'mIvDestination'", ImageView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_category, "field 'mLayoutCategory' and method 'onViewClicked'");
    target.mLayoutCategory = Utils.castView(view, R.id.layout_category, "field 'mLayoutCategory'", LinearLayout.class);
    layoutCategoryView = view;
    // The debouncing base class drops a click that arrives before the previous click's main-thread
    // post has run. onViewClicked receives the clicked view and must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHotRecommend = Utils.findRequiredViewAsType(source, R.id.tv_hotRecommend, "field 'mTvHotRecommend'", TextView.class);
    target.mIvMoreScreening = Utils.findRequiredViewAsType(source, R.id.iv_moreScreening, "field 'mIvMoreScreening'", ImageView.class);
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", CommonSearchView.class);
    // castView requires a LinearLayout at this id and throws if the layout declares another type.
    target.mTvMoudleType = Utils.findRequiredViewAsType(source, R.id.tv_moudle_type, "field 'mTvMoudleType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toTop, "field 'mToTop' and method 'onViewClicked'");
    target.mToTop = Utils.castView(view, R.id.toTop, "field 'mToTop'", ImageView.class);
    toTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only: no activity field receives this view, so the reference below is
    // the only one kept.
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'onViewClicked'");
    layoutCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also bound for its click only, with no activity field.
    view = Utils.findRequiredView(source, R.id.layout_hotRecommend, "method 'onViewClicked'");
    layoutHotRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the first call leaves target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mTvMoudleType = null;
    target.mToTop = null;

    // Each anonymous listener holds the target activity, so detaching the listeners releases it
    // from these views.
    layoutCategoryView.setOnClickListener(null);
    layoutCategoryView = null;
    toTopView.setOnClickListener(null);
    toTopView = null;
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    layoutHotRecommendView.setOnClickListener(null);
    layoutHotRecommendView = null;
  }
}
