/*
 * Looks up this activity's views by resource id, stores them in the activity's fields, and sends
 * clicks on four views to the activity's single onViewClicked handler. unbind undoes all of this.
 * The constructor must run on the UI thread after the layout exists, and unbind may run only once.
 * Afterwards the activity's view fields are null and all four listeners are gone. The private view
 * fields exist so unbind can detach listeners, including those on the city and hot-recommend
 * views, which get no field on the activity.
 */
package com.galrovo.koreantourism.ui.activity.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.searchview.CommonSearchView;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TravelInformationActivityV2_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private TravelInformationActivityV2 target;

  /**
   * Kept only so unbind can remove the click listener set on the category layout.
   */
  private View layoutCategoryView;

  private View toTopView;

  private View layoutCityView;

  private View layoutHotRecommendView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the first required lookup throws.
   */
  @UiThread
  public TravelInformationActivityV2_ViewBinding(TravelInformationActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelInformationActivityV2_ViewBinding(final TravelInformationActivityV2 target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type;
    // the quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mIvDestination = Utils.findRequiredViewAsType(source, R.id.iv_destination, "field 'mIvDestination'", ImageView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    // The view is found and cast in two steps so that one instance can be both stored on the
    // activity and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_category, "field 'mLayoutCategory' and method 'onViewClicked'");
    target.mLayoutCategory = Utils.castView(view, R.id.layout_category, "field 'mLayoutCategory'", LinearLayout.class);
    layoutCategoryView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // dispatched; each click reaches onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvHotRecommend = Utils.findRequiredViewAsType(source, R.id.tv_hotRecommend, "field 'mTvHotRecommend'", TextView.class);
    target.mIvMoreScreening = Utils.findRequiredViewAsType(source, R.id.iv_moreScreening, "field 'mIvMoreScreening'", ImageView.class);
    // Bound as a plain View because no narrower type is required.
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", CommonSearchView.class);
    target.mLayoutInformationType = Utils.findRequiredViewAsType(source, R.id.layout_information_type, "field 'mLayoutInformationType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toTop, "field 'mToTop' and method 'onViewClicked'");
    target.mToTop = Utils.castView(view, R.id.toTop, "field 'mToTop'", ImageView.class);
    toTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The city layout gets a listener but no field on the activity, so only this binding holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'onViewClicked'");
    layoutCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_hotRecommend, "method 'onViewClicked'");
    layoutHotRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelInformationActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at once instead of clearing them
    // again.
    this.target = null;

    target.mTitleBar = null;
    target.mMagicIndicator = null;
    target.mTvCity = null;
    target.mIvDestination = null;
    target.mTvCategory = null;
    target.mIvCategory = null;
    target.mLayoutCategory = null;
    target.mTvHotRecommend = null;
    target.mIvMoreScreening = null;
    target.mTitleLine = null;
    target.mRvRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSearchView = null;
    target.mLayoutInformationType = null;
    target.mToTop = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // views that outlive it do not hold it.
    layoutCategoryView.setOnClickListener(null);
    layoutCategoryView = null;
    toTopView.setOnClickListener(null);
    toTopView = null;
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    layoutHotRecommendView.setOnClickListener(null);
    layoutHotRecommendView = null;
  }
}
