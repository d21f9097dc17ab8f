/*
 * Finds MyCollectionActivity's views by id under a root view and stores them in its fields. The
 * root is either the window's decor view or a view passed in. Clicks on the back and manage views
 * go to onViewClicked through debouncing listeners. unbind clears those fields and listeners, and
 * it can only succeed once.
 */
package com.galrovo.koreantourism.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view. The next field does the same
   * for the manage view.
   */
  private View view2131296744;

  private View view2131297968;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // With no root given, the search covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes this throw, and the quoted text names the field in the
    // error message.
    target.tabMyColltion = Utils.findRequiredViewAsType(source, R.id.tab_my_colltion, "field 'tabMyColltion'", MagicIndicator.class);
    target.vpMyColltion = Utils.findRequiredViewAsType(source, R.id.vp_my_colltion, "field 'vpMyColltion'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296744 = view;
    // The debouncing listener drops clicks that come too quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'mTvManage' and method 'onViewClicked'");
    target.mTvManage = Utils.castView(view, R.id.tv_manage, "field 'mTvManage'", TextView.class);
    view2131297968 = view;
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
    MyCollectionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMyColltion = null;
    target.vpMyColltion = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mTvManage = null;

    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131297968.setOnClickListener(null);
    view2131297968 = null;
  }
}
