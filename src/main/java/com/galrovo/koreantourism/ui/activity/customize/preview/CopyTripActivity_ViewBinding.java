/*
 * Binds CopyTripActivity's title bar, name field, date text and both counters. It also routes
 * clicks on the date row and the confirm button to onViewClicked. The two clickable views are kept
 * so that unbind can detach their listeners as well as clear the fields.
 */
package com.galrovo.koreantourism.ui.activity.customize.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.hjq.bar.TitleBar;

public class CopyTripActivity_ViewBinding implements Unbinder {
  private CopyTripActivity target;

  /**
   * Kept only so unbind can remove the date row's click listener. view1099 does the same for the
   * confirm button.
   */
  private View view1061;

  private View view1099;

  @UiThread
  public CopyTripActivity_ViewBinding(CopyTripActivity target) {
    // Views are looked up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyTripActivity_ViewBinding(final CopyTripActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtTripName = Utils.findRequiredViewAsType(source, R.id.et_tripName, "field 'mEtTripName'", EditText.class);
    target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'mTvValidTime'", TextView.class);
    target.mCvYoung = Utils.findRequiredViewAsType(source, R.id.cv_young, "field 'mCvYoung'", CustomCarGoodsCounterView.class);
    target.mCvAdult = Utils.findRequiredViewAsType(source, R.id.cv_adult, "field 'mCvAdult'", AdultCounterView.class);
    view = Utils.findRequiredView(source, R.id.layout_valid_time, "method 'onViewClicked'");
    view1061 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat taps, so a double tap on
    // confirm is less likely to send two copy requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view1099 = view;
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
    CopyTripActivity target = this.target;
    // Throws on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtTripName = null;
    target.mTvValidTime = null;
    target.mCvYoung = null;
    target.mCvAdult = null;

    // Removing the listeners drops their references to the activity, which the anonymous click
    // classes hold through target.
    view1061.setOnClickListener(null);
    view1061 = null;
    view1099.setOnClickListener(null);
    view1099 = null;
  }
}
