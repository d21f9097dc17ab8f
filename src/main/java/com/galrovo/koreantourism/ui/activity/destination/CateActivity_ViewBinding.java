/*
 * Looks up every view the CateActivity screen needs inside a root view, stores each one in a field
 * of the activity, and sends clicks on two layouts to the activity's onViewClicked. The
 * constructor does all the lookups at once, and unbind later clears those fields and detaches the
 * two click listeners. The target and the two clickable views are kept in fields between those two
 * calls, and unbind must run only once.
 */
package com.galrovo.koreantourism.ui.activity.destination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so a null value here means the bindings were already
   * cleared.
   */
  private CateActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View layoutAllCateView;

  private View layoutPopularRecommendationView;

  @UiThread
  public CateActivity_ViewBinding(CateActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateActivity_ViewBinding(final CateActivity target, View source) {
    this.target = target;

    View view;
    target.mCateBar = Utils.findRequiredViewAsType(source, R.id.cateBar, "field 'mCateBar'", TitleBar.class);
    target.mTvAllCate = Utils.findRequiredViewAsType(source, R.id.tv_all_cate, "field 'mTvAllCate'", TextView.class);
    target.mIvCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'mIvCity'", ImageView.class);
    // The raw view is kept for the listener while castView checks that it is a LinearLayout. The
    // description string names both the field and the method in the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.layout_all_cate, "field 'mLayoutAllCate' and method 'onViewClicked'");
    target.mLayoutAllCate = Utils.castView(view, R.id.layout_all_cate, "field 'mLayoutAllCate'", LinearLayout.class);
    layoutAllCateView = view;
    // The anonymous listener captures the final target, so this view holds a reference to the
    // activity until unbind removes the listener. The debouncing base class filters out repeated
    // clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable layouts call this same method, passing the view that was clicked.
        target.onViewClicked(v);
      }
    });
    target.mTvPopularRecommendation = Utils.findRequiredViewAsType(source, R.id.tv_popular_recommendation, "field 'mTvPopularRecommendation'", TextView.class);
    target.mIvAllInformation = Utils.findRequiredViewAsType(source, R.id.iv_all_information, "field 'mIvAllInformation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_popular_recommendation, "field 'mLayoutPopularRecommendation' and method 'onViewClicked'");
    target.mLayoutPopularRecommendation = Utils.castView(view, R.id.layout_popular_recommendation, "field 'mLayoutPopularRecommendation'", LinearLayout.class);
    layoutPopularRecommendationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, so no type check is applied to it.
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTransparentView = Utils.findRequiredView(source, R.id.transparent_view, "field 'mTransparentView'");
    target.mTbSearch = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mTbSearch'", TitleBar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    target.mIvClearContent = Utils.findRequiredViewAsType(source, R.id.iv_clear_content, "field 'mIvClearContent'", ImageView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", LinearLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateActivity target = this.target;
    // A second call to unbind fails here because the first call nulled the target before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCateBar = null;
    target.mTvAllCate = null;
    target.mIvCity = null;
    target.mLayoutAllCate = null;
    target.mTvPopularRecommendation = null;
    target.mIvAllInformation = null;
    target.mLayoutPopularRecommendation = null;
    target.mTitleLine = null;
    target.mRvRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTransparentView = null;
    target.mTbSearch = null;
    target.mEtSearch = null;
    target.mLayoutSearch = null;
    target.mIvClearContent = null;
    target.mRvRecommend = null;
    target.mSearchBar = null;
    target.mSearchLayout = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // captured target after unbinding.
    layoutAllCateView.setOnClickListener(null);
    layoutAllCateView = null;
    layoutPopularRecommendationView.setOnClickListener(null);
    layoutPopularRecommendationView = null;
  }
}
