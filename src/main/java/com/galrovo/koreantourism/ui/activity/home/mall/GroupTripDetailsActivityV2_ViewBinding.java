/*
 * Wires a GroupTripDetailsActivityV2 to its layout: the constructor resolves every required view
 * by id into the activity's fields and attaches debounced click listeners to six views, all
 * forwarding the tapped view to the activity's single onViewClicked(View). Those six views are
 * also kept in this object's own fields, because one of them has no activity field and unbind
 * needs all six to detach their listeners. The object must be built after the activity's content
 * view exists, and unbind may be called only once; afterwards every bound field in the activity is
 * null.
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

public class GroupTripDetailsActivityV2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private GroupTripDetailsActivityV2 target;

  /**
   * This and the five fields below hold the clickable views (back, collect, share, group-buy
   * layout, discussion count, and the layout_oneselfBy view) solely so unbind can remove their
   * listeners.
   */
  private View view2131296523;

  private View view2131296530;

  private View view2131296531;

  private View view2131296850;

  private View view2131297599;

  private View view2131297263;

  @UiThread
  public GroupTripDetailsActivityV2_ViewBinding(GroupTripDetailsActivityV2 target) {
    // Uses the decor view as the search root so ids anywhere in the window are found; calling it
    // before setContentView makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupTripDetailsActivityV2_ViewBinding(final GroupTripDetailsActivityV2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView checks only that the id exists, not its type, which fits because this field
    // and mView1 are declared as plain View.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // A view that needs both a field and a handler is found once, cast for the field, then reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296523 = view;
    // The debouncing listener drops a tap arriving before its re-enable is posted back to the main
    // thread, so a fast double tap usually calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each typed lookup throws IllegalStateException with the quoted field name when the id is
    // missing or the view is of another type, so layout mismatches surface during binding.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'mNavigationBar'", RelativeLayout.class);
    target.mTvCommodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'mTvCommodity'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBookNow = Utils.findRequiredViewAsType(source, R.id.tv_bookNow, "field 'mTvBookNow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_groupBy, "field 'mLayoutGroupBy' and method 'onViewClicked'");
    target.mLayoutGroupBy = Utils.castView(view, R.id.layout_groupBy, "field 'mLayoutGroupBy'", LinearLayout.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The field name and the id differ here (mTvIntroduce from tv_details), as they also do for
    // mTvBegin from tv_begin2; renaming either side must keep that pairing.
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvIntroduce'", TextView.class);
    target.mLayoutImgList = Utils.findRequiredViewAsType(source, R.id.layout_imgList, "field 'mLayoutImgList'", FrameLayout.class);
    target.mLowPriceGuarantee = Utils.findRequiredViewAsType(source, R.id.low_price_guarantee, "field 'mLowPriceGuarantee'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvBegin = Utils.findRequiredViewAsType(source, R.id.tv_begin2, "field 'mTvBegin'", TextView.class);
    target.mLowPriceGuarantee2 = Utils.findRequiredViewAsType(source, R.id.low_price_guarantee2, "field 'mLowPriceGuarantee2'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mScrollViewLayout = Utils.findRequiredViewAsType(source, R.id.ScrollViewLayout, "field 'mScrollViewLayout'", ObservableScrollView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mRvMallGoodsEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_mall_goods_evaluate, "field 'mRvMallGoodsEvaluate'", RecyclerView.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    // This view is both displayed through a field and clickable, so it follows the find-cast-reuse
    // path.
    view = Utils.findRequiredView(source, R.id.tv_discuss_number, "field 'mTvDiscussNumber' and method 'onViewClicked'");
    target.mTvDiscussNumber = Utils.castView(view, R.id.tv_discuss_number, "field 'mTvDiscussNumber'", TextView.class);
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserRating = Utils.findRequiredViewAsType(source, R.id.tv_user_rating, "field 'mTvUserRating'", TextView.class);
    target.mLayoutUserEvaluation = Utils.findRequiredViewAsType(source, R.id.layout_user_evaluation, "field 'mLayoutUserEvaluation'", LinearLayout.class);
    target.tvDiscussNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_discuss_number2, "field 'tvDiscussNumber2'", TextView.class);
    target.mLayoutDiscuss = Utils.findRequiredViewAsType(source, R.id.layout_discuss, "field 'mLayoutDiscuss'", LinearLayout.class);
    target.mRatingbarGoodsDiscuss = Utils.findRequiredViewAsType(source, R.id.ratingbar_goods_discuss, "field 'mRatingbarGoodsDiscuss'", BaseRatingBar.class);
    // Only the click handler is attached; the activity has no field for layout_oneselfBy, so the
    // view reference lives only in this binding object.
    view = Utils.findRequiredView(source, R.id.layout_oneselfBy, "method 'onViewClicked'");
    view2131297263 = view;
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
    GroupTripDetailsActivityV2 target = this.target;
    // Nulling target first makes a repeated unbind throw IllegalStateException instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity must not touch any of these views, since each field is
    // now null.
    target.mFakeStatusBar = null;
    target.mIvBack = null;
    target.mIvCollect = null;
    target.mIvShare = null;
    target.mNavigationBar = null;
    target.mTvCommodity = null;
    target.mTvDetail = null;
    target.mTvRecommend = null;
    target.mTvTitle = null;
    target.mTvBookNow = null;
    target.mLayoutGroupBy = null;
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
    target.mTvBegin = null;
    target.mLowPriceGuarantee2 = null;
    target.mWebView = null;
    target.mScrollViewLayout = null;
    target.mLoadLayout = null;
    target.mRvMallGoodsEvaluate = null;
    target.mView1 = null;
    target.mTvDiscussNumber = null;
    target.mTvUserRating = null;
    target.mLayoutUserEvaluation = null;
    target.tvDiscussNumber2 = null;
    target.mLayoutDiscuss = null;
    target.mRatingbarGoodsDiscuss = null;

    // Each anonymous listener captures the activity, so removing them breaks the path from the
    // views back to it.
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
  }
}
