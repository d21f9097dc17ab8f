/*
 * Connects the fragment's view fields to views found by id in the inflated layout and sends clicks
 * on the delete button and the select-all bar to onViewClicked. Views looked up as required make
 * the constructor throw when they are missing. References to the two clickable views are kept so
 * that unbind can remove their listeners and null every field again, which can happen only once
 * per binding.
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

public class InformationCollectionFragment_ViewBinding implements Unbinder {
  private InformationCollectionFragment target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View tvDeleteView;
  private View layoutDeteleView;

  @UiThread
  public InformationCollectionFragment_ViewBinding(final InformationCollectionFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'mRvMyCollection'", RecyclerView.class);
    target.mLayoutMyCollection = Utils.findRequiredViewAsType(source, R.id.layout_my_collection, "field 'mLayoutMyCollection'", SmartRefreshLayout.class);
    target.mIvAllElection = Utils.findRequiredViewAsType(source, R.id.iv_all_election, "field 'mIvAllElection'", ImageView.class);
    target.mTvAllElection = Utils.findRequiredViewAsType(source, R.id.tv_all_election, "field 'mTvAllElection'", TextView.class);
    // One lookup here provides both the field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_detele, "field 'mLayoutDetele' and method 'onViewClicked'");
    target.mLayoutDetele = Utils.castView(view, R.id.layout_detele, "field 'mLayoutDetele'", LinearLayout.class);
    layoutDeteleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationCollectionFragment target = this.target;
    // A second unbind call fails here because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMyCollection = null;
    target.mLayoutMyCollection = null;
    target.mIvAllElection = null;
    target.mTvAllElection = null;
    target.mTvDelete = null;
    target.mLayoutDetele = null;

    // Removing the listeners means the views no longer hold references back to the fragment.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    layoutDeteleView.setOnClickListener(null);
    layoutDeteleView = null;
  }
}
