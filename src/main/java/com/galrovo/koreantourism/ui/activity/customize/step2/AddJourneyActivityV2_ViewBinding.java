/*
 * Assigns the journey screen's eight view fields from its layout and nulls them again in unbind;
 * no click listeners are attached. The one-argument constructor uses the window's decor view as
 * the root. The two-argument one looks up each id under the given root and fails if a required
 * view is missing or has the wrong type. After unbind the target's fields are null, and a second
 * unbind throws.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.floatingactionbutton.RapidFloatingActionButton;
import com.galrovo.koreantourism.widget.floatingactionbutton.RapidFloatingActionLayout;
import com.hjq.bar.TitleBar;

public class AddJourneyActivityV2_ViewBinding implements Unbinder {
  private AddJourneyActivityV2 target;

  @UiThread
  public AddJourneyActivityV2_ViewBinding(AddJourneyActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddJourneyActivityV2_ViewBinding(AddJourneyActivityV2 target, View source) {
    this.target = target;

    target.mRvAddJourney = Utils.findRequiredViewAsType(source, R.id.rv_add_journey, "field 'mRvAddJourney'", RecyclerView.class);
    target.mActivityMainRfab = Utils.findRequiredViewAsType(source, R.id.activity_main_rfab, "field 'mActivityMainRfab'", RapidFloatingActionButton.class);
    target.mLayoutAddJourney = Utils.findRequiredViewAsType(source, R.id.layout_add_journey, "field 'mLayoutAddJourney'", RapidFloatingActionLayout.class);
    // The fake status bar and the line are fetched as plain views, so their presence is checked
    // but not their type.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    target.mTvHeadTime = Utils.findRequiredViewAsType(source, R.id.tv_head_time, "field 'mTvHeadTime'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddJourneyActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject any later call.
    this.target = null;

    target.mRvAddJourney = null;
    target.mActivityMainRfab = null;
    target.mLayoutAddJourney = null;
    target.mFakeStatusBar = null;
    target.mTitleBar = null;
    target.mTvHeadTitle = null;
    target.mTvHeadTime = null;
    target.mLine = null;
  }
}
