/*
 * Wires a counter view's number text and its add and subtract buttons. The two-argument
 * constructor looks up each required view in the source view, stores the number text on the
 * target, and routes clicks from both buttons to the target's single onClick through debouncing
 * listeners. unbind undoes this once, clearing the target's field and both listeners, and throws
 * if it is called again.
 */
package com.galrovo.koreantourism.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

public class CustomCarGoodsCounterView_ViewBinding implements Unbinder {
  private CustomCarGoodsCounterView target;

  private View tvAdd;

  private View tvSub;

  @UiThread
  public CustomCarGoodsCounterView_ViewBinding(CustomCarGoodsCounterView target) {
    // The target doubles as the view root to search, so it must already contain tv_number, tv_add
    // and tv_sub.
    this(target, target);
  }

  @UiThread
  public CustomCarGoodsCounterView_ViewBinding(final CustomCarGoodsCounterView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time when an id is absent, rather than leaving a null field
    // to fail later.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    tvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCarGoodsCounterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing anything makes a second unbind fail at the check above
    // instead of touching already cleared fields.
    this.target = null;

    target.tvNumber = null;

    tvAdd.setOnClickListener(null);
    tvAdd = null;
    tvSub.setOnClickListener(null);
    tvSub = null;
  }
}
