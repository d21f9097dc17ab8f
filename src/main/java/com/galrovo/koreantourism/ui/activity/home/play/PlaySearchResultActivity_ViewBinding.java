/*
 * Wires a PlaySearchResultActivity to its layout with ButterKnife, then undoes that wiring. The
 * constructor looks up each required view under a root view and stores it in the activity's
 * fields. Five of those views also get a debounced click listener that forwards to the activity's
 * onViewClicked. unbind reverses this once: it nulls the activity's fields and detaches those five
 * listeners.
 */
package com.galrovo.koreantourism.ui.activity.home.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the bound activity and the five clickable views, so the same instance that bound them can
 * later unbind them.
 */
public class PlaySearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private PlaySearchResultActivity target;

  /**
   * The five clickable views are kept here only so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View layoutCategoryView;

  private View ivBackView;

  private View ivClearContentView;

  private View layoutCityView;

  private View layoutHotRecommendView;

  @UiThread
  public PlaySearchResultActivity_ViewBinding(PlaySearchResultActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaySearchResultActivity_ViewBinding(final PlaySearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mIvDestination = Utils.findRequiredViewAsType(source, R.id.iv_destination, "field 'mIvDestination'", ImageView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    // For clickable views the lookup and the cast are separate steps, because the same view must
    // also be stored here and get a listener.
    view = Utils.findRequiredView(source, R.id.layout_category, "field 'mLayoutCategory' and method 'onViewClicked'");
    target.mLayoutCategory = Utils.castView(view, R.id.layout_category, "field 'mLayoutCategory'", LinearLayout.class);
    layoutCategoryView = view;
    // The debouncing listener drops clicks that arrive too soon after an accepted one. It passes
    // the clicked view on, so one handler on the activity serves all five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvHotRecommend = Utils.findRequiredViewAsType(source, R.id.tv_hotRecommend, "field 'mTvHotRecommend'", TextView.class);
    target.mIvMoreScreening = Utils.findRequiredViewAsType(source, R.id.iv_moreScreening, "field 'mIvMoreScreening'", ImageView.class);
    // Bound as a plain View, because no narrower type is requested.
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Bound as a LinearLayout, whatever the field name suggests.
    target.mTvMoudleType = Utils.findRequiredViewAsType(source, R.id.tv_moudle_type, "field 'mTvMoudleType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_content, "field 'mIvClearContent' and method 'onViewClicked'");
    target.mIvClearContent = Utils.castView(view, R.id.iv_clear_content, "field 'mIvClearContent'", ImageView.class);
    ivClearContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_city, "field 'mLayoutCity' and method 'onViewClicked'");
    target.mLayoutCity = Utils.castView(view, R.id.layout_city, "field 'mLayoutCity'", LinearLayout.class);
    layoutCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_hotRecommend, "field 'mLayoutHotRecommend' and method 'onViewClicked'");
    target.mLayoutHotRecommend = Utils.castView(view, R.id.layout_hotRecommend, "field 'mLayoutHotRecommend'", LinearLayout.class);
    layoutHotRecommendView = view;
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
    PlaySearchResultActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise hit null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that even if a later step throws, this binding cannot be used again.
    this.target = null;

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
    target.mTvMoudleType = null;
    target.mIvBack = null;
    target.mEtSearch = null;
    target.mLayoutSearch = null;
    target.mIvClearContent = null;
    target.mLayoutCity = null;
    target.mLayoutHotRecommend = null;

    // Each anonymous listener captures the activity, so detaching it stops a still-referenced view
    // from keeping the activity reachable after unbind.
    layoutCategoryView.setOnClickListener(null);
    layoutCategoryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClearContentView.setOnClickListener(null);
    ivClearContentView = null;
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    layoutHotRecommendView.setOnClickListener(null);
    layoutHotRecommendView = null;
  }
}
