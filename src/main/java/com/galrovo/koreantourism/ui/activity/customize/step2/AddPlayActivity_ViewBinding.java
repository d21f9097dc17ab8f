/*
 * Binds thirteen view fields of AddPlayActivity to its layout and sends clicks on three containers
 * (category, city and hot recommendation) to the activity's onViewClicked. The containers are
 * stored here so unbind can detach their listeners. unbind then nulls every bound field and the
 * stored containers, and throws if called a second time.
 */
package com.galrovo.koreantourism.ui.activity.customize.step2;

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
import com.galrovo.koreantourism.widget.searchview.CommonSearchViewHeight50DP;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddPlayActivity_ViewBinding implements Unbinder {
  private AddPlayActivity target;

  /**
   * Held only for unbind; layout_city and layout_hotRecommend have no field in the activity, so
   * these are the only references kept to them.
   */
  private View layoutCategoryView;
  private View layoutCityView;
  private View layoutHotRecommendView;

  @UiThread
  public AddPlayActivity_ViewBinding(AddPlayActivity target) {
    // With no root given, every id is looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPlayActivity_ViewBinding(final AddPlayActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", CommonSearchViewHeight50DP.class);
    // titleLine is fetched as a plain View, so no type check is made on it.
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mIvDestination = Utils.findRequiredViewAsType(source, R.id.iv_destination, "field 'mIvDestination'", ImageView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    View view;
    // One lookup serves both the mLayoutCategory field and the click wiring, and the cast checks
    // that the view is a LinearLayout.
    target.mLayoutCategory = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_category, "field 'mLayoutCategory' and method 'onViewClicked'"), R.id.layout_category, "field 'mLayoutCategory'", LinearLayout.class);
    layoutCategoryView = view;
    // All three listeners pass the clicked view to the same onViewClicked, which must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHotRecommend = Utils.findRequiredViewAsType(source, R.id.tv_hotRecommend, "field 'mTvHotRecommend'", TextView.class);
    target.mIvMoreScreening = Utils.findRequiredViewAsType(source, R.id.iv_moreScreening, "field 'mIvMoreScreening'", ImageView.class);
    // layout_city is looked up only for its click, and the activity gets no reference to it.
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'onViewClicked'");
    layoutCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_hotRecommend, "method 'onViewClicked'");
    layoutHotRecommendView = view;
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
    AddPlayActivity target = this.target;
    // A repeated call throws here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMagicIndicator = null;
    target.mRvRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSearchView = null;
    target.mTitleLine = null;
    target.mTvCity = null;
    target.mIvDestination = null;
    target.mTvCategory = null;
    target.mIvCategory = null;
    target.mLayoutCategory = null;
    target.mTvHotRecommend = null;
    target.mIvMoreScreening = null;

    // Detaching the listeners releases the containers' references back to the activity.
    layoutCategoryView.setOnClickListener(null);
    layoutCategoryView = null;
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    layoutHotRecommendView.setOnClickListener(null);
    layoutHotRecommendView = null;
  }
}
