/*
 * Binds TravelRhythmActivity's title bar and recycler view to their layout views by id, and clears
 * those fields again on unbind.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class TravelRhythmActivity_ViewBinding implements Unbinder {
  private TravelRhythmActivity target;

  @UiThread
  public TravelRhythmActivity_ViewBinding(TravelRhythmActivity target) {
    // With no root view given, views are looked up from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelRhythmActivity_ViewBinding(TravelRhythmActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails at bind time if the id is missing from the layout
    // or has the wrong view type, and the description string names the field in that error.
    target.mTbTravelRhythmTitle = Utils.findRequiredViewAsType(source, R.id.tb_travel_rhythm_title, "field 'mTbTravelRhythmTitle'", TitleBar.class);
    target.mRvTravelRhythm = Utils.findRequiredViewAsType(source, R.id.rv_travel_rhythm, "field 'mRvTravelRhythm'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelRhythmActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbTravelRhythmTitle = null;
    target.mRvTravelRhythm = null;
  }
}
