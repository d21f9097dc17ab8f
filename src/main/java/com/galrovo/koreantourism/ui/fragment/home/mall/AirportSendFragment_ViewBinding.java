/*
 * Connects AirportSendFragment to its layout: for each annotated field it finds the view by id,
 * checks its type and assigns it. For the four clickable views it also installs a click listener
 * that forwards to onViewClicked. The constructor does all binding at once, and unbind reverses
 * it, clearing the fragment's fields and removing the listeners.
 */
package com.galrovo.koreantourism.ui.fragment.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.galrovo.koreantourism.widget.SettingMiddleBarItem;

public class AirportSendFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set to null by unbind, which marks the binding as cleared.
     */
    private AirportSendFragment target;

    /**
     * Each clickable view is also kept here so unbind can remove its listener even after the
     * fragment's own field has been cleared.
     */
    private View barItemPickUpTimeView;
    private View tvChooseCarTypeView;
    private View tvSendPointView;
    private View layoutAddDesView;

    @UiThread
    public AirportSendFragment_ViewBinding(final AirportSendFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.barItem_pick_up_time, "field 'mBarItemPickUpTime' and method 'onViewClicked'");
        target.mBarItemPickUpTime = Utils.castView(view, R.id.barItem_pick_up_time, "field 'mBarItemPickUpTime'", SettingMiddleBarItem.class);
        barItemPickUpTimeView = view;
        // The debouncing listener drops a click that follows another too closely, then passes the
        // clicked view to the fragment's shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only and input views are bound without a listener, because they are not listed
        // in the fragment's click handler.
        target.mTvDayJounrey = Utils.findRequiredViewAsType(source, R.id.tv_day_jounrey, "field 'mTvDayJounrey'", TextView.class);
        target.mCvUsecarYoung = Utils.findRequiredViewAsType(source, R.id.cv_usecar_young, "field 'mCvUsecarYoung'", CustomCarGoodsCounterView.class);
        target.mCvUsecarAdult = Utils.findRequiredViewAsType(source, R.id.cv_usecar_adult, "field 'mCvUsecarAdult'", AdultCounterView.class);
        target.mEtNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'mEtNote'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_car_type, "field 'mTvChooseCarType' and method 'onViewClicked'");
        target.mTvChooseCarType = Utils.castView(view, R.id.tv_choose_car_type, "field 'mTvChooseCarType'", TextView.class);
        tvChooseCarTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_point, "field 'mTvSendPoint' and method 'onViewClicked'");
        target.mTvSendPoint = Utils.castView(view, R.id.tv_send_point, "field 'mTvSendPoint'", TextView.class);
        tvSendPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCarPosition = Utils.findRequiredViewAsType(source, R.id.tv_carPosition, "field 'mTvCarPosition'", EditText.class);
        view = Utils.findRequiredView(source, R.id.layout_add_des, "field 'mLayoutAddDes' and method 'onViewClicked'");
        target.mLayoutAddDes = Utils.castView(view, R.id.layout_add_des, "field 'mLayoutAddDes'", LinearLayout.class);
        layoutAddDesView = view;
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
        AirportSendFragment target = this.target;
        // Guards against a second unbind: the target is nulled first, so a repeated call fails
        // here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBarItemPickUpTime = null;
        target.mTvDayJounrey = null;
        target.mCvUsecarYoung = null;
        target.mCvUsecarAdult = null;
        target.mEtNote = null;
        target.mTvChooseCarType = null;
        target.mTvSendPoint = null;
        target.mTvCarPosition = null;
        target.mLayoutAddDes = null;

        // Removing the listeners drops their references to the fragment, and each saved view is
        // then released.
        barItemPickUpTimeView.setOnClickListener(null);
        barItemPickUpTimeView = null;
        tvChooseCarTypeView.setOnClickListener(null);
        tvChooseCarTypeView = null;
        tvSendPointView.setOnClickListener(null);
        tvSendPointView = null;
        layoutAddDesView.setOnClickListener(null);
        layoutAddDesView = null;
    }
}
