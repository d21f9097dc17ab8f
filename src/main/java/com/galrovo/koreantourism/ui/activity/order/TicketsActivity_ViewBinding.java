/*
 * Connects TicketsActivity's four view fields to its layout and releases them again. The
 * one-argument constructor searches the activity window's decor view, so setContentView must come
 * first. Each required lookup fails, naming the field, if the id is missing or the view has
 * another type. unbind clears target before nulling the fields, so a second call throws instead of
 * repeating the work.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketsActivity_ViewBinding implements Unbinder {
    private TicketsActivity target;

    @UiThread
    public TicketsActivity_ViewBinding(TicketsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TicketsActivity_ViewBinding(TicketsActivity target, View source) {
        this.target = target;

        // Each lookup is independent, so the order of these four lines has no effect.
        target.mRvTickets = Utils.findRequiredViewAsType(source, R.id.rv_tickets, "field 'mRvTickets'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTbFeeDetailTitlebar = Utils.findRequiredViewAsType(source, R.id.tb_fee_detail_titlebar, "field 'mTbFeeDetailTitlebar'", TitleBar.class);
        target.mLayoutTicketShow = Utils.findRequiredViewAsType(source, R.id.layout_ticket_show, "field 'mLayoutTicketShow'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TicketsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail at the null check above.
        this.target = null;

        target.mRvTickets = null;
        target.mRefreshLayout = null;
        target.mTbFeeDetailTitlebar = null;
        target.mLayoutTicketShow = null;
    }
}
