/*
 * Connects NewbieGuideActivity's title bar and RecyclerView fields to their views by id, with the
 * window's decor view as the default root. Lookup throws if either view is missing. unbind clears
 * both fields and throws if it is called again.
 */
package com.galrovo.koreantourism.ui.activity.my.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class NewbieGuideActivity_ViewBinding implements Unbinder {
  private NewbieGuideActivity target;

  @UiThread
  public NewbieGuideActivity_ViewBinding(NewbieGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewbieGuideActivity_ViewBinding(NewbieGuideActivity target, View source) {
    this.target = target;

    target.mTbNewbieGuide = Utils.findRequiredViewAsType(source, R.id.tb_newbie_guide, "field 'mTbNewbieGuide'", TitleBar.class);
    target.mRvNewbieGuide = Utils.findRequiredViewAsType(source, R.id.rv_newbie_guide, "field 'mRvNewbieGuide'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbieGuideActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbNewbieGuide = null;
    target.mRvNewbieGuide = null;
  }
}
