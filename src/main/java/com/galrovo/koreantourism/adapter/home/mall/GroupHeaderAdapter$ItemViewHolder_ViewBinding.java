/*
 * Binds the views of a GroupHeaderAdapter.ItemViewHolder to its inflated layout and releases them
 * again. The constructor looks up each view by resource id inside source, checks its type and
 * stores it in the holder's matching field; unbind later nulls the same fields. The constructor
 * must run before unbind, and unbind works once per instance: a second call finds target already
 * null and throws.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.ms.banner.Banner;

public class GroupHeaderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private GroupHeaderAdapter.ItemViewHolder target;

  @UiThread
  public GroupHeaderAdapter$ItemViewHolder_ViewBinding(GroupHeaderAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another class makes
    // findRequiredViewAsType throw, and the quoted field name appears in that error message.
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
    // mTvIntroduce is bound to the tv_details id, not to an id matching its own name.
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvIntroduce'", TextView.class);
    target.mLayoutImgList = Utils.findRequiredViewAsType(source, R.id.layout_imgList, "field 'mLayoutImgList'", FrameLayout.class);
    target.mLowPriceGuarantee = Utils.findRequiredViewAsType(source, R.id.low_price_guarantee, "field 'mLowPriceGuarantee'", TextView.class);
    target.mLowPriceGuarantee2 = Utils.findRequiredViewAsType(source, R.id.low_price_guarantee2, "field 'mLowPriceGuarantee2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupHeaderAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the fields ensures that any later unbind fails at the check
    // above.
    this.target = null;

    // Nulling each field drops the holder's references to the views, so the holder must not use
    // them after this.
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
    target.mLowPriceGuarantee2 = null;
  }
}
