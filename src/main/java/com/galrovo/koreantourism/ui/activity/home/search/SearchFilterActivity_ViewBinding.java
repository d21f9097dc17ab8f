/*
 * Connects SearchFilterActivity's title bar, filter labels and arrow icons to its fields. It
 * routes clicks on the four filter header layouts to the activity's onViewClicked(View), passing
 * the clicked view so the activity can switch on its id. The header layouts are not stored on the
 * activity; they are kept here only so unbind can remove their listeners. unbind clears the
 * activity reference, all nine view fields and all four listeners, and throws if it is called a
 * second time.
 */
package com.galrovo.koreantourism.ui.activity.home.search;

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

public class SearchFilterActivity_ViewBinding implements Unbinder {
  private SearchFilterActivity target;

  /**
   * These four fields hold, in binding order, the destination, viewpoint, more-screening and
   * sequence header layouts.
   */
  private View view2131296951;

  private View view2131297090;

  private View view2131297004;

  private View view2131297061;

  @UiThread
  public SearchFilterActivity_ViewBinding(SearchFilterActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFilterActivity_ViewBinding(final SearchFilterActivity target, View source) {
    this.target = target;

    View view;
    target.mTbSearch = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mTbSearch'", TitleBar.class);
    target.mTvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'mTvDestination'", TextView.class);
    target.mIvDestination = Utils.findRequiredViewAsType(source, R.id.iv_destination, "field 'mIvDestination'", ImageView.class);
    target.mTvViewpoint = Utils.findRequiredViewAsType(source, R.id.tv_viewpoint, "field 'mTvViewpoint'", TextView.class);
    target.mIvViewpoint = Utils.findRequiredViewAsType(source, R.id.iv_viewpoint, "field 'mIvViewpoint'", ImageView.class);
    target.mTvMoreScreening = Utils.findRequiredViewAsType(source, R.id.tv_moreScreening, "field 'mTvMoreScreening'", TextView.class);
    target.mIvMoreScreening = Utils.findRequiredViewAsType(source, R.id.iv_moreScreening, "field 'mIvMoreScreening'", ImageView.class);
    target.mIvSequence = Utils.findRequiredViewAsType(source, R.id.iv_sequence, "field 'mIvSequence'", ImageView.class);
    target.mTvSequence = Utils.findRequiredViewAsType(source, R.id.tv_sequence, "field 'mTvSequence'", TextView.class);
    // A required lookup throws if the id is absent from the layout; the description string names
    // the method that needed the view.
    view = Utils.findRequiredView(source, R.id.layout_destination, "method 'onViewClicked'");
    view2131296951 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // one quick double tap does not switch pages twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked header layout, and its id selects the branch in the activity's
        // onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_viewpoint, "method 'onViewClicked'");
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_moreScreening, "method 'onViewClicked'");
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sequence, "method 'onViewClicked'");
    view2131297061 = view;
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
    SearchFilterActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat call fails here before
    // any field is touched.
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

    // Listeners are removed through the stored views because the activity keeps no fields for
    // these four layouts.
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
