/*
 * Binds NewExchangeRateCounterActivity's title bar and RecyclerView from a root view into its
 * fields, and unbind clears them again; unbind may be called only once.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

/**
 * <p>功   能：汇率计算</p>
 */
public class NewExchangeRateCounterActivity_ViewBinding implements Unbinder {

    private NewExchangeRateCounterActivity target;

    @UiThread
    public NewExchangeRateCounterActivity_ViewBinding(NewExchangeRateCounterActivity target) {
        // The decor view is used as the root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewExchangeRateCounterActivity_ViewBinding(NewExchangeRateCounterActivity target, View source) {
        this.target = target;

        // The lookups throw if tb_rate_counter_title or rv_recyclerView is absent or has another
        // type.
        target.mTbRateCounterTitle = Utils.findRequiredViewAsType(source, R.id.tb_rate_counter_title, "field 'mTbRateCounterTitle'", TitleBar.class);
        target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewExchangeRateCounterActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbRateCounterTitle = null;
        target.mRvRecyclerView = null;
    }
}
