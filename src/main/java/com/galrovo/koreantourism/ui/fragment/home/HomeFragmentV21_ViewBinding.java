/*
 * Binds the home fragment's views from a layout root into fields of a HomeFragmentV21, and later
 * clears them. The constructor looks up each required view by id and casts it. For the see-more,
 * to-top and search images it also keeps the view and sends its clicks to the target's single
 * onViewClicked. unbind must follow construction exactly once. It nulls every bound field and
 * removes the three click listeners, which is why those views are kept in this object's own
 * fields.
 */
package com.galrovo.koreantourism.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.cm.cn.widget.loading.LoadingLayout;
import com.galrovo.koreantourism.R;

public class HomeFragmentV21_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  private HomeFragmentV21 target;

  /**
   * Kept only so unbind can remove the click listener; toTopView and ivSearchView serve the same
   * purpose.
   */
  private View seeMoreView;

  private View toTopView;

  private View ivSearchView;

  @UiThread
  public HomeFragmentV21_ViewBinding(final HomeFragmentV21 target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found first as a plain View so a listener can be
    // attached, then cast for the typed field.
    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // source or the view has a different type.
    target.mVLayoutRV = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mVLayoutRV'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvHorizontalCategory = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_category, "field 'mRvHorizontalCategory'", RecyclerView.class);
    target.mLayoutCategory = Utils.findRequiredViewAsType(source, R.id.layout_category, "field 'mLayoutCategory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.see_more, "field 'mSeeMore' and method 'onViewClicked'");
    target.mSeeMore = Utils.castView(view, R.id.see_more, "field 'mSeeMore'", ImageView.class);
    seeMoreView = view;
    // The debouncing listener drops repeat taps that arrive before the main thread re-enables it,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_titleBar, "field 'mLayoutTitleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toTop, "field 'mToTop' and method 'onViewClicked'");
    target.mToTop = Utils.castView(view, R.id.toTop, "field 'mToTop'", ImageView.class);
    toTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentV21 target = this.target;
    // A second unbind call fails here instead of going on to touch views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVLayoutRV = null;
    target.mSwipeRefreshLayout = null;
    target.mRvHorizontalCategory = null;
    target.mLayoutCategory = null;
    target.mSeeMore = null;
    target.mLayoutTitleBar = null;
    target.mToTop = null;
    target.mIvSearch = null;
    target.mLoadLayout = null;

    // The listeners are removed so these views no longer hold the anonymous listeners, which
    // capture the target fragment.
    seeMoreView.setOnClickListener(null);
    seeMoreView = null;
    toTopView.setOnClickListener(null);
    toTopView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
