/*
 * Binds SearchResultActivity's title bar, search box, search layout, clear button, tab indicator
 * and ViewPager from the layout into its fields. A debounced click on the clear button is routed
 * to the activity's onViewClicked(), which takes no argument. unbind may run once: it nulls all
 * six fields and detaches that listener.
 */
package com.galrovo.koreantourism.ui.activity.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Held so unbind can remove the listener after the activity's mIvClearContent field has been
   * nulled.
   */
  private View view2131296764;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Searches the window's decor view, which requires the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTbSearch = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mTbSearch'", TitleBar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    // Fetched once as a View, then cast for the field and reused for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_content, "field 'mIvClearContent' and method 'onViewClicked'");
    target.mIvClearContent = Utils.castView(view, R.id.iv_clear_content, "field 'mIvClearContent'", ImageView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTabMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_MagicIndicator, "field 'mTabMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbSearch = null;
    target.mEtSearch = null;
    target.mLayoutSearch = null;
    target.mIvClearContent = null;
    target.mTabMagicIndicator = null;
    target.mViewPager = null;

    view2131296764.setOnClickListener(null);
    view2131296764 = null;
  }
}
