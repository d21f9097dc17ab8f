/*
 * Connects the one-day trip detail screen's layout to its activity: the constructor resolves each
 * view id from a source view into an activity field and routes eight clickable views to one
 * onViewClicked method. The clickable views are also held privately so unbind can detach their
 * listeners after it has nulled the activity's fields. Construction and unbind form a one-shot
 * pair per binder; calling unbind twice throws, and every lookup fails immediately if the layout
 * lacks an id or gives a view of another type.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.cm.cn.widget.loading.LoadingLayout;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.ObservableScrollView;
import com.galrovo.koreantourism.widget.ratingbar.BaseRatingBar;
import com.ms.banner.Banner;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
 */
public class OneDayTripDetailsActivityV2_ViewBinding implements Unbinder {
  private OneDayTripDetailsActivityV2 target;

  /**
   * Each of these eight fields mirrors a clickable view so its listener can be removed even after
   * the matching activity field is cleared.
   */
  private View ivBackClickView;

  private View ivCollectClickView;

  private View ivShareClickView;

  private View tvCommodityClickView;

  private View tvDetailClickView;

  private View tvRecommendClickView;

  private View layoutOneselfByClickView;

  private View tvDiscussNumberClickView;

  @UiThread
  public OneDayTripDetailsActivityV2_ViewBinding(OneDayTripDetailsActivityV2 target) {
    // Searches from the window's decor view, so the layout must be inflated into the activity
    // before this binder is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneDayTripDetailsActivityV2_ViewBinding(final OneDayTripDetailsActivityV2 target,
      View source) {
    // Assigned before any lookup so the state check in unbind works.
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // The field-plus-method description is what an error reports if iv_back is missing; the cast
    // is a second step because the same view also gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackClickView = view;
    // All listeners forward to the same onViewClicked, and the debouncing base class drops rapid
    // repeat clicks, so that handler sees at most one of a quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    ivCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on, views bound only as fields go through findRequiredViewAsType, which finds and
    // casts in one call and gets no listener.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'mNavigationBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commodity, "field 'mTvCommodity' and method 'onViewClicked'");
    target.mTvCommodity = Utils.castView(view, R.id.tv_commodity, "field 'mTvCommodity'", TextView.class);
    tvCommodityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onViewClicked'");
    target.mTvDetail = Utils.castView(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    tvDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'mTvRecommend' and method 'onViewClicked'");
    target.mTvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    tvRecommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMyselfMoney = Utils.findRequiredViewAsType(source, R.id.tv_myselfMoney, "field 'mTvMyselfMoney'", TextView.class);
    // Despite its name, tv_bookNow must be a LinearLayout here; a TextView under this id would
    // fail the cast.
    target.mTvBookNow = Utils.findRequiredViewAsType(source, R.id.tv_bookNow, "field 'mTvBookNow'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvHotNum = Utils.findRequiredViewAsType(source, R.id.tv_hotNum, "field 'mTvHotNum'", TextView.class);
    target.mTvNumberOfPlayers = Utils.findRequiredViewAsType(source, R.id.tv_numberOfPlayers, "field 'mTvNumberOfPlayers'", TextView.class);
    target.mTvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_moneyType, "field 'mTvMoneyType'", TextView.class);
    target.mTvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_moneyNum, "field 'mTvMoneyNum'", TextView.class);
    target.mTvTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_travelTime, "field 'mTvTravelTime'", TextView.class);
    target.mTvTravelDes = Utils.findRequiredViewAsType(source, R.id.tv_travelDes, "field 'mTvTravelDes'", TextView.class);
    target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mTvLanguage'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The id tv_details fills the field mTvIntroduce, so renaming either side requires keeping
    // this pairing.
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvIntroduce'", TextView.class);
    target.mLayoutImgList = Utils.findRequiredViewAsType(source, R.id.layout_imgList, "field 'mLayoutImgList'", FrameLayout.class);
    target.mLowPriceGuarantee = Utils.findRequiredViewAsType(source, R.id.low_price_guarantee, "field 'mLowPriceGuarantee'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mLowPriceGuarantee2 = Utils.findRequiredViewAsType(source, R.id.low_price_guarantee2, "field 'mLowPriceGuarantee2'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mScrollViewLayout = Utils.findRequiredViewAsType(source, R.id.ScrollViewLayout, "field 'mScrollViewLayout'", ObservableScrollView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    // The oneself-booking row is both stored and clickable, unlike the first screen's binding,
    // where the same id has no field.
    view = Utils.findRequiredView(source, R.id.layout_oneselfBy, "field 'mLayoutOneselfBy' and method 'onViewClicked'");
    target.mLayoutOneselfBy = Utils.castView(view, R.id.layout_oneselfBy, "field 'mLayoutOneselfBy'", LinearLayout.class);
    layoutOneselfByClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRvMallGoodsEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_mall_goods_evaluate, "field 'mRvMallGoodsEvaluate'", RecyclerView.class);
    // The discussion-count text is clickable, while tvDiscussNumber2 below is bound only as a
    // field with no listener.
    view = Utils.findRequiredView(source, R.id.tv_discuss_number, "field 'mTvDiscussNumber' and method 'onViewClicked'");
    target.mTvDiscussNumber = Utils.castView(view, R.id.tv_discuss_number, "field 'mTvDiscussNumber'", TextView.class);
    tvDiscussNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like the fake status bar, view1 is untyped and accepts any View subclass.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTvUserRating = Utils.findRequiredViewAsType(source, R.id.tv_user_rating, "field 'mTvUserRating'", TextView.class);
    target.mLayoutUserEvaluation = Utils.findRequiredViewAsType(source, R.id.layout_user_evaluation, "field 'mLayoutUserEvaluation'", LinearLayout.class);
    target.tvDiscussNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_discuss_number2, "field 'tvDiscussNumber2'", TextView.class);
    target.mLayoutDiscuss = Utils.findRequiredViewAsType(source, R.id.layout_discuss, "field 'mLayoutDiscuss'", LinearLayout.class);
    // BaseRatingBar is the app's own widget type, so the layout must declare that class or a
    // subclass.
    target.mRatingbarGoodsDiscuss = Utils.findRequiredViewAsType(source, R.id.ratingbar_goods_discuss, "field 'mRatingbarGoodsDiscuss'", BaseRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneDayTripDetailsActivityV2 target = this.target;
    // Guards against double unbind; target is nulled first so a later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity stops referencing its views
    // after unbind.
    target.mFakeStatusBar = null;
    target.mIvBack = null;
    target.mIvCollect = null;
    target.mIvShare = null;
    target.mNavigationBar = null;
    target.mTvCommodity = null;
    target.mTvDetail = null;
    target.mTvRecommend = null;
    target.mTvTitle = null;
    target.mTvMyselfMoney = null;
    target.mTvBookNow = null;
    target.mBanner = null;
    target.mTvType = null;
    target.mTvHotNum = null;
    target.mTvNumberOfPlayers = null;
    target.mTvMoneyType = null;
    target.mTvMoneyNum = null;
    target.mTvTravelTime = null;
    target.mTvTravelDes = null;
    target.mTvLanguage = null;
    target.mTvName = null;
    target.mTvIntroduce = null;
    target.mLayoutImgList = null;
    target.mLowPriceGuarantee = null;
    target.mTvStart = null;
    target.mLowPriceGuarantee2 = null;
    target.mWebView = null;
    target.mScrollViewLayout = null;
    target.mLoadLayout = null;
    target.mLayoutOneselfBy = null;
    target.mRvMallGoodsEvaluate = null;
    target.mTvDiscussNumber = null;
    target.mView1 = null;
    target.mTvUserRating = null;
    target.mLayoutUserEvaluation = null;
    target.tvDiscussNumber2 = null;
    target.mLayoutDiscuss = null;
    target.mRatingbarGoodsDiscuss = null;

    // Listeners are removed last, through the privately held views, since the activity fields
    // pointing to the same views are already null at this point.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivCollectClickView.setOnClickListener(null);
    ivCollectClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    tvCommodityClickView.setOnClickListener(null);
    tvCommodityClickView = null;
    tvDetailClickView.setOnClickListener(null);
    tvDetailClickView = null;
    tvRecommendClickView.setOnClickListener(null);
    tvRecommendClickView = null;
    layoutOneselfByClickView.setOnClickListener(null);
    layoutOneselfByClickView = null;
    tvDiscussNumberClickView.setOnClickListener(null);
    tvDiscussNumberClickView = null;
  }
}
