/*
 * ButterKnife binding for ChooseCityActivity: the constructor looks up each view by id in the
 * given root and assigns it to the matching activity field, and unbind clears those fields again.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class ChooseCityActivity_ViewBinding implements Unbinder {
    private ChooseCityActivity target;

    @UiThread
    public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
        // The single-argument form binds against the window's decor view, so it covers the whole
        // content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseCityActivity_ViewBinding(ChooseCityActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or has another type, so the layout must
        // contain all five views.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mRvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvTop'", RecyclerView.class);
        target.mTopLine = Utils.findRequiredView(source, R.id.topLine, "field 'mTopLine'");
        target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
        target.mTvCityNum = Utils.findRequiredViewAsType(source, R.id.tv_cityNum, "field 'mTvCityNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCityActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRvTop = null;
        target.mTopLine = null;
        target.mRvCity = null;
        target.mTvCityNum = null;
    }
}
