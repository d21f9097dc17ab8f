/*
 * Looks up SubmitResultActivity's four text views in a source view, stores them in its fields and
 * sends each one's clicks to onViewClicked. Each view is also kept here so unbind can detach its
 * listener. unbind nulls the fields and may be called only once.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

public class SubmitResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone.
   */
  private SubmitResultActivity target;

  /**
   * Each is the same object as the matching activity field, kept so its listener can be removed
   * after that field is nulled.
   */
  private View connectServiceView;
  private View showTripView;
  private View gotoMainView;
  private View showKoreanHolidayView;

  @UiThread
  public SubmitResultActivity_ViewBinding(SubmitResultActivity target) {
    // Must run after setContentView so the decor view holds the layout's ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitResultActivity_ViewBinding(final SubmitResultActivity target, View source) {
    this.target = target;

    View view;
    // Each id is fetched untyped, cast into its field, then given a click listener; a missing id
    // or a wrong type makes the lookup fail, and the quoted field name appears in the error.
    view = Utils.findRequiredView(source, R.id.tv_connect_service, "field 'mTvConnectService' and method 'onViewClicked'");
    target.mTvConnectService = Utils.castView(view, R.id.tv_connect_service, "field 'mTvConnectService'", TextView.class);
    connectServiceView = view;
    // All four listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_trip, "field 'mTvShowTrip' and method 'onViewClicked'");
    target.mTvShowTrip = Utils.castView(view, R.id.tv_show_trip, "field 'mTvShowTrip'", TextView.class);
    showTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotomain, "field 'mTvGotomain' and method 'onViewClicked'");
    target.mTvGotomain = Utils.castView(view, R.id.tv_gotomain, "field 'mTvGotomain'", TextView.class);
    gotoMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_korean_holiday, "field 'mTvShowKoreanHoliday' and method 'onViewClicked'");
    target.mTvShowKoreanHoliday = Utils.castView(view, R.id.tv_show_korean_holiday, "field 'mTvShowKoreanHoliday'", TextView.class);
    showKoreanHolidayView = view;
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
    SubmitResultActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConnectService = null;
    target.mTvShowTrip = null;
    target.mTvGotomain = null;
    target.mTvShowKoreanHoliday = null;

    // Listeners are removed so the views no longer call back into the activity.
    connectServiceView.setOnClickListener(null);
    connectServiceView = null;
    showTripView.setOnClickListener(null);
    showTripView = null;
    gotoMainView.setOnClickListener(null);
    gotoMainView = null;
    showKoreanHolidayView.setOnClickListener(null);
    showKoreanHolidayView = null;
  }
}
