/*
 * Connects SpecialCustomActivity's annotated fields to views found in a source view and routes
 * clicks on three of those views to its onViewClicked. The one-argument constructor uses the
 * window's decor view as the source. The two-argument constructor looks up each id, casts it, and
 * keeps references to the clickable views so unbind can later detach their listeners. unbind
 * clears the activity's fields and those listeners, and it may run only once.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.hjq.bar.TitleBar;

public class SpecialCustomActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private SpecialCustomActivity target;

  /**
   * Kept only so unbind can remove the click listeners after the activity's fields are nulled.
   */
  private View layoutChooseGroupView;
  private View layoutStrokeTempoView;
  private View exchangeRateView;

  @UiThread
  public SpecialCustomActivity_ViewBinding(SpecialCustomActivity target) {
    // The decor view covers the whole content set by setContentView, so this must be called after
    // the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialCustomActivity_ViewBinding(final SpecialCustomActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent or has another type, and the quoted text names
    // the field in that error.
    target.mTbSpecialCustomTitle = Utils.findRequiredViewAsType(source, R.id.tb_special_custom_title, "field 'mTbSpecialCustomTitle'", TitleBar.class);
    // The view is fetched once untyped, then cast for the field and also given the click listener,
    // since one id serves both.
    view = Utils.findRequiredView(source, R.id.layout_choose_group, "field 'mLayoutChooseGroup' and method 'onViewClicked'");
    target.mLayoutChooseGroup = Utils.castView(view, R.id.layout_choose_group, "field 'mLayoutChooseGroup'", LinearLayout.class);
    layoutChooseGroupView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start a picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCvBigDoubleRoom = Utils.findRequiredViewAsType(source, R.id.cv_big_double_room, "field 'mCvBigDoubleRoom'", CustomCarGoodsCounterView.class);
    target.mCvDoubleRoom = Utils.findRequiredViewAsType(source, R.id.cv_double_room, "field 'mCvDoubleRoom'", CustomCarGoodsCounterView.class);
    target.mCvTripleRoom = Utils.findRequiredViewAsType(source, R.id.cv_triple_room, "field 'mCvTripleRoom'", CustomCarGoodsCounterView.class);
    view = Utils.findRequiredView(source, R.id.layout_stroke_tempo, "field 'mLayoutStrokeTempo' and method 'onViewClicked'");
    target.mLayoutStrokeTempo = Utils.castView(view, R.id.layout_stroke_tempo, "field 'mLayoutStrokeTempo'", LinearLayout.class);
    layoutStrokeTempoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_rate, "field 'mTvExchangeRate' and method 'onViewClicked'");
    target.mTvExchangeRate = Utils.castView(view, R.id.tv_exchange_rate, "field 'mTvExchangeRate'", TextView.class);
    exchangeRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtPerCapitaBudget = Utils.findRequiredViewAsType(source, R.id.edt_per_capita_budget, "field 'mEdtPerCapitaBudget'", EditText.class);
    target.mEdtOtherNeed = Utils.findRequiredViewAsType(source, R.id.edt_other_need, "field 'mEdtOtherNeed'", EditText.class);
    target.mTvChooseGroup = Utils.findRequiredViewAsType(source, R.id.tv_choose_group, "field 'mTvChooseGroup'", TextView.class);
    target.mTvStrokeTempo = Utils.findRequiredViewAsType(source, R.id.tv_stroke_tempo, "field 'mTvStrokeTempo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCustomActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbSpecialCustomTitle = null;
    target.mLayoutChooseGroup = null;
    target.mCvBigDoubleRoom = null;
    target.mCvDoubleRoom = null;
    target.mCvTripleRoom = null;
    target.mLayoutStrokeTempo = null;
    target.mTvUnit = null;
    target.mTvExchangeRate = null;
    target.mEdtPerCapitaBudget = null;
    target.mEdtOtherNeed = null;
    target.mTvChooseGroup = null;
    target.mTvStrokeTempo = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    layoutChooseGroupView.setOnClickListener(null);
    layoutChooseGroupView = null;
    layoutStrokeTempoView.setOnClickListener(null);
    layoutStrokeTempoView = null;
    exchangeRateView.setOnClickListener(null);
    exchangeRateView = null;
  }
}
