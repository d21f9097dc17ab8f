/*
 * Binds PlayParklandActivity's views to its fields and sends clicks on the city and
 * all-information headers to its onViewClicked, following ButterKnife's Unbinder contract. The
 * constructor finds every view by id under a root view and throws if one is missing or of the
 * wrong class. unbind nulls every field the constructor set and removes the two click listeners.
 * Construct it after the content view exists; unbind works once and throws on any later call.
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

public class PlayParklandActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private PlayParklandActivity target;

  /**
   * Holds the city header so unbind can detach its listener. view7f090312 does the same for the
   * all-information header.
   */
  private View view7f090309;

  private View view7f090312;

  /**
   * Looks up views from the window's decor view, so the whole activity hierarchy is searched.
   */
  @UiThread
  public PlayParklandActivity_ViewBinding(PlayParklandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayParklandActivity_ViewBinding(final PlayParklandActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class. The
    // quoted field name appears in that error message.
    target.mTravellerBar = Utils.findRequiredViewAsType(source, R.id.travellerBar, "field 'mTravellerBar'", TitleBar.class);
    target.mTvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'mTvPlay'", TextView.class);
    target.mIvCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'mIvCity'", ImageView.class);
    // Click targets are looked up untyped, cast for the field, and then stored for use in unbind.
    view = Utils.findRequiredView(source, R.id.layout_play, "field 'mLayoutPlay' and method 'onViewClicked'");
    target.mLayoutPlay = Utils.castView(view, R.id.layout_play, "field 'mLayoutPlay'", LinearLayout.class);
    view7f090309 = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks
    // after the last one. It then calls onViewClicked, whose switch on the view id tells the two
    // headers apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPopularRecommendation = Utils.findRequiredViewAsType(source, R.id.tv_popular_recommendation, "field 'mTvPopularRecommendation'", TextView.class);
    target.mIvAllInformation = Utils.findRequiredViewAsType(source, R.id.iv_all_information, "field 'mIvAllInformation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_popular_recommendation, "field 'mLayoutPopularRecommendation' and method 'onViewClicked'");
    target.mLayoutPopularRecommendation = Utils.castView(view, R.id.layout_popular_recommendation, "field 'mLayoutPopularRecommendation'", LinearLayout.class);
    view7f090312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTitleLine and mTransparentView are bound as plain Views, without a class check.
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
    // Clearing target before resetting the fields makes a second call throw at the null check.
    PlayParklandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTravellerBar = null;
    target.mTvPlay = null;
    target.mIvCity = null;
    target.mLayoutPlay = null;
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

    // The listeners hold the final activity reference, so removing them stops the header views
    // from keeping the activity reachable. This goes through the stored fields because the
    // activity's own fields are already null.
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
  }
}
