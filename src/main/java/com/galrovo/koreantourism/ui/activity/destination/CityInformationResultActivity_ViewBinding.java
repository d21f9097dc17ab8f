/*
 * Looks up the views of a CityInformationResultActivity layout by resource id, casts them to their
 * widget types and stores them in the activity's fields. It routes clicks on five of them
 * (category, back, clear-content, city and hot-recommend) to the activity's single onViewClicked
 * method through debounced listeners. The constructor does all binding in one pass and keeps its
 * own references to the five clickable views. unbind later nulls every activity field and detaches
 * those listeners, and it may run only once per instance.
 */
package com.galrovo.koreantourism.ui.activity.destination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CityInformationResultActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields are filled; unbind sets this to null, which makes a second unbind call
   * fail.
   */
  private CityInformationResultActivity target;

  /**
   * Clickable views are kept here, not only on the activity, so unbind can still remove their
   * listeners after it has nulled the activity's fields.
   */
  private View layoutCategoryView;
  private View ivBackView;
  private View ivClearContentView;
  private View layoutCityView;
  private View layoutHotRecommendView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; the
   * content view must already be set or the first required lookup throws.
   */
  @UiThread
  public CityInformationResultActivity_ViewBinding(CityInformationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the view by id and casts it. It throws
   * IllegalStateException with the quoted field description if the id is absent or the view has
   * another type. source can be any root view that holds these ids.
   */
  @UiThread
  public CityInformationResultActivity_ViewBinding(final CityInformationResultActivity target,
                                                   View source) {
    this.target = target;

    target.mMagicIndicator = Utils
        .findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'",
            MagicIndicator.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'",
        TextView.class);
    target.mIvDestination = Utils
        .findRequiredViewAsType(source, R.id.iv_destination, "field 'mIvDestination'",
            ImageView.class);
    target.mTvCategory = Utils
        .findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mIvCategory = Utils
        .findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    // Each clickable view is found once, then cast for the field and also kept as a plain View for
    // the listener, so one lookup serves both the field and the click binding.
    View layoutCategory = Utils
        .findRequiredView(source, R.id.layout_category, "field 'mLayoutCategory' and method 'onViewClicked'");
    target.mLayoutCategory = Utils
        .castView(layoutCategory, R.id.layout_category, "field 'mLayoutCategory'", LinearLayout.class);
    layoutCategoryView = layoutCategory;
    // DebouncingOnClickListener drops a click that arrives before the re-enable task posted by the
    // previous debounced click has run on the main thread. The clicked view is passed on so
    // onViewClicked can tell the five sources apart.
    layoutCategory.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvHotRecommend = Utils
        .findRequiredViewAsType(source, R.id.tv_hotRecommend, "field 'mTvHotRecommend'",
            TextView.class);
    target.mIvMoreScreening = Utils
        .findRequiredViewAsType(source, R.id.iv_moreScreening, "field 'mIvMoreScreening'",
            ImageView.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    target.mRvRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRvRecyclerView'",
            RecyclerView.class);
    target.mRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'",
            SmartRefreshLayout.class);
    View iv_backView = Utils
        .findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils
        .castView(iv_backView, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = iv_backView;
    iv_backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mEtSearch = Utils
        .findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLayoutSearch = Utils
        .findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'",
            LinearLayout.class);
    View iv_clear_contentView = Utils
        .findRequiredView(source, R.id.iv_clear_content, "field 'mIvClearContent' and method 'onViewClicked'");
    target.mIvClearContent = Utils
        .castView(iv_clear_contentView, R.id.iv_clear_content, "field 'mIvClearContent'",
            ImageView.class);
    ivClearContentView = iv_clear_contentView;
    iv_clear_contentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View layoutCity = Utils
        .findRequiredView(source, R.id.layout_city, "field 'mLayoutCity' and method 'onViewClicked'");
    target.mLayoutCity = Utils
        .castView(layoutCity, R.id.layout_city, "field 'mLayoutCity'", LinearLayout.class);
    layoutCityView = layoutCity;
    layoutCity.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View layoutHotRecommend = Utils
        .findRequiredView(source, R.id.layout_hotRecommend, "field 'mLayoutHotRecommend' and method 'onViewClicked'");
    target.mLayoutHotRecommend = Utils
        .castView(layoutHotRecommend, R.id.layout_hotRecommend, "field 'mLayoutHotRecommend'", LinearLayout.class);
    layoutHotRecommendView = layoutHotRecommend;
    layoutHotRecommend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before anything else, so a second call hits the null check and
    // throws instead of running again.
    CityInformationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so activity code that reads these views after
    // unbind gets null.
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
    target.mIvBack = null;
    target.mEtSearch = null;
    target.mLayoutSearch = null;
    target.mIvClearContent = null;
    target.mLayoutCity = null;
    target.mLayoutHotRecommend = null;

    // Listeners are removed and the kept references dropped, so clicks after unbind no longer
    // reach the released activity and the binding holds no views.
    layoutCategoryView.setOnClickListener(null);
    layoutCategoryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClearContentView.setOnClickListener(null);
    ivClearContentView = null;
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    layoutHotRecommendView.setOnClickListener(null);
    layoutHotRecommendView = null;
  }
}
