/*
 * Connects JourneyPreviewActivity to its layout. The two-argument constructor makes twelve
 * required lookups under the source view and stores ten of the results in the activity's fields.
 * Clicks on the reserve button, the contact-service text and the cancel text all go to the single
 * onViewClicked(View) method, which has to tell them apart by the clicked view. The three clicked
 * views are also kept here so that unbind can detach their listeners after clearing the activity's
 * fields, and unbind may run only once.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.OrderCountDownView;
import com.hjq.bar.TitleBar;

public class JourneyPreviewActivity_ViewBinding implements Unbinder {
  private JourneyPreviewActivity target;

  /**
   * Clickable views held here so unbind can remove their listeners; the contact and cancel views
   * have no field in the activity, so these are the only references to them.
   */
  private View mReserveView;

  private View mContactServiceView;

  private View mCancelView;

  @UiThread
  public JourneyPreviewActivity_ViewBinding(JourneyPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JourneyPreviewActivity_ViewBinding(final JourneyPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so a layout change fails at bind time rather than as a
    // null later.
    target.mRvJourneyPreview = Utils.findRequiredViewAsType(source, R.id.rv_journey_preview, "field 'mRvJourneyPreview'", RecyclerView.class);
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    target.mTvHeadTime = Utils.findRequiredViewAsType(source, R.id.tv_head_time, "field 'mTvHeadTime'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.btn_journey_preview_reserve, "field 'mBtnJourneyPreviewReserve' and method 'onViewClicked'");
    target.mBtnJourneyPreviewReserve = Utils.castView(view, R.id.btn_journey_preview_reserve, "field 'mBtnJourneyPreviewReserve'", TextView.class);
    mReserveView = view;
    // The debouncing listener drops a second click that arrives before the next frame, so a double
    // tap on reserve calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineView = Utils.findRequiredView(source, R.id.lineView, "field 'mLineView'");
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'mCountdownView'", OrderCountDownView.class);
    target.mLayoutCancel = Utils.findRequiredViewAsType(source, R.id.layout_cancel, "field 'mLayoutCancel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onViewClicked'");
    mContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    mCancelView = view;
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
    JourneyPreviewActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvJourneyPreview = null;
    target.mFakeStatusBar = null;
    target.mTitleBar = null;
    target.mTvHeadTitle = null;
    target.mTvHeadTime = null;
    target.mLine = null;
    target.mBtnJourneyPreviewReserve = null;
    target.mLineView = null;
    target.mCountdownView = null;
    target.mLayoutCancel = null;

    mReserveView.setOnClickListener(null);
    mReserveView = null;
    mContactServiceView.setOnClickListener(null);
    mContactServiceView = null;
    mCancelView.setOnClickListener(null);
    mCancelView = null;
  }
}
