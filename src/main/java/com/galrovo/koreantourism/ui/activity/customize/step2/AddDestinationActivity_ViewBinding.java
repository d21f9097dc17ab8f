/*
 * Connects AddDestinationActivity's bound fields and its click handler to the views of its layout,
 * and disconnects them again in unbind. The constructor looks up each view by id under the given
 * root. tv_city and img_search both forward clicks to onViewClicked, and they are kept here so
 * unbind can remove those listeners. unbind may run only once.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class AddDestinationActivity_ViewBinding implements Unbinder {
  private AddDestinationActivity target;

  private View tvCityView;
  private View imgSearchView;

  @UiThread
  public AddDestinationActivity_ViewBinding(AddDestinationActivity target) {
    // Without an explicit root, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDestinationActivity_ViewBinding(final AddDestinationActivity target, View source) {
    this.target = target;

    // The lookup fails when the id is absent or the view has another type, and the quoted text
    // names the member in that failure.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tb_add_totel_title, "field 'mTitle'", TitleBar.class);
    View view;
    target.mTvCity = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'"), R.id.tv_city, "field 'mTvCity'", TextView.class);
    // Kept so unbind can detach this view's listener later.
    tvCityView = view;
    // The debouncing listener ignores clicks that follow too closely on an accepted one, so a
    // quick double tap does not open the city picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDestination = Utils.findRequiredViewAsType(source, R.id.et_destination, "field 'mEtDestination'", EditText.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    imgSearchView = view;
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
    AddDestinationActivity target = this.target;
    // A second call throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvCity = null;
    target.mEtDestination = null;
    target.mRvRecyclerView = null;

    // Removing the listeners drops the references that lead from these views back to the activity.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
