/*
 * ButterKnife binding for ChooseDateActivity: the constructor assigns the six view fields by id
 * from the given root and wires the left and right arrow images to the activity's onViewClicked.
 * It keeps references to those two images so that unbind can detach their listeners and clear
 * every field.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;

public class ChooseDateActivity_ViewBinding implements Unbinder {
    private ChooseDateActivity target;

    /**
     * Kept so unbind can remove the click listener set on this view.
     */
    private View view7f0901c5;
    private View view7f0901ca;

    @UiThread
    public ChooseDateActivity_ViewBinding(ChooseDateActivity target) {
        // Binds against the window's decor view, covering the whole content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseDateActivity_ViewBinding(final ChooseDateActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mRvYear = Utils.findRequiredViewAsType(source, R.id.rv_year, "field 'mRvYear'", RecyclerView.class);
        target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.mTravelTime = Utils.findRequiredViewAsType(source, R.id.travelTime, "field 'mTravelTime'", TextView.class);
        target.mReturnTime = Utils.findRequiredViewAsType(source, R.id.returnTime, "field 'mReturnTime'", TextView.class);
        // This is a required view: a missing id throws, so the layout must contain both arrow
        // images.
        view7f0901c5 = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
        // re-enable it posts after the previous click, which filters rapid double taps on the
        // arrows.
        view7f0901c5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view7f0901ca = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
        view7f0901ca.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseDateActivity target = this.target;
        // Calling unbind twice throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRvYear = null;
        target.mTvMonth = null;
        target.mCalendarView = null;
        target.mTravelTime = null;
        target.mReturnTime = null;

        // The listeners are removed before the references are dropped, so the arrows no longer
        // call into the activity.
        view7f0901c5.setOnClickListener(null);
        view7f0901c5 = null;
        view7f0901ca.setOnClickListener(null);
        view7f0901ca = null;
    }
}
