/*
 * Connects AddInfoActivity's view fields and click handler to views found under a root view, and
 * later undoes that. The constructor looks up the title bar, date text and both counters by id,
 * failing if any is missing or of the wrong type, and routes clicks on the date row and the
 * people-info text to onViewClicked through debouncing listeners. unbind clears every field and
 * listener exactly once; a second call throws.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.hjq.bar.TitleBar;

public class AddInfoActivity_ViewBinding implements Unbinder {
  private AddInfoActivity target;

  private View layoutValidTimeView;
  private View tvPeopleInfoView;

  @UiThread
  public AddInfoActivity_ViewBinding(AddInfoActivity target) {
    // Uses the window's decor view as the root, so the activity must have called setContentView
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInfoActivity_ViewBinding(final AddInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTbBasicInfoTitle = Utils.findRequiredViewAsType(source, R.id.tb_basic_info_title, "field 'mTbBasicInfoTitle'", TitleBar.class);
    target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'mTvValidTime'", TextView.class);
    target.mCvChild = Utils.findRequiredViewAsType(source, R.id.cv_child, "field 'mCvChild'", CustomCarGoodsCounterView.class);
    target.mCvBookTicketAdult = Utils.findRequiredViewAsType(source, R.id.cv_book_ticket_adult, "field 'mCvBookTicketAdult'", AdultCounterView.class);
    view = Utils.findRequiredView(source, R.id.layout_valid_time, "method 'onViewClicked'");
    // Kept so unbind can remove the listener; these two views have no field on the activity.
    layoutValidTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_peopleInfo, "method 'onViewClicked'");
    tvPeopleInfoView = view;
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
    AddInfoActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbBasicInfoTitle = null;
    target.mTvValidTime = null;
    target.mCvChild = null;
    target.mCvBookTicketAdult = null;

    // Removing the listeners stops the views from calling back into an activity that is being torn
    // down.
    layoutValidTimeView.setOnClickListener(null);
    layoutValidTimeView = null;
    tvPeopleInfoView.setOnClickListener(null);
    tvPeopleInfoView = null;
  }
}
