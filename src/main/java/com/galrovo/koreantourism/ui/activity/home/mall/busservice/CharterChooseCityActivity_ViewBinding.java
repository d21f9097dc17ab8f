/*
 * Binds the views of CharterChooseCityActivity's layout to its fields and wires the confirm text
 * to onViewClicked. unbind later clears both, and a second call throws.
 */
package com.galrovo.koreantourism.ui.activity.home.mall.busservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class CharterChooseCityActivity_ViewBinding implements Unbinder {
  private CharterChooseCityActivity target;

  /**
   * Keeps the confirm view so that unbind can detach its listener after the target's field is
   * cleared.
   */
  private View view7f090794;

  @UiThread
  public CharterChooseCityActivity_ViewBinding(CharterChooseCityActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharterChooseCityActivity_ViewBinding(final CharterChooseCityActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is missing
    // or the view has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvCityNum = Utils.findRequiredViewAsType(source, R.id.tv_cityNum, "field 'mTvCityNum'", TextView.class);
    target.mRvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvTop'", RecyclerView.class);
    target.mTopLine = Utils.findRequiredView(source, R.id.topLine, "field 'mTopLine'");
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    // Looked up as a plain View first, because it serves as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_submit_confirm, "field 'mTvSubmitConfirm' and method 'onViewClicked'");
    target.mTvSubmitConfirm = Utils.castView(view, R.id.tv_submit_confirm, "field 'mTvSubmitConfirm'", TextView.class);
    view7f090794 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a double tap posts the selection only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CharterChooseCityActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvCityNum = null;
    target.mRvTop = null;
    target.mTopLine = null;
    target.mRvCity = null;
    target.mTvSubmitConfirm = null;

    // Detaches the listener so the view no longer refers to the cleared activity.
    view7f090794.setOnClickListener(null);
    view7f090794 = null;
  }
}
