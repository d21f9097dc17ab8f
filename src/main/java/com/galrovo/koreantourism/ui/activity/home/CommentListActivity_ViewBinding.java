/*
 * Connects CommentListActivity's view fields to views found under a root view and sends clicks on
 * tv_discuss_content to onViewClicked. unbind undoes both and may run only once.
 */
package com.galrovo.koreantourism.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View discussContentView;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or has the wrong type, naming the field in the
    // message.
    target.mRvPassengerInfo = Utils.findRequiredViewAsType(source, R.id.rv_passenger_info, "field 'mRvPassengerInfo'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_discuss_content, "field 'mTvDiscussContent' and method 'onViewClicked'");
    target.mTvDiscussContent = Utils.castView(view, R.id.tv_discuss_content, "field 'mTvDiscussContent'", TextView.class);
    discussContentView = view;
    // Debounced listener, so repeated quick taps do not each open a popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mSmartrefreshDiscussList = Utils.findRequiredViewAsType(source, R.id.smartrefresh_discuss_list, "field 'mSmartrefreshDiscussList'", SmartRefreshLayout.class);
    target.mTbDiscussList = Utils.findRequiredViewAsType(source, R.id.tb_discuss_list, "field 'mTbDiscussList'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPassengerInfo = null;
    target.mTvDiscussContent = null;
    target.mSmartrefreshDiscussList = null;
    target.mTbDiscussList = null;

    // Removing the listener drops the view's reference to the activity.
    discussContentView.setOnClickListener(null);
    discussContentView = null;
  }
}
