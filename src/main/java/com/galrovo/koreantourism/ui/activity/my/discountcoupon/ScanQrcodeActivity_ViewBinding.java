/*
 * Connects ScanQrcodeActivity's title bar, scanner view and flash label to its fields by view id.
 * It also sends clicks on the flash label and the enter-code button to onViewClicked through
 * debouncing listeners. Each view it looks up must exist, or lookup throws. unbind reverses all of
 * this, and calling it a second time throws.
 */
package com.galrovo.koreantourism.ui.activity.my.discountcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class ScanQrcodeActivity_ViewBinding implements Unbinder {
  private ScanQrcodeActivity target;

  private View openLightView;

  private View enterCouponCodeView;

  @UiThread
  public ScanQrcodeActivity_ViewBinding(ScanQrcodeActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQrcodeActivity_ViewBinding(final ScanQrcodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTbScanQrcode = Utils.findRequiredViewAsType(source, R.id.tb_scan_qrcode, "field 'mTbScanQrcode'", TitleBar.class);
    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZBarView'", ZBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_light, "field 'mTvOpenLight' and method 'onViewClicked'");
    target.mTvOpenLight = Utils.castView(view, R.id.tv_open_light, "field 'mTvOpenLight'", TextView.class);
    // A reference to the view is kept only so that unbind can remove its click listener.
    openLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This button gets a click listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_enter_coupon_code, "method 'onViewClicked'");
    enterCouponCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQrcodeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbScanQrcode = null;
    target.mZBarView = null;
    target.mTvOpenLight = null;

    openLightView.setOnClickListener(null);
    openLightView = null;
    enterCouponCodeView.setOnClickListener(null);
    enterCouponCodeView = null;
  }
}
