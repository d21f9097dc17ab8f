/*
 * Binds the views of a scenic spot detail screen to fields on ScenicSpotDetailActivityV2 and wires
 * eight of them to its onViewClicked handler. The constructor looks up each view by resource id
 * under a root view, casts it to the field's type and stores it on the activity. Click targets
 * also get a debounced listener, and their View is kept in a field of this binder. unbind reverses
 * both steps, and it may run only once per binder, after construction.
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

public class ScenicSpotDetailActivityV2_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It stays non-null from construction until unbind, and null is how unbind
   * detects a second call.
   */
  private ScenicSpotDetailActivityV2 target;

  /**
   * Each of the eight View fields holds a click target so unbind can detach its listener without
   * searching the layout again.
   */
  private View ivBackView;

  private View ivCollectView;

  private View ivShareView;

  private View travelTimeView;

  private View websiteView;

  private View discussNumberView;

  /**
   * layout_travelDes and tv_bookNow have no matching activity field, so this field and bookNowView
   * are the only references the binder keeps to those two views.
   */
  private View layoutTravelDesView;

  private View bookNowView;

  @UiThread
  public ScenicSpotDetailActivityV2_ViewBinding(ScenicSpotDetailActivityV2 target) {
    // Searches from the window's decor view so every id in the activity's layout can be found. The
    // content view must already be set; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicSpotDetailActivityV2_ViewBinding(final ScenicSpotDetailActivityV2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is not under source. The quoted
    // description names the field or method in that error, so a missing id stops binding at that
    // point.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // Click targets are found as plain Views and cast in a separate step, because the same View
    // object is both stored on the activity and given a listener. castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the main thread. This stops a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same handler, so onViewClicked has to tell the views apart,
        // for example by v.getId().
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // checks in one call.
    target.mTvCommodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'mTvCommodity'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'mNavigationBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'mTvType2'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNameEN = Utils.findRequiredViewAsType(source, R.id.tv_nameEN, "field 'mTvNameEN'", TextView.class);
    target.mTvHotNum = Utils.findRequiredViewAsType(source, R.id.tv_hotNum, "field 'mTvHotNum'", TextView.class);
    target.mTvNumberOfPlayers = Utils.findRequiredViewAsType(source, R.id.tv_numberOfPlayers, "field 'mTvNumberOfPlayers'", TextView.class);
    target.mTvOriginalMoney = Utils.findRequiredViewAsType(source, R.id.tv_originalMoney, "field 'mTvOriginalMoney'", TextView.class);
    target.mTvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_moneyType, "field 'mTvMoneyType'", TextView.class);
    target.mTvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_moneyNum, "field 'mTvMoneyNum'", TextView.class);
    target.mTvTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_travelTime, "field 'mTvTravelTime'", TextView.class);
    // R.id.travelTime is the clickable container. R.id.tv_travelTime, bound just above, is a
    // separate text view.
    view = Utils.findRequiredView(source, R.id.travelTime, "field 'mTravelTime' and method 'onViewClicked'");
    target.mTravelTime = Utils.castView(view, R.id.travelTime, "field 'mTravelTime'", LinearLayout.class);
    travelTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTravelDes = Utils.findRequiredViewAsType(source, R.id.tv_travelDes, "field 'mTvTravelDes'", TextView.class);
    target.mTvTraffic = Utils.findRequiredViewAsType(source, R.id.tv_traffic, "field 'mTvTraffic'", TextView.class);
    target.mLayoutTrraffic = Utils.findRequiredViewAsType(source, R.id.layout_traffic, "field 'mLayoutTrraffic'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'mTvWebsite'", TextView.class);
    // The id layout_website is bound to the field mLayoutWebside. The description string uses the
    // field's spelling so that errors name the real field.
    view = Utils.findRequiredView(source, R.id.layout_website, "field 'mLayoutWebside' and method 'onViewClicked'");
    target.mLayoutWebside = Utils.castView(view, R.id.layout_website, "field 'mLayoutWebside'", LinearLayout.class);
    websiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mLayoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'mLayoutPhone'", LinearLayout.class);
    target.mLayoutImgList = Utils.findRequiredViewAsType(source, R.id.layout_imgList, "field 'mLayoutImgList'", FrameLayout.class);
    target.mLowPriceGuarantee = Utils.findRequiredViewAsType(source, R.id.low_price_guarantee, "field 'mLowPriceGuarantee'", TextView.class);
    target.mLowPriceGuarantee2 = Utils.findRequiredViewAsType(source, R.id.low_price_guarantee2, "field 'mLowPriceGuarantee2'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mScrollViewLayout = Utils.findRequiredViewAsType(source, R.id.ScrollViewLayout, "field 'mScrollViewLayout'", ObservableScrollView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mShowRecommend = Utils.findRequiredViewAsType(source, R.id.showRecommend, "field 'mShowRecommend'", ImageView.class);
    target.mRvMallGoodsEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_mall_goods_evaluate, "field 'mRvMallGoodsEvaluate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_discuss_number, "field 'mTvDiscussNumber' and method 'onViewClicked'");
    target.mTvDiscussNumber = Utils.castView(view, R.id.tv_discuss_number, "field 'mTvDiscussNumber'", TextView.class);
    discussNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTvUserRating = Utils.findRequiredViewAsType(source, R.id.tv_user_rating, "field 'mTvUserRating'", TextView.class);
    target.mLayoutUserEvaluation = Utils.findRequiredViewAsType(source, R.id.layout_user_evaluation, "field 'mLayoutUserEvaluation'", LinearLayout.class);
    target.tvDiscussNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_discuss_number2, "field 'tvDiscussNumber2'", TextView.class);
    target.mLayoutDiscuss = Utils.findRequiredViewAsType(source, R.id.layout_discuss, "field 'mLayoutDiscuss'", LinearLayout.class);
    target.mRatingbarGoodsDiscuss = Utils.findRequiredViewAsType(source, R.id.ratingbar_goods_discuss, "field 'mRatingbarGoodsDiscuss'", BaseRatingBar.class);
    // Bound only for its click. Its description names just the method, because no activity field
    // receives it.
    view = Utils.findRequiredView(source, R.id.layout_travelDes, "method 'onViewClicked'");
    layoutTravelDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like layout_travelDes, tv_bookNow feeds only onViewClicked and is never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_bookNow, "method 'onViewClicked'");
    bookNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the activity's fields can still be cleared after this.target is set
    // to null.
    ScenicSpotDetailActivityV2 target = this.target;
    // A second unbind, or an unbind after a failed constructor left target unset, ends here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a call that reenters unbind during cleanup also sees
    // null and throws.
    this.target = null;

    // Every view field on the activity is set to null. After unbind, activity code that reads any
    // of these fields gets null.
    target.mFakeStatusBar = null;
    target.mIvBack = null;
    target.mTvCommodity = null;
    target.mTvDetail = null;
    target.mTvRecommend = null;
    target.mIvCollect = null;
    target.mIvShare = null;
    target.mNavigationBar = null;
    target.mTvTitle = null;
    target.mBanner = null;
    target.mTvType = null;
    target.mTvType2 = null;
    target.mTvName = null;
    target.mTvNameEN = null;
    target.mTvHotNum = null;
    target.mTvNumberOfPlayers = null;
    target.mTvOriginalMoney = null;
    target.mTvMoneyType = null;
    target.mTvMoneyNum = null;
    target.mTvTravelTime = null;
    target.mTravelTime = null;
    target.mTvTravelDes = null;
    target.mTvTraffic = null;
    target.mLayoutTrraffic = null;
    target.mTvTime = null;
    target.mTvWebsite = null;
    target.mLayoutWebside = null;
    target.mTvPhone = null;
    target.mLayoutPhone = null;
    target.mLayoutImgList = null;
    target.mLowPriceGuarantee = null;
    target.mLowPriceGuarantee2 = null;
    target.mWebView = null;
    target.mScrollViewLayout = null;
    target.mLoadLayout = null;
    target.mShowRecommend = null;
    target.mRvMallGoodsEvaluate = null;
    target.mTvDiscussNumber = null;
    target.mView1 = null;
    target.mTvUserRating = null;
    target.mLayoutUserEvaluation = null;
    target.tvDiscussNumber2 = null;
    target.mLayoutDiscuss = null;
    target.mRatingbarGoodsDiscuss = null;

    // Each anonymous listener captures the final target parameter. Detaching the listeners keeps
    // the views from holding the activity after unbind. The binder's own View references are then
    // dropped too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    travelTimeView.setOnClickListener(null);
    travelTimeView = null;
    websiteView.setOnClickListener(null);
    websiteView = null;
    discussNumberView.setOnClickListener(null);
    discussNumberView = null;
    // These two views were never stored on the activity, so this is the only cleanup they get.
    layoutTravelDesView.setOnClickListener(null);
    layoutTravelDesView = null;
    bookNowView.setOnClickListener(null);
    bookNowView = null;
  }
}
