/*
 * Fills a CityMallActivity's view fields by resource id and wires four views (clear-content,
 * category, hot-recommend and city) to its onViewClicked handler with debounced click listeners.
 * The constructor performs every lookup and listener setup in one pass and holds its own
 * references to the four clickable views. unbind undoes this by nulling the activity fields and
 * removing those listeners, and it can run only once.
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
import com.galrovo.koreantourism.widget.searchview.CommonSearchViewHeight50DP;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CityMallActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private CityMallActivity target;

  /**
   * References are kept so unbind can detach the click listeners. layoutCityView is the only place
   * the city layout is held, since the activity gets no field for it.
   */
  private View ivClearContentView;
  private View layoutCategoryView;
  private View layoutHotRecommendView;
  private View layoutCityView;

  /**
   * Searches the window's decor view for every id, so it must run after the activity's content
   * view is in place.
   */
  @UiThread
  public CityMallActivity_ViewBinding(CityMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException naming the field, and the constructor stops there.
   */
  @UiThread
  public CityMallActivity_ViewBinding(final CityMallActivity target, View source) {
    this.target = target;

    target.mTbSearch = Utils
        .findRequiredViewAsType(source, R.id.titleBar, "field 'mTbSearch'", TitleBar.class);
    target.mEtSearch = Utils
        .findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The clear-content view is looked up once and used for both the typed field and the click
    // listener.
    View iv_clear_contentView = Utils
        .findRequiredView(source, R.id.iv_clear_content, "field 'mIvClearContent' and method 'onViewClicked'");
    target.mIvClearContent = Utils
        .castView(iv_clear_contentView, R.id.iv_clear_content, "field 'mIvClearContent'",
            ImageView.class);
    ivClearContentView = iv_clear_contentView;
    // A debounced listener ignores a tap that comes before the previous debounced click's
    // re-enable task has run. The tapped view is handed to onViewClicked so it can branch on which
    // view fired.
    iv_clear_contentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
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
    View layoutCategory = Utils
        .findRequiredView(source, R.id.layout_category, "field 'mLayoutCategory' and method 'onViewClicked'");
    target.mLayoutCategory = Utils
        .castView(layoutCategory, R.id.layout_category, "field 'mLayoutCategory'", LinearLayout.class);
    layoutCategoryView = layoutCategory;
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
    // Taken as a plain View with no cast.
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    target.mRvRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRvRecyclerView'",
            RecyclerView.class);
    target.mRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'",
            SmartRefreshLayout.class);
    target.mSearchView = Utils
        .findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'",
            CommonSearchViewHeight50DP.class);
    // Only a click binding here: the view is stored in this class for unbind but never assigned to
    // an activity field.
    View layoutCity = Utils
        .findRequiredView(source, R.id.layout_city, "method 'onViewClicked'");
    layoutCityView = layoutCity;
    layoutCity.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else turns a repeated unbind into an IllegalStateException.
    CityMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all sixteen activity fields assigned in the constructor, so activity code that reads
    // them after unbind gets null.
    target.mTbSearch = null;
    target.mEtSearch = null;
    target.mIvClearContent = null;
    target.mMagicIndicator = null;
    target.mTvCity = null;
    target.mIvDestination = null;
    target.mTvCategory = null;
    target.mIvCategory = null;
    target.mLayoutCategory = null;
    target.mTvHotRecommend = null;
    target.mIvMoreScreening = null;
    target.mLayoutHotRecommend = null;
    target.mTitleLine = null;
    target.mRvRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSearchView = null;

    // Removing the listeners keeps clicks that arrive after unbind from calling into the released
    // activity; the references are then dropped.
    ivClearContentView.setOnClickListener(null);
    ivClearContentView = null;
    layoutCategoryView.setOnClickListener(null);
    layoutCategoryView = null;
    layoutHotRecommendView.setOnClickListener(null);
    layoutHotRecommendView = null;
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
  }
}
