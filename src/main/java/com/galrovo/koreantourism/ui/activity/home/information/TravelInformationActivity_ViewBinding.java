/*
 * Binds the views of the TravelInformationActivity layout into the activity's fields by resource
 * id. It also sends clicks on the city, all-information and popular-recommendation layouts to the
 * activity's onViewClicked. Each of the three clickable layouts is also stored on the activity,
 * while the search bar, text field and lists are bound only as fields, with no listeners. The
 * constructor must run on the UI thread with the layout already present. unbind clears every bound
 * field, detaches the three listeners, and may be called only once.
 */
package com.galrovo.koreantourism.ui.activity.home.information;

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

public class TravelInformationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null guards against a second unbind.
   */
  private TravelInformationActivity target;

  /**
   * Held only so unbind can detach the listener from the city layout.
   */
  private View layoutCityView;

  private View layoutAllInformationView;

  private View layoutPopularRecommendationView;

  @UiThread
  public TravelInformationActivity_ViewBinding(TravelInformationActivity target) {
    // The decor view lookup means setContentView must already have run, or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelInformationActivity_ViewBinding(final TravelInformationActivity target, View source
      ) {
    this.target = target;

    View view;
    // Throws an exception naming this field if the id is missing from source or the view is not a
    // TitleBar.
    target.mTbTravelInformation = Utils.findRequiredViewAsType(source, R.id.tb_travel_information, "field 'mTbTravelInformation'", TitleBar.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mIvCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'mIvCity'", ImageView.class);
    // Found and cast separately so that the same instance can be stored on the activity and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.layout_city, "field 'mLayoutCity' and method 'onViewClicked'");
    target.mLayoutCity = Utils.castView(view, R.id.layout_city, "field 'mLayoutCity'", LinearLayout.class);
    layoutCityView = view;
    // Debounced: a second click that arrives before the first has been dispatched is ignored; the
    // handler receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvAllInformation = Utils.findRequiredViewAsType(source, R.id.tv_all_information, "field 'mTvAllInformation'", TextView.class);
    target.mIvAllInformation = Utils.findRequiredViewAsType(source, R.id.iv_all_information, "field 'mIvAllInformation'", ImageView.class);
    // Follows the same pattern as the city layout; all three clickable layouts share one handler
    // and differ only in the view passed to it.
    view = Utils.findRequiredView(source, R.id.layout_all_information, "field 'mLayoutAllInformation' and method 'onViewClicked'");
    target.mLayoutAllInformation = Utils.castView(view, R.id.layout_all_information, "field 'mLayoutAllInformation'", LinearLayout.class);
    layoutAllInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvPopularRecommendation = Utils.findRequiredViewAsType(source, R.id.tv_popular_recommendation, "field 'mTvPopularRecommendation'", TextView.class);
    target.mIvPopularRecommendation = Utils.findRequiredViewAsType(source, R.id.iv_popular_recommendation, "field 'mIvPopularRecommendation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_popular_recommendation, "field 'mLayoutPopularRecommendation' and method 'onViewClicked'");
    target.mLayoutPopularRecommendation = Utils.castView(view, R.id.layout_popular_recommendation, "field 'mLayoutPopularRecommendation'", LinearLayout.class);
    layoutPopularRecommendationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRvTravelInformationList = Utils.findRequiredViewAsType(source, R.id.rv_travel_information_list, "field 'mRvTravelInformationList'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    // Bound as a plain View because no narrower type is required for this field.
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    target.mTransparentView = Utils.findRequiredView(source, R.id.transparent_view, "field 'mTransparentView'");
    target.mTbSearch = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mTbSearch'", TitleBar.class);
    // The search widgets get a field here but no listener.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    target.mIvClearContent = Utils.findRequiredViewAsType(source, R.id.iv_clear_content, "field 'mIvClearContent'", ImageView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", LinearLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", FrameLayout.class);
  }

  /**
   * Call once when the activity's views are no longer used; a repeated call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the guard above rejects any later call even though the fields are
    // nulled afterwards.
    this.target = null;

    // Nulling the fields releases the activity's references to its views, even if the activity
    // object itself stays reachable.
    target.mTbTravelInformation = null;
    target.mTvCity = null;
    target.mIvCity = null;
    target.mLayoutCity = null;
    target.mTvAllInformation = null;
    target.mIvAllInformation = null;
    target.mLayoutAllInformation = null;
    target.mTvPopularRecommendation = null;
    target.mIvPopularRecommendation = null;
    target.mLayoutPopularRecommendation = null;
    target.mRvTravelInformationList = null;
    target.mLayoutRefresh = null;
    target.mTitleLine = null;
    target.mTransparentView = null;
    target.mTbSearch = null;
    target.mEtSearch = null;
    target.mLayoutSearch = null;
    target.mIvClearContent = null;
    target.mRvRecommend = null;
    target.mSearchBar = null;
    target.mSearchLayout = null;

    // Detaching the listeners removes the references that lead back from the views to the activity
    // through the anonymous handler classes.
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    layoutAllInformationView.setOnClickListener(null);
    layoutAllInformationView = null;
    layoutPopularRecommendationView.setOnClickListener(null);
    layoutPopularRecommendationView = null;
  }
}
