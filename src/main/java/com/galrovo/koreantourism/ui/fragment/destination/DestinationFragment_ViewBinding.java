/*
 * Connects DestinationFragment's map icon, grid and refresh layout to an inflated view, and routes
 * icon clicks to onViewClicked. Each lookup throws if its view is absent or has the wrong type.
 * unbind reverses every assignment and is allowed only once.
 */
package com.galrovo.koreantourism.ui.fragment.destination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DestinationFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind and then checked, so the bindings can be cleared a single time.
     */
    private DestinationFragment target;

    /**
     * Keeps the clicked view so its listener can be removed in unbind.
     */
    private View view7f09020a;

    @UiThread
    public DestinationFragment_ViewBinding(final DestinationFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_des_map, "field 'mIcDesMap' and method 'onViewClicked'");
        target.mIcDesMap = Utils.castView(view, R.id.iv_des_map, "field 'mIcDesMap'", ImageView.class);
        view7f09020a = view;
        // The debouncing wrapper lets one click through and drops another that follows at once, so
        // the map screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.mDesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_destination, "field 'mDesRecyclerView'", RecyclerView.class);
        target.mDesRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_des_refresh, "field 'mDesRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DestinationFragment target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields become null here. This is why the fragment's onError tests
        // mDesRefreshLayout before use.
        target.mIcDesMap = null;
        target.mDesRecyclerView = null;
        target.mDesRefreshLayout = null;

        // Detaching the listener means the icon no longer calls back into the fragment.
        view7f09020a.setOnClickListener(null);
        view7f09020a = null;
    }
}
