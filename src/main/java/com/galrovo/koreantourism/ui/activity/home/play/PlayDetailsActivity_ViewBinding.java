/*
 * Connects PlayDetailsActivity's eight view fields to its layout and sends clicks on the iv_back,
 * iv_collect and iv_share views to the activity's onViewClicked. The constructor looks each id up
 * under a root view and throws at the first one that is missing or mistyped. unbind resets the
 * activity fields, then detaches the three listeners, and throws if called a second time.
 */
package com.galrovo.koreantourism.ui.activity.home.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

public class PlayDetailsActivity_ViewBinding implements Unbinder {
  private PlayDetailsActivity target;

  /**
   * Held apart from the activity field, so unbind can still clear the listener after the
   * activity's fields are already null.
   */
  private View ivBackView;

  private View ivCollectView;

  private View ivShareView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public PlayDetailsActivity_ViewBinding(PlayDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayDetailsActivity_ViewBinding(final PlayDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mRvPlayDetails = Utils.findRequiredViewAsType(source, R.id.rv_play_details, "field 'mRvPlayDetails'", RecyclerView.class);
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // A shared handler: onViewClicked gets the clicked view and must branch on its id. The
    // debouncing base class ignores a click that comes before the previous click's main-thread
    // post has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain View lookup with no cast. It has no listener and no stored reference.
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'mNavigationBar'", RelativeLayout.class);
  }

  /**
   * Single use. The first call nulls target and the second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPlayDetails = null;
    target.mFakeStatusBar = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mIvCollect = null;
    target.mIvShare = null;
    target.mTitleLine = null;
    target.mNavigationBar = null;

    // Removing the listeners drops each view's reference to the anonymous listener, which captures
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
