/*
 * Connects GoodsCollectionFragment's annotated fields to views found in the inflated layout and
 * sends clicks on tv_delete and layout_detele to onViewClicked. The constructor does all lookups
 * and listener setup. unbind reverses it by nulling the fields and removing both listeners, and it
 * may run only once.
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

public class GoodsCollectionFragment_ViewBinding implements Unbinder {
  private GoodsCollectionFragment target;

  /**
   * Holds the layout_detele view so unbind can remove its click listener.
   */
  private View view7f0902b9;

  /**
   * Holds the tv_delete view so unbind can remove its click listener.
   */
  private View view7f090627;

  @UiThread
  public GoodsCollectionFragment_ViewBinding(final GoodsCollectionFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view has another type, naming the field in
    // the message.
    target.mRvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'mRvMyCollection'", RecyclerView.class);
    target.mLayoutMyCollection = Utils.findRequiredViewAsType(source, R.id.layout_my_collection, "field 'mLayoutMyCollection'", SmartRefreshLayout.class);
    target.mIvAllElection = Utils.findRequiredViewAsType(source, R.id.iv_all_election, "field 'mIvAllElection'", ImageView.class);
    target.mTvAllElection = Utils.findRequiredViewAsType(source, R.id.tv_all_election, "field 'mTvAllElection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    view7f090627 = view;
    // Filters rapid repeat clicks before forwarding one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_detele, "field 'mLayoutDetele' and method 'onViewClicked'");
    target.mLayoutDetele = Utils.castView(view, R.id.layout_detele, "field 'mLayoutDetele'", LinearLayout.class);
    view7f0902b9 = view;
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
    GoodsCollectionFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMyCollection = null;
    target.mLayoutMyCollection = null;
    target.mIvAllElection = null;
    target.mTvAllElection = null;
    target.mTvDelete = null;
    target.mLayoutDetele = null;

    // Removing the listeners lets these views drop their reference to the fragment.
    view7f090627.setOnClickListener(null);
    view7f090627 = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
  }
}
