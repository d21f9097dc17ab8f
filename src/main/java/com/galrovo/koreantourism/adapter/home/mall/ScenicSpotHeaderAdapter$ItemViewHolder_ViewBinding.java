/*
 * Looks up each view of the scenic-spot header item by resource id and stores it in the matching
 * field of a ScenicSpotHeaderAdapter.ItemViewHolder, which calls this through ButterKnife.bind.
 * The constructor fills every field in one pass. unbind sets all those fields back to null and can
 * run only once per binding. Between the two calls, the holder's fields point at views inside the
 * source layout.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.ms.banner.Banner;

public class ScenicSpotHeaderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled, kept until unbind; null means the bindings were already cleared.
   */
  private ScenicSpotHeaderAdapter.ItemViewHolder target;

  /**
   * Must run on the UI thread; source is the root of the inflated header layout, and every lookup
   * searches below it.
   */
  @UiThread
  public ScenicSpotHeaderAdapter$ItemViewHolder_ViewBinding(ScenicSpotHeaderAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error that quotes the given field text if the id is missing from
    // the layout or the view there is not of the requested class, so a layout change surfaces at
    // bind time rather than as a later null.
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
    // Unlike its neighbours, this id has no tv_ or layout_ prefix; the field and id must still
    // match the layout exactly.
    target.mTravelTime = Utils.findRequiredViewAsType(source, R.id.travelTime, "field 'mTravelTime'", LinearLayout.class);
    target.mTvTravelDes = Utils.findRequiredViewAsType(source, R.id.tv_travelDes, "field 'mTvTravelDes'", TextView.class);
    target.mLayoutTravelDes = Utils.findRequiredViewAsType(source, R.id.layout_travelDes, "field 'mLayoutTravelDes'", LinearLayout.class);
    target.mTvTraffic = Utils.findRequiredViewAsType(source, R.id.tv_traffic, "field 'mTvTraffic'", TextView.class);
    target.mLayoutTrraffic = Utils.findRequiredViewAsType(source, R.id.layout_traffic, "field 'mLayoutTrraffic'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'mLayoutTime'", LinearLayout.class);
    target.mTvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'mTvWebsite'", TextView.class);
    target.mLayoutWebside = Utils.findRequiredViewAsType(source, R.id.layout_website, "field 'mLayoutWebside'", LinearLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mLayoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'mLayoutPhone'", LinearLayout.class);
    target.mLayoutImgList = Utils.findRequiredViewAsType(source, R.id.layout_imgList, "field 'mLayoutImgList'", FrameLayout.class);
    target.mLowPriceGuarantee = Utils.findRequiredViewAsType(source, R.id.low_price_guarantee, "field 'mLowPriceGuarantee'", TextView.class);
    target.mLowPriceGuarantee2 = Utils.findRequiredViewAsType(source, R.id.low_price_guarantee2, "field 'mLowPriceGuarantee2'", TextView.class);
  }

  /**
   * Subclasses that override this must call super, because only this body clears the holder's view
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second call hits the null check and throws instead of silently doing nothing.
    ScenicSpotHeaderAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder outlive the layout without keeping those views
    // reachable through it.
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
    target.mLayoutTravelDes = null;
    target.mTvTraffic = null;
    target.mLayoutTrraffic = null;
    target.mTvTime = null;
    target.mLayoutTime = null;
    target.mTvWebsite = null;
    target.mLayoutWebside = null;
    target.mTvPhone = null;
    target.mLayoutPhone = null;
    target.mLayoutImgList = null;
    target.mLowPriceGuarantee = null;
    target.mLowPriceGuarantee2 = null;
  }
}
