/*
 * Fills MainFragment's view fields from the inflated layout by id, and routes clicks on five bar
 * containers to MainFragment.onViewClicked. The constructor looks up each view with the library's
 * required-view helpers, which fail when an id is missing or has the wrong type. It keeps the five
 * clickable views so that unbind can detach their listeners. unbind is meant to run once: it
 * clears the target, all fields and all listeners, and a second call throws.
 */
package com.galrovo.koreantourism.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  private MainFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener. The home, mall and order
   * containers have no fragment field, so these fields are their only references.
   */
  private View viewCustomized;

  private View viewMyLayout;

  private View viewHomeLayout;

  private View viewTripmallLayout;

  private View viewOrder;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the view is absent or is not an
    // ImageView.
    target.mHomeImg = Utils.findRequiredViewAsType(source, R.id.iv_homeImg, "field 'mHomeImg'", ImageView.class);
    target.mHomeText = Utils.findRequiredViewAsType(source, R.id.tv_homeText, "field 'mHomeText'", TextView.class);
    target.mCustomizedImg = Utils.findRequiredViewAsType(source, R.id.iv_customizedImg, "field 'mCustomizedImg'", ImageView.class);
    // The customized container is both stored in a fragment field and given a click listener,
    // which is why its lookup message names the field and the method.
    view = Utils.findRequiredView(source, R.id.layout_customized, "field 'mCustomized' and method 'onViewClicked'");
    target.mCustomized = Utils.castView(view, R.id.layout_customized, "field 'mCustomized'", RelativeLayout.class);
    viewCustomized = view;
    // The debouncing listener ignores a click that comes before the main thread re-enables clicks,
    // so rapid taps don't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mOrderImg = Utils.findRequiredViewAsType(source, R.id.iv_orderImg, "field 'mOrderImg'", ImageView.class);
    target.mOrderText = Utils.findRequiredViewAsType(source, R.id.tv_orderText, "field 'mOrderText'", TextView.class);
    target.mMyImg = Utils.findRequiredViewAsType(source, R.id.iv_myImg, "field 'mMyImg'", ImageView.class);
    target.mMyText = Utils.findRequiredViewAsType(source, R.id.tv_myText, "field 'mMyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_myLayout, "field 'mMyLayout' and method 'onViewClicked'");
    target.mMyLayout = Utils.castView(view, R.id.layout_myLayout, "field 'mMyLayout'", RelativeLayout.class);
    viewMyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLayoutMainBottom = Utils.findRequiredViewAsType(source, R.id.layout_main_bottom, "field 'mLayoutMainBottom'", RelativeLayout.class);
    target.mTvCustomizedText = Utils.findRequiredViewAsType(source, R.id.tv_customizedText, "field 'mTvCustomizedText'", TextView.class);
    target.mIvTripmallImg = Utils.findRequiredViewAsType(source, R.id.iv_tripmallImg, "field 'mIvTripmallImg'", ImageView.class);
    target.mTvTripmallText = Utils.findRequiredViewAsType(source, R.id.tv_tripmallText, "field 'mTvTripmallText'", TextView.class);
    target.mIvTabImg = Utils.findRequiredViewAsType(source, R.id.iv_tab_img, "field 'mIvTabImg'", ImageView.class);
    // The home container only gets a listener; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.layout_homeLayout, "method 'onViewClicked'");
    viewHomeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tripmallLayout, "method 'onViewClicked'");
    viewTripmallLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order, "method 'onViewClicked'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Taking the target and clearing it first makes a repeated call fail here instead of partly
    // clearing state again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout.
    target.mHomeImg = null;
    target.mHomeText = null;
    target.mCustomizedImg = null;
    target.mCustomized = null;
    target.mOrderImg = null;
    target.mOrderText = null;
    target.mMyImg = null;
    target.mMyText = null;
    target.mMyLayout = null;
    target.mLayoutMainBottom = null;
    target.mTvCustomizedText = null;
    target.mIvTripmallImg = null;
    target.mTvTripmallText = null;
    target.mIvTabImg = null;

    // Removing each listener ends the view's reference to the target through the anonymous
    // listener.
    viewCustomized.setOnClickListener(null);
    viewCustomized = null;
    viewMyLayout.setOnClickListener(null);
    viewMyLayout = null;
    viewHomeLayout.setOnClickListener(null);
    viewHomeLayout = null;
    viewTripmallLayout.setOnClickListener(null);
    viewTripmallLayout = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
  }
}
