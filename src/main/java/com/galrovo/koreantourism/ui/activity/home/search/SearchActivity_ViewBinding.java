/*
 * Wires SearchActivity's layout views into its fields and clears them again. The constructor looks
 * up each required view by id under the given root and casts it to the field's type. It also puts
 * a debounced click listener on the clear-content image, which calls the activity's
 * onViewClicked(). unbind must run once after binding: it drops the activity reference, nulls
 * every bound field and removes that listener; a second call throws IllegalStateException.
 */
package com.galrovo.koreantourism.ui.activity.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can detach the click listener from the clear-content view after the activity's
   * own mIvClearContent field has been nulled.
   */
  private View view2131296764;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTbSearch = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mTbSearch'", TitleBar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Fetched as a plain View first because the same view is used both for the field cast and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_content, "field 'mIvClearContent' and method 'onViewClicked'");
    target.mIvClearContent = Utils.castView(view, R.id.iv_clear_content, "field 'mIvClearContent'", ImageView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mLayoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'mLayoutRecommend'", FrameLayout.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    target.mLayoutSearchList = Utils.findRequiredViewAsType(source, R.id.layout_searchList, "field 'mLayoutSearchList'", RelativeLayout.class);
    target.mRefreshSearch = Utils.findRequiredViewAsType(source, R.id.refresh_search, "field 'mRefreshSearch'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call stops here
    // before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbSearch = null;
    target.mEtSearch = null;
    target.mIvClearContent = null;
    target.mRvRecommend = null;
    target.mLayoutRecommend = null;
    target.mRvSearch = null;
    target.mLayoutSearchList = null;
    target.mRefreshSearch = null;

    view2131296764.setOnClickListener(null);
    view2131296764 = null;
  }
}
