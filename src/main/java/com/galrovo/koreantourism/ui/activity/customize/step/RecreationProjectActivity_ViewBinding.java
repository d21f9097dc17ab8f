/*
 * Connects RecreationProjectActivity's annotated fields to views found under a root view, and
 * sends clicks on the four tab layouts to its onViewClicked. The constructor performs every lookup
 * and listener attachment. unbind reverses both, nulling the fields and removing the listeners,
 * and it may run only once per binding.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class RecreationProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null value is what marks the binding as
   * already cleared.
   */
  private RecreationProjectActivity target;

  /**
   * Holds the four clickable layouts so that unbind can remove their listeners without looking the
   * views up again.
   */
  private View view7f0902b7;
  private View view7f090342;
  private View view7f0902ec;
  private View view7f090325;

  @UiThread
  public RecreationProjectActivity_ViewBinding(RecreationProjectActivity target) {
    // Uses the window's decor view as the root, so it finds every id in the content layout; it
    // must only run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecreationProjectActivity_ViewBinding(final RecreationProjectActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not of the requested type, so
    // layout and field types must stay in step.
    target.mTbSearch = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mTbSearch'", TitleBar.class);
    target.mTvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'mTvDestination'", TextView.class);
    target.mIvDestination = Utils.findRequiredViewAsType(source, R.id.iv_destination, "field 'mIvDestination'", ImageView.class);
    target.mTvViewpoint = Utils.findRequiredViewAsType(source, R.id.tv_viewpoint, "field 'mTvViewpoint'", TextView.class);
    target.mIvViewpoint = Utils.findRequiredViewAsType(source, R.id.iv_viewpoint, "field 'mIvViewpoint'", ImageView.class);
    target.mTvMoreScreening = Utils.findRequiredViewAsType(source, R.id.tv_moreScreening, "field 'mTvMoreScreening'", TextView.class);
    target.mIvMoreScreening = Utils.findRequiredViewAsType(source, R.id.iv_moreScreening, "field 'mIvMoreScreening'", ImageView.class);
    target.mIvSequence = Utils.findRequiredViewAsType(source, R.id.iv_sequence, "field 'mIvSequence'", ImageView.class);
    target.mTvSequence = Utils.findRequiredViewAsType(source, R.id.tv_sequence, "field 'mTvSequence'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_destination, "method 'onViewClicked'");
    view7f0902b7 = view;
    // The debouncing listener swallows quick repeat clicks across the bound views, so a double tap
    // cannot switch panels twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, which tells the layouts apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_viewpoint, "method 'onViewClicked'");
    view7f090342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_moreScreening, "method 'onViewClicked'");
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sequence, "method 'onViewClicked'");
    view7f090325 = view;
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
    RecreationProjectActivity target = this.target;
    // A second unbind throws instead of silently touching a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbSearch = null;
    target.mTvDestination = null;
    target.mIvDestination = null;
    target.mTvViewpoint = null;
    target.mIvViewpoint = null;
    target.mTvMoreScreening = null;
    target.mIvMoreScreening = null;
    target.mIvSequence = null;
    target.mTvSequence = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views no
    // longer keep the activity alive.
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
    view7f090342.setOnClickListener(null);
    view7f090342 = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
  }
}
