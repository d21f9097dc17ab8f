/*
 * Looks up the fragment's title bar, banner, search box, tab indicator, pager, service row and
 * loading layout in the inflated view and assigns them to the fragment's fields. It fails fast if
 * any id is absent or has the wrong type. The search field, the search row and the service row
 * also get click listeners that all forward to the fragment's single onViewClicked, which must
 * tell them apart by the view it receives. unbind reverses all of this and may run only once per
 * binding.
 */
package com.galrovo.koreantourism.ui.fragment.servicehelp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.cm.cn.widget.loading.LoadingLayout;
import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;
import com.ms.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServiceHelpFragment_ViewBinding implements Unbinder {
  private ServiceHelpFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's own fields have already
   * been nulled.
   */
  private View etSearchView;
  private View llSearchView;
  private View llServiceView;

  @UiThread
  public ServiceHelpFragment_ViewBinding(final ServiceHelpFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mBannerService = Utils.findRequiredViewAsType(source, R.id.banner_service, "field 'mBannerService'", Banner.class);
    target.mLayoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'mLayoutBanner'", LinearLayout.class);
    // The description string only feeds the exception message thrown when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    etSearchView = view;
    // The debouncing listener drops clicks that follow too closely on a handled one, so a quick
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLlSearch' and method 'onViewClicked'");
    target.mLlSearch = Utils.castView(view, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabService = Utils.findRequiredViewAsType(source, R.id.tab_service, "field 'mTabService'", MagicIndicator.class);
    target.mVpService = Utils.findRequiredViewAsType(source, R.id.vp_service, "field 'mVpService'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'mLlService' and method 'onViewClicked'");
    target.mLlService = Utils.castView(view, R.id.ll_service, "field 'mLlService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHelpFragment target = this.target;
    // A second call fails here rather than reaching the listener views below, which the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBannerService = null;
    target.mLayoutBanner = null;
    target.mEtSearch = null;
    target.mLlSearch = null;
    target.mTabService = null;
    target.mVpService = null;
    target.mLlService = null;
    target.mLoadLayout = null;

    // Removing the listeners drops their references to the fragment, so these views no longer keep
    // it reachable.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
  }
}
