/*
 * Connects TripMallFragment to the views of its layout. The constructor looks up each view by id
 * in source, casts it and stores it in a field of the fragment. It also routes clicks on the
 * iv_mall_search, see_more and toTop views to the fragment's single onViewClicked method. unbind
 * reverses all of this and may be called only once per binding.
 */
package com.galrovo.koreantourism.ui.fragment.tripmall;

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

public class TripMallFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, and that null is how a second unbind call is detected.
   */
  private TripMallFragment target;

  /**
   * The three clickable views are kept here, apart from the fragment fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View mIvMallSearchView;
  private View mSeeMoreView;
  private View mToTopView;

  /**
   * Runs on the main thread once the fragment's view exists, because every view is looked up in
   * source.
   */
  @UiThread
  public TripMallFragment_ViewBinding(final TripMallFragment target, View source) {
    this.target = target;

    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    View view;
    // Required lookups throw, naming the field, when the id is absent from source, so the layout
    // must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.iv_mall_search, "field 'mIvMallSearch' and method 'onViewClicked'");
    target.mIvMallSearch = Utils.castView(view, R.id.iv_mall_search, "field 'mIvMallSearch'", ImageView.class);
    mIvMallSearchView = view;
    // The debouncing listener ignores repeated clicks until the first has been handled. All three
    // views call the same onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLayoutCategory = Utils.findRequiredViewAsType(source, R.id.layout_category, "field 'mLayoutCategory'", RelativeLayout.class);
    target.mRvHorizontalCategory = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_category, "field 'mRvHorizontalCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.see_more, "field 'mSeeMore' and method 'onViewClicked'");
    target.mSeeMore = Utils.castView(view, R.id.see_more, "field 'mSeeMore'", ImageView.class);
    mSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_titleBar, "field 'mLayoutTitleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toTop, "field 'mToTop' and method 'onViewClicked'");
    target.mToTop = Utils.castView(view, R.id.toTop, "field 'mToTop'", ImageView.class);
    mToTopView = view;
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
    TripMallFragment target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecyclerView = null;
    target.mIvMallSearch = null;
    target.mSwipeRefreshLayout = null;
    target.mLayoutCategory = null;
    target.mRvHorizontalCategory = null;
    target.mSeeMore = null;
    target.mLayoutTitleBar = null;
    target.mToTop = null;
    target.mLoadLayout = null;

    // Removing the listeners drops the anonymous listeners that capture the fragment, so these
    // views no longer reach it after unbinding.
    mIvMallSearchView.setOnClickListener(null);
    mIvMallSearchView = null;
    mSeeMoreView.setOnClickListener(null);
    mSeeMoreView = null;
    mToTopView.setOnClickListener(null);
    mToTopView = null;
  }
}
