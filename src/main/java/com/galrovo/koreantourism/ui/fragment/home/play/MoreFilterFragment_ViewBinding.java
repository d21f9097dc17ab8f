/*
 * Connects a MoreFilterFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It also attaches debounced click listeners to
 * the day text and the confirm view, and both forward to the fragment's onViewClicked. unbind
 * reverses this by nulling the fields and detaching both listeners, so it must run after the
 * constructor and only once.
 */
package com.galrovo.koreantourism.ui.fragment.home.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.seekbar.RangeSeekBar;

public class MoreFilterFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings were already cleared.
   */
  private MoreFilterFragment target;

  /**
   * Day-choosing text view, kept so unbind can remove its click listener.
   */
  private View view7f0905f0;

  /**
   * Confirm view, kept for the same reason; it gets a listener but no fragment field.
   */
  private View view7f09060c;

  @UiThread
  public MoreFilterFragment_ViewBinding(final MoreFilterFragment target, View source) {
    this.target = target;

    View view;
    target.mAllTime = Utils.findRequiredViewAsType(source, R.id.allTime, "field 'mAllTime'", RadioButton.class);
    target.mToday = Utils.findRequiredViewAsType(source, R.id.today, "field 'mToday'", RadioButton.class);
    target.mTomorrow = Utils.findRequiredViewAsType(source, R.id.tomorrow, "field 'mTomorrow'", RadioButton.class);
    target.mRadioChooseTime = Utils.findRequiredViewAsType(source, R.id.radio_chooseTime, "field 'mRadioChooseTime'", RadioGroup.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", RangeSeekBar.class);
    // One lookup serves both the field and the click listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_chooseDay, "field 'mTvChooseDay' and method 'onViewClicked'");
    target.mTvChooseDay = Utils.castView(view, R.id.tv_chooseDay, "field 'mTvChooseDay'", TextView.class);
    view7f0905f0 = view;
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirmAll, "method 'onViewClicked'");
    view7f09060c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFilterFragment target = this.target;
    // A second unbind fails here instead of touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllTime = null;
    target.mToday = null;
    target.mTomorrow = null;
    target.mRadioChooseTime = null;
    target.mSeekBar = null;
    target.mTvChooseDay = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    view7f0905f0.setOnClickListener(null);
    view7f0905f0 = null;
    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
  }
}
