/*
 * Binds AddUpTimeActivity's views from a root view and sends clicks on the city label and the
 * search icon to onViewClicked through debouncing listeners. The one-argument constructor uses the
 * window's decor view as the root. Each clicked view is kept in a field so unbind can remove its
 * listener after clearing the activity's view fields.
 */
package com.galrovo.koreantourism.ui.activity.customize.step3;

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

public class AddUpTimeActivity_ViewBinding implements Unbinder {
  private AddUpTimeActivity target;

  /**
   * Holds the tv_city view so unbind can detach its click listener.
   */
  private View view2131297784;

  /**
   * Holds the img_search view so unbind can detach its click listener.
   */
  private View view2131296715;

  @UiThread
  public AddUpTimeActivity_ViewBinding(AddUpTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUpTimeActivity_ViewBinding(final AddUpTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tb_add_totel_title, "field 'mTitle'", TitleBar.class);
    // tv_city is both a field and a click target, so one lookup serves both; the description names
    // each use for the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view2131297784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDestination = Utils.findRequiredViewAsType(source, R.id.et_destination, "field 'mEtDestination'", EditText.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    // img_search is only a click target, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    view2131296715 = view;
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
    AddUpTimeActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvCity = null;
    target.mEtDestination = null;
    target.mRvRecyclerView = null;
    target.mTitleLine = null;

    view2131297784.setOnClickListener(null);
    view2131297784 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
