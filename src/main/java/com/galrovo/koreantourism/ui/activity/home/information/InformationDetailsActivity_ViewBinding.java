/*
 * Finds the views of an information details screen and stores each one in a field of an
 * InformationDetailsActivity. Taps on five of those views (back, collect, share, discuss entry and
 * the top discussion count) all go to the activity's single onViewClicked method. The constructor
 * looks up every view by resource id under one root view and casts it to the field's type. It also
 * keeps its own reference to each clickable view, so that unbind can later clear the activity's
 * fields and detach those listeners.
 */
package com.galrovo.koreantourism.ui.activity.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.cm.cn.widget.loading.LoadingLayout;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.scrolllayout.ScrollableLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Each binding object serves exactly one activity instance, and unbind may be called only once per
 * binding.
 */
public class InformationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets this to null, and a later unbind call uses that null
   * to detect the repeat.
   */
  private InformationDetailsActivity target;

  /**
   * Reference to the back view, kept here so unbind can still remove its listener after the
   * activity's own mIvBack field has been nulled; the four fields below do the same for the other
   * clickable views.
   */
  private View view7f0901e8;

  private View view7f0901fe;

  private View view7f090257;

  private View view7f09011f;

  private View view7f09063e;

  /**
   * Uses the window's decor view as the search root, so this only works once the activity's
   * content view is set; otherwise the required lookups throw.
   */
  @UiThread
  public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs in layout order, and the first missing or wrongly typed view throws
   * IllegalStateException before the rest are bound. The quoted text names the field, and the
   * method where there is one, for that error message.
   */
  @UiThread
  public InformationDetailsActivity_ViewBinding(final InformationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mFrescoImageView = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mFrescoImageView'", FrescoImageView.class);
    target.mImgTravelInformationDetail = Utils.findRequiredViewAsType(source, R.id.img_travel_information_detail, "field 'mImgTravelInformationDetail'", FrescoImageView.class);
    target.mTvTravelDes = Utils.findRequiredViewAsType(source, R.id.tv_travelDes, "field 'mTvTravelDes'", TextView.class);
    target.mTvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'mTvReleaseTime'", TextView.class);
    target.mIvBrowseVolume = Utils.findRequiredViewAsType(source, R.id.iv_browse_volume, "field 'mIvBrowseVolume'", ImageView.class);
    target.mTvBrowseVolume = Utils.findRequiredViewAsType(source, R.id.tv_browse_volume, "field 'mTvBrowseVolume'", TextView.class);
    target.mLayoutTravelDes = Utils.findRequiredViewAsType(source, R.id.layout_travelDes, "field 'mLayoutTravelDes'", RelativeLayout.class);
    target.mWebInformationDetails = Utils.findRequiredViewAsType(source, R.id.web_information_details, "field 'mWebInformationDetails'", WebView.class);
    target.mTabInfrmationDetails = Utils.findRequiredViewAsType(source, R.id.tab_infrmation_details, "field 'mTabInfrmationDetails'", MagicIndicator.class);
    target.mVpInformationDetails = Utils.findRequiredViewAsType(source, R.id.vp_information_details, "field 'mVpInformationDetails'", ViewPager.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
    // Bound as a plain View because the field's type needs no cast.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    // For a clickable view the lookup is done once; the same view is then cast into the activity
    // field and also stored uncast for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0901e8 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so double taps on back, collect or share do not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so onViewClicked can tell the five sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'mNavigationBar'", RelativeLayout.class);
    target.mTvTravelArea = Utils.findRequiredViewAsType(source, R.id.tv_travel_area, "field 'mTvTravelArea'", TextView.class);
    target.mTitleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'mTitleLine'");
    target.mLayoutInformation = Utils.findRequiredViewAsType(source, R.id.layout_information, "field 'mLayoutInformation'", LinearLayout.class);
    target.mTvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detailTitle, "field 'mTvDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_discuss, "field 'mEditDiscuss' and method 'onViewClicked'");
    target.mEditDiscuss = Utils.castView(view, R.id.edit_discuss, "field 'mEditDiscuss'", TextView.class);
    view7f09011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvDiscuss = Utils.findRequiredViewAsType(source, R.id.rv_discuss, "field 'mRvDiscuss'", RecyclerView.class);
    // The field name in the error text matches the activity field mtvListDiscussNumberTop exactly
    // as spelled.
    view = Utils.findRequiredView(source, R.id.tv_discuss_number_top, "field 'mtvListDiscussNumberTop' and method 'onViewClicked'");
    target.mtvListDiscussNumberTop = Utils.castView(view, R.id.tv_discuss_number_top, "field 'mtvListDiscussNumberTop'", TextView.class);
    view7f09063e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", LinearLayout.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetailsActivity target = this.target;
    // Nulling target right after this check makes any second call fail here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity stops holding views after the screen is torn down.
    target.mFrescoImageView = null;
    target.mImgTravelInformationDetail = null;
    target.mTvTravelDes = null;
    target.mTvReleaseTime = null;
    target.mIvBrowseVolume = null;
    target.mTvBrowseVolume = null;
    target.mLayoutTravelDes = null;
    target.mWebInformationDetails = null;
    target.mTabInfrmationDetails = null;
    target.mVpInformationDetails = null;
    target.mScrollableLayout = null;
    target.mFakeStatusBar = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mIvCollect = null;
    target.mIvShare = null;
    target.mNavigationBar = null;
    target.mTvTravelArea = null;
    target.mTitleLine = null;
    target.mLayoutInformation = null;
    target.mTvDetailTitle = null;
    target.mEditDiscuss = null;
    target.mRvDiscuss = null;
    target.mtvListDiscussNumberTop = null;
    target.mTopLayout = null;
    target.mLoadLayout = null;

    // Listeners are removed through the stored references, since the activity fields are already
    // null. Each anonymous listener captures target, so leaving it attached would keep the
    // activity reachable from its views.
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f09011f.setOnClickListener(null);
    view7f09011f = null;
    view7f09063e.setOnClickListener(null);
    view7f09063e = null;
  }
}
