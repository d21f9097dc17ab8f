/*
 * Looks up the RecyclerView and SmartRefreshLayout of ActivityNoticeFragment by id in the inflated
 * view and stores them in its fields. unbind sets both fields back to null. findRequiredViewAsType
 * throws if a view is missing or has the wrong type.
 */
package com.galrovo.koreantourism.ui.fragment.my.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityNoticeFragment_ViewBinding implements Unbinder {
  private ActivityNoticeFragment target;

  @UiThread
  public ActivityNoticeFragment_ViewBinding(ActivityNoticeFragment target, View source) {
    this.target = target;

    target.mRvActivityNotice = Utils.findRequiredViewAsType(source, R.id.rv_activity_notice, "field 'mRvActivityNotice'", RecyclerView.class);
    target.mLayoutActivityNotice = Utils.findRequiredViewAsType(source, R.id.layout_activity_notice, "field 'mLayoutActivityNotice'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNoticeFragment target = this.target;
    // target is cleared after the first call, so a second unbind is caught here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvActivityNotice = null;
    target.mLayoutActivityNotice = null;
  }
}
