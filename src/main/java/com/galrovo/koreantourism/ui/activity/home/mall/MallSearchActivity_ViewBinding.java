/*
 * Connects MallSearchActivity's view fields to views in its layout and routes clicks on the
 * clear-content icon to onViewClicked; unbind undoes both. The one-argument constructor searches
 * the window's decor view, so it finds these views only after setContentView has run, as onCreate
 * does before ButterKnife.bind.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.flowlayout.TagFlowLayout;
import com.hjq.bar.TitleBar;

public class MallSearchActivity_ViewBinding implements Unbinder {
  private MallSearchActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View clearContentView;

  @UiThread
  public MallSearchActivity_ViewBinding(MallSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallSearchActivity_ViewBinding(final MallSearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or its view has another type, and names the
    // field in the message.
    target.mTbSearch = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mTbSearch'", TitleBar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear_content, "field 'mIvClearContent' and method 'onViewClicked'");
    target.mIvClearContent = Utils.castView(view, R.id.iv_clear_content, "field 'mIvClearContent'", ImageView.class);
    clearContentView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mHistoryClear = Utils.findRequiredViewAsType(source, R.id.iv_clearHistory, "field 'mHistoryClear'", ImageView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_historyLayout, "field 'mHistoryLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallSearchActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbSearch = null;
    target.mEtSearch = null;
    target.mLayoutSearch = null;
    target.mIvClearContent = null;
    target.mRvRecommend = null;
    target.mHistoryClear = null;
    target.mFlowLayout = null;
    target.mHistoryLayout = null;

    // Detaching the listener stops later clicks from calling into the activity.
    clearContentView.setOnClickListener(null);
    clearContentView = null;
  }
}
