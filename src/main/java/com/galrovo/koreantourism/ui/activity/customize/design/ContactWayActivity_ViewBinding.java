/*
 * Wires the contact-details form of ContactWayActivity. The constructor finds the title bar, seven
 * edit fields, the submit text and the country label inside a root view and stores them in the
 * activity's fields. It then routes clicks on the submit text and on the choose-country layout to
 * the activity's onViewClicked. unbind reverses this by nulling each field and removing both
 * listeners, and it may run only once per binding because it clears target first.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

/**
 * <p>功   能：联系方式编辑</p>
 */
public class ContactWayActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind sets it to null, and that null is how a second unbind
     * is detected.
     */
    private ContactWayActivity target;
    /**
     * Kept apart from the activity's fields so unbind can still reach the view to remove its click
     * listener after those fields are cleared.
     */
    private View tvSubmitNeedView;
    private View layoutChooseCountryView;

    @UiThread
    public ContactWayActivity_ViewBinding(ContactWayActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactWayActivity_ViewBinding(final ContactWayActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is absent from the layout or
        // the view has a different type, so layout and fields must match.
        target.mTbContactWayTitle = Utils.findRequiredViewAsType(source, R.id.tb_contact_way_title, "field 'mTbContactWayTitle'", TitleBar.class);
        target.mEdtFristName = Utils.findRequiredViewAsType(source, R.id.edt_frist_name, "field 'mEdtFristName'", EditText.class);
        target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'mEdtLastName'", EditText.class);
        target.mEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
        target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", EditText.class);
        target.mEdtWechat = Utils.findRequiredViewAsType(source, R.id.edt_wechat, "field 'mEdtWechat'", EditText.class);
        target.mEdtLine = Utils.findRequiredViewAsType(source, R.id.edt_line, "field 'mEdtLine'", EditText.class);
        target.mEdtWhatsapp = Utils.findRequiredViewAsType(source, R.id.edt_whatsapp, "field 'mEdtWhatsapp'", EditText.class);
        // This view is both a field and a click source, so it is found once, cast for the field,
        // and its plain reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_submit_need, "field 'mTvSubmitNeed' and method 'onViewClicked'");
        target.mTvSubmitNeed = Utils.castView(view, R.id.tv_submit_need, "field 'mTvSubmitNeed'", TextView.class);
        tvSubmitNeedView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before the main thread
        // re-enables clicking. Both listeners pass the clicked view to the same onViewClicked,
        // which must tell the two apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBarItemChooseCountry = Utils.findRequiredViewAsType(source, R.id.barItem_choose_country, "field 'mBarItemChooseCountry'", TextView.class);
        // The country layout has no field, only a click handler, so only its view reference is
        // stored here.
        view = Utils.findRequiredView(source, R.id.layout_choose_country, "method 'onViewClicked'");
        layoutChooseCountryView = view;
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
        ContactWayActivity target = this.target;
        // A second call throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbContactWayTitle = null;
        target.mEdtFristName = null;
        target.mEdtLastName = null;
        target.mEdtPhoneNumber = null;
        target.mEdtEmail = null;
        target.mEdtWechat = null;
        target.mEdtLine = null;
        target.mEdtWhatsapp = null;
        target.mTvSubmitNeed = null;
        target.mBarItemChooseCountry = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        tvSubmitNeedView.setOnClickListener(null);
        tvSubmitNeedView = null;
        layoutChooseCountryView.setOnClickListener(null);
        layoutChooseCountryView = null;
    }
}
