/*
 * Binds the three view fields of OrderMessageActivity by looking up their ids under a root view,
 * and clears them again on unbind. findRequiredViewAsType throws if a view is missing or has
 * another type, so the layout must contain all three ids.
 */
package com.galrovo.koreantourism.ui.activity.my.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderMessageActivity_ViewBinding implements Unbinder {
  private OrderMessageActivity target;

  @UiThread
  public OrderMessageActivity_ViewBinding(OrderMessageActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMessageActivity_ViewBinding(OrderMessageActivity target, View source) {
    this.target = target;

    target.mRvOrderMessage = Utils.findRequiredViewAsType(source, R.id.rv_order_message, "field 'mRvOrderMessage'", RecyclerView.class);
    target.mLayoutRefreshMessage = Utils.findRequiredViewAsType(source, R.id.layout_refresh_message, "field 'mLayoutRefreshMessage'", SmartRefreshLayout.class);
    target.mTbMessageTitle = Utils.findRequiredViewAsType(source, R.id.tb_message_title, "field 'mTbMessageTitle'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMessageActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrderMessage = null;
    target.mLayoutRefreshMessage = null;
    target.mTbMessageTitle = null;
  }
}
