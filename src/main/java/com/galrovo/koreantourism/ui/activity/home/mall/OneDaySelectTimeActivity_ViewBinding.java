/*
 * Looks up the views of OneDaySelectTimeActivity's layout by resource ID and stores each one in a
 * field of the activity. Six of those views also get debounced click listeners, and every listener
 * forwards to the activity's single onViewClicked method. unbind reverses all of this: it nulls
 * the activity fields, detaches the listeners and drops the references it kept. A binding can be
 * cleared only once, and the layout must already be inflated when the constructor runs.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CusGridView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.hjq.bar.TitleBar;

public class OneDaySelectTimeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value marks the binding as cleared, and a
   * second unbind throws because of it.
   */
  private OneDaySelectTimeActivity target;

  /**
   * Each of these fields keeps the raw View that received a listener, so unbind can detach that
   * listener after the activity's own field has been nulled.
   */
  private View chooseDateClickView;

  private View imgAskClickView;

  private View tvRechooseClickView;

  private View llChoosetimeareaClickView;

  private View tvNextClickView;

  private View tvPeopleInfoView;

  @UiThread
  public OneDaySelectTimeActivity_ViewBinding(OneDaySelectTimeActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this constructor is called; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneDaySelectTimeActivity_ViewBinding(final OneDaySelectTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from source or the view has another type.
    // The quoted description is used in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mShowSelectdate = Utils.findRequiredViewAsType(source, R.id.show_selectdate, "field 'mShowSelectdate'", TextView.class);
    // The view is first fetched as a plain View so that the same reference can fill the typed
    // field, be kept for unbinding and receive the listener.
    view = Utils.findRequiredView(source, R.id.choose_date_click, "field 'mChooseDateClick' and method 'onViewClicked'");
    target.mChooseDateClick = Utils.castView(view, R.id.choose_date_click, "field 'mChooseDateClick'", RelativeLayout.class);
    chooseDateClickView = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    // Shares onViewClicked with the other clickable views, so that method must tell them apart by
    // the clicked view's ID.
    view = Utils.findRequiredView(source, R.id.img_ask_click, "field 'mImgAskClick' and method 'onViewClicked'");
    target.mImgAskClick = Utils.castView(view, R.id.img_ask_click, "field 'mImgAskClick'", TextView.class);
    imgAskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are only looked up and assigned; none of their references are
    // kept here.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", CusGridView.class);
    target.mTvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rechoose_click, "field 'mTvRechooseClick' and method 'onViewClicked'");
    target.mTvRechooseClick = Utils.castView(view, R.id.tv_rechoose_click, "field 'mTvRechooseClick'", TextView.class);
    tvRechooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_choosetimearea_click, "field 'mLlChoosetimeareaClick' and method 'onViewClicked'");
    target.mLlChoosetimeareaClick = Utils.castView(view, R.id.ll_choosetimearea_click, "field 'mLlChoosetimeareaClick'", LinearLayout.class);
    llChoosetimeareaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSelectTripTimeScroll = Utils.findRequiredViewAsType(source, R.id.select_trip_time_scroll, "field 'mSelectTripTimeScroll'", NestedScrollView.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'mTvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_click, "field 'mTvNextClick' and method 'onViewClicked'");
    target.mTvNextClick = Utils.castView(view, R.id.tv_next_click, "field 'mTvNextClick'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLocationtime = Utils.findRequiredViewAsType(source, R.id.tv_locationtime, "field 'mTvLocationtime'", TextView.class);
    target.mPerCapitaAdult = Utils.findRequiredViewAsType(source, R.id.perCapitaAdult, "field 'mPerCapitaAdult'", TextView.class);
    target.mAdult = Utils.findRequiredViewAsType(source, R.id.adult, "field 'mAdult'", AdultCounterView.class);
    target.mPerCapitaYang = Utils.findRequiredViewAsType(source, R.id.perCapitaYang, "field 'mPerCapitaYang'", TextView.class);
    target.mCvYoung = Utils.findRequiredViewAsType(source, R.id.cv_young, "field 'mCvYoung'", CustomCarGoodsCounterView.class);
    // This is the last of the six listeners; the set of views kept here must match the listeners
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_peopleInfo, "field 'mTvPeopleInfo' and method 'onViewClicked'");
    target.mTvPeopleInfo = Utils.castView(view, R.id.tv_peopleInfo, "field 'mTvPeopleInfo'", TextView.class);
    tvPeopleInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneDaySelectTimeActivity target = this.target;
    // Guards against a second call, which would otherwise throw a NullPointerException on the
    // already-nulled click-view fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so the binding is marked used even if a
    // later step throws.
    this.target = null;

    // Resetting the activity's fields stops them from pointing at views of a layout that is going
    // away.
    target.mTitleBar = null;
    target.mShowSelectdate = null;
    target.mChooseDateClick = null;
    target.mImgAskClick = null;
    target.mGridView = null;
    target.mTvReset = null;
    target.mTvRechooseClick = null;
    target.mRecyclerView = null;
    target.mLlChoosetimeareaClick = null;
    target.mSelectTripTimeScroll = null;
    target.mTvAllMoney = null;
    target.mTvNextClick = null;
    target.mTvLocationtime = null;
    target.mPerCapitaAdult = null;
    target.mAdult = null;
    target.mPerCapitaYang = null;
    target.mCvYoung = null;
    target.mTvPeopleInfo = null;

    // Removing each listener breaks the view-to-activity reference held through the captured
    // target, and then the kept view is dropped.
    chooseDateClickView.setOnClickListener(null);
    chooseDateClickView = null;
    imgAskClickView.setOnClickListener(null);
    imgAskClickView = null;
    tvRechooseClickView.setOnClickListener(null);
    tvRechooseClickView = null;
    llChoosetimeareaClickView.setOnClickListener(null);
    llChoosetimeareaClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    tvPeopleInfoView.setOnClickListener(null);
    tvPeopleInfoView = null;
  }
}
