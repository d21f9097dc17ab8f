/*
 * Looks up the search screen's views by id, stores them in the activity's fields and routes clicks
 * on the search text to onViewClicked. The one-argument constructor searches from the window's
 * decor view, so it needs setContentView to have run first, which onCreate does before
 * ButterKnife.bind. unbind clears the fields and the click listener, and a second call throws.
 */
package com.galrovo.koreantourism.ui.activity.servicehelp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceSearchListActivity_ViewBinding implements Unbinder {

    private ServiceSearchListActivity target;
    private View tvSearchView;

    @UiThread
    public ServiceSearchListActivity_ViewBinding(ServiceSearchListActivity target) {
      // Starting from the decor view covers the entire content view that setContentView installed.
      this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceSearchListActivity_ViewBinding(ServiceSearchListActivity target, View source) {
        this.target = target;


        target.mTbSearchlist = Utils.findRequiredViewAsType(source, R.id.tb_searchlist, "field 'mTbSearchlist'", TitleBar.class);
        target.mEtHelp = Utils.findRequiredViewAsType(source, R.id.et_help, "field 'mEtHelp'", EditText.class);

        // The quoted description is what findRequiredView puts in its error when the id is missing
        // from the layout.
        View view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        // The view is kept here so that unbind can detach the click listener later.
        tvSearchView = view;
        // The debouncing listener drops a click that arrives while a previous one is still within
        // its debounce window, so a quick double tap starts one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.onViewClicked();
            }
        });
        target.mRvSearchlist = Utils.findRequiredViewAsType(source, R.id.rv_searchlist, "field 'mRvSearchlist'",
                RecyclerView.class);

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'",
                SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ServiceSearchListActivity activity = target;
        // target becomes null on the first unbind, so any repeated call fails at this check.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.mTbSearchlist = null;
        activity.mEtHelp = null;
        activity.mTvSearch = null;
        activity.mRvSearchlist = null;
        activity.mRefreshLayout = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
