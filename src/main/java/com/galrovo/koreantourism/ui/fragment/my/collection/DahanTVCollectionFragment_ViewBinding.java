/*
 * Connects DahanTVCollectionFragment's annotated fields to views in its inflated layout and routes
 * clicks on the select-all icon and the delete button to onViewClicked. The constructor looks up
 * each view by id and fails when a required one is absent or of the wrong type; unbind reverses
 * every step.
 */
package com.galrovo.koreantourism.ui.fragment.my.collection;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DahanTVCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its being null afterwards marks the binding as released.
   */
  private DahanTVCollectionFragment target;

  /**
   * Kept so that unbind can remove the click listeners from these views.
   */
  private View ivAllElectionView;

  private View tvDeleteView;

  @UiThread
  public DahanTVCollectionFragment_ViewBinding(final DahanTVCollectionFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field in the message, when the id is absent or the view
    // has another type.
    target.mRvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'mRvMyCollection'", RecyclerView.class);
    target.mLayoutMyCollection = Utils.findRequiredViewAsType(source, R.id.layout_my_collection, "field 'mLayoutMyCollection'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_all_election, "field 'mIvAllElection' and method 'onViewClicked'");
    target.mIvAllElection = Utils.castView(view, R.id.iv_all_election, "field 'mIvAllElection'", ImageView.class);
    ivAllElectionView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap on select-all toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAllElection = Utils.findRequiredViewAsType(source, R.id.tv_all_election, "field 'mTvAllElection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutDetele = Utils.findRequiredViewAsType(source, R.id.layout_detele, "field 'mLayoutDetele'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DahanTVCollectionFragment target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMyCollection = null;
    target.mLayoutMyCollection = null;
    target.mIvAllElection = null;
    target.mTvAllElection = null;
    target.mTvDelete = null;
    target.mLayoutDetele = null;

    // The listeners are removed so that these views no longer hold a reference to the fragment.
    ivAllElectionView.setOnClickListener(null);
    ivAllElectionView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
