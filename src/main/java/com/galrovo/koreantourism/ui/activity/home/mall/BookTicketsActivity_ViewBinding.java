/*
 * Binds the view fields of BookTicketsActivity to views looked up by id under a root view, and
 * routes taps on seven of those views to the activity's single onViewClicked method. The
 * constructor does every lookup in one pass and keeps the seven tappable views in its own fields.
 * unbind later walks the same views back: it clears the activity's fields and detaches the
 * listeners. The binding is single-use, because unbind empties target and a second call throws.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.hjq.bar.TitleBar;

public class BookTicketsActivity_ViewBinding implements Unbinder {
    /**
     * Acts as the "still bound" flag: it is non-null from construction until unbind runs, and
     * unbind checks it before doing any work.
     */
    private BookTicketsActivity target;

    /**
     * These seven fields each keep one view that was given a click listener, so that unbind can
     * detach the listener later; views bound only as fields are not kept here.
     */
    private View view7f09033f;
    private View view7f09027d;
    private View view7f09027c;
    private View view7f09064e;
    private View view7f090796;
    private View view7f090712;
    private View view7f0902a9;

    @UiThread
    public BookTicketsActivity_ViewBinding(BookTicketsActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole activity
        // window; the content view must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookTicketsActivity_ViewBinding(final BookTicketsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup finds the view by id under source and casts it to the given class;
        // the quoted text names the field in the library's error when the id is missing or the
        // view has a different type.
        target.mTbBookTicketTitle = Utils.findRequiredViewAsType(source, R.id.tb_book_ticket_title, "field 'mTbBookTicketTitle'", TitleBar.class);
        target.mIvBookTicketItinerary = Utils.findRequiredViewAsType(source, R.id.iv_book_ticket_itinerary, "field 'mIvBookTicketItinerary'", FrescoImageView.class);
        target.mTvBookTicketItineraryName = Utils.findRequiredViewAsType(source, R.id.tv_book_ticket_itinerary_name, "field 'mTvBookTicketItineraryName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_firstName, "field 'mTvFirstName'", TextView.class);
        target.mTvLastName = Utils.findRequiredViewAsType(source, R.id.tv_lastName, "field 'mTvLastName'", TextView.class);
        target.mTvPassportNumber = Utils.findRequiredViewAsType(source, R.id.tv_passportNumber, "field 'mTvPassportNumber'", TextView.class);
        target.mTvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'mTvPhoto'", TextView.class);
        target.mTvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'mTvMail'", TextView.class);
        target.mTvDayJounrey = Utils.findRequiredViewAsType(source, R.id.tv_day_jounrey, "field 'mTvDayJounrey'", TextView.class);
        target.mCvBookTicketYoung = Utils.findRequiredViewAsType(source, R.id.cv_book_ticket_young, "field 'mCvBookTicketYoung'", CustomCarGoodsCounterView.class);
        target.mCvBookTicketAdult = Utils.findRequiredViewAsType(source, R.id.cv_book_ticket_adult, "field 'mCvBookTicketAdult'", CustomCarGoodsCounterView.class);
        target.mLayoutInstructions = Utils.findRequiredViewAsType(source, R.id.layout_instructions, "field 'mLayoutInstructions'", LinearLayout.class);
        target.mTicketExchangeTime = Utils.findRequiredViewAsType(source, R.id.ticketExchangeTime, "field 'mTicketExchangeTime'", TextView.class);
        target.mLayoutTicketExchangeTime = Utils.findRequiredViewAsType(source, R.id.layout_ticketExchangeTime, "field 'mLayoutTicketExchangeTime'", LinearLayout.class);
        target.mExchangeAddress = Utils.findRequiredViewAsType(source, R.id.exchangeAddress, "field 'mExchangeAddress'", TextView.class);
        target.mLayoutExchangeAddress = Utils.findRequiredViewAsType(source, R.id.layout_exchangeAddress, "field 'mLayoutExchangeAddress'", LinearLayout.class);
        target.mAdmissionAddress = Utils.findRequiredViewAsType(source, R.id.admissionAddress, "field 'mAdmissionAddress'", TextView.class);
        target.mLayoutAdmissionAddress = Utils.findRequiredViewAsType(source, R.id.layout_admissionAddress, "field 'mLayoutAdmissionAddress'", LinearLayout.class);
        target.mLayoutTraveler = Utils.findRequiredViewAsType(source, R.id.layout_Traveler, "field 'mLayoutTraveler'", LinearLayout.class);
        target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'mTvValidTime'", TextView.class);
        target.mInstructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'mInstructions'", TextView.class);
        target.mBackRule = Utils.findRequiredViewAsType(source, R.id.back_rule, "field 'mBackRule'", TextView.class);
        target.mLayoutBackRule = Utils.findRequiredViewAsType(source, R.id.layout_back_rule, "field 'mLayoutBackRule'", LinearLayout.class);
        // Clickable views are looked up as a plain View first, because the same object is needed
        // both for the typed field and for the listener below; the description names both the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.layout_valid_time, "field 'mLayoutValidTime' and method 'onViewClicked'");
        target.mLayoutValidTime = Utils.castView(view, R.id.layout_valid_time, "field 'mLayoutValidTime'", LinearLayout.class);
        // Kept so unbind can remove this view's listener.
        view7f09033f = view;
        // The listener captures the final target, so it holds a reference to the activity until
        // unbind clears it; the debouncing base class lets a burst of quick taps through as a
        // single doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every bound click goes to the same onViewClicked with the tapped view, so the
                // activity has to tell the sources apart, for example by the view's id.
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern as above: field, kept reference, and a listener that forwards to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.layout_addTravellerInfo, "field 'mLayoutAddTravellerInfo' and method 'onViewClicked'");
        target.mLayoutAddTravellerInfo = Utils.castView(view, R.id.layout_addTravellerInfo, "field 'mLayoutAddTravellerInfo'", LinearLayout.class);
        view7f09027d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern for the add-traveller layout.
        view = Utils.findRequiredView(source, R.id.layout_addTraveller, "field 'mLayoutAddTraveller' and method 'onViewClicked'");
        target.mLayoutAddTraveller = Utils.castView(view, R.id.layout_addTraveller, "field 'mLayoutAddTraveller'", LinearLayout.class);
        view7f09027c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Plain field bindings resume here: no listener and no kept reference.
        target.mLayoutCustomizeItinerary = Utils.findRequiredViewAsType(source, R.id.layout_customize_itinerary, "field 'mLayoutCustomizeItinerary'", LinearLayout.class);
        target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'mTvAllMoney'", TextView.class);
        // The fee-detail text is both a bound field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_fee_detail, "field 'mTvFeeDetail' and method 'onViewClicked'");
        target.mTvFeeDetail = Utils.castView(view, R.id.tv_fee_detail, "field 'mTvFeeDetail'", TextView.class);
        view7f09064e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The submit-order text is both a bound field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'mTvSubmitOrder' and method 'onViewClicked'");
        target.mTvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'mTvSubmitOrder'", TextView.class);
        view7f090796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvChildrensTicket = Utils.findRequiredViewAsType(source, R.id.tv_childrens_ticket, "field 'mTvChildrensTicket'", TextView.class);
        target.mTvAdultTicket = Utils.findRequiredViewAsType(source, R.id.tv_adult_ticket, "field 'mTvAdultTicket'", TextView.class);
        target.mLayoutChildrensTicket = Utils.findRequiredViewAsType(source, R.id.layout_childrens_ticket, "field 'mLayoutChildrensTicket'", LinearLayout.class);
        target.mLayoutAdultTicket = Utils.findRequiredViewAsType(source, R.id.layout_adult_ticket, "field 'mLayoutAdultTicket'", LinearLayout.class);
        target.mTvAdultTicketTitle = Utils.findRequiredViewAsType(source, R.id.tv_adult_ticket_title, "field 'mTvAdultTicketTitle'", TextView.class);
        target.mTvChooseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_choose_coupon, "field 'mTvChooseCoupon'", TextView.class);
        target.mTvComingSoonNumber = Utils.findRequiredViewAsType(source, R.id.tv_comingSoon_number, "field 'mTvComingSoonNumber'", TextView.class);
        // This one is named tvPeopleInfo rather than with the m prefix, and unbind clears it under
        // that name too.
        view = Utils.findRequiredView(source, R.id.tv_peopleInfo, "field 'tvPeopleInfo' and method 'onViewClicked'");
        target.tvPeopleInfo = Utils.castView(view, R.id.tv_peopleInfo, "field 'tvPeopleInfo'", TextView.class);
        view7f090712 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This view has only a listener and no field on the activity, so its description names
        // just the method, and unbind resets nothing on the activity for it.
        view = Utils.findRequiredView(source, R.id.layout_coupon_child, "method 'onViewClicked'");
        view7f0902a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears everything the constructor set up; calling it a second time throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local and nulls the field before clearing anything, so a second call
        // fails at the check rather than partway through.
        BookTicketsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset to null; after this, code in the
        // activity that reads these fields gets null.
        target.mTbBookTicketTitle = null;
        target.mIvBookTicketItinerary = null;
        target.mTvBookTicketItineraryName = null;
        target.mRecyclerView = null;
        target.mTvFirstName = null;
        target.mTvLastName = null;
        target.mTvPassportNumber = null;
        target.mTvPhoto = null;
        target.mTvMail = null;
        target.mTvDayJounrey = null;
        target.mCvBookTicketYoung = null;
        target.mCvBookTicketAdult = null;
        target.mLayoutInstructions = null;
        target.mTicketExchangeTime = null;
        target.mLayoutTicketExchangeTime = null;
        target.mExchangeAddress = null;
        target.mLayoutExchangeAddress = null;
        target.mAdmissionAddress = null;
        target.mLayoutAdmissionAddress = null;
        target.mLayoutTraveler = null;
        target.mTvValidTime = null;
        target.mInstructions = null;
        target.mBackRule = null;
        target.mLayoutBackRule = null;
        target.mLayoutValidTime = null;
        target.mLayoutAddTravellerInfo = null;
        target.mLayoutAddTraveller = null;
        target.mLayoutCustomizeItinerary = null;
        target.mTvAllMoney = null;
        target.mTvFeeDetail = null;
        target.mTvSubmitOrder = null;
        target.mTvChildrensTicket = null;
        target.mTvAdultTicket = null;
        target.mLayoutChildrensTicket = null;
        target.mLayoutAdultTicket = null;
        target.mTvAdultTicketTitle = null;
        target.mTvChooseCoupon = null;
        target.mTvComingSoonNumber = null;
        target.tvPeopleInfo = null;

        // Detaching the listeners drops the anonymous classes that captured target, so the views
        // no longer hold the activity; nulling the kept references then releases the views from
        // this binding.
        view7f09033f.setOnClickListener(null);
        view7f09033f = null;
        view7f09027d.setOnClickListener(null);
        view7f09027d = null;
        view7f09027c.setOnClickListener(null);
        view7f09027c = null;
        view7f09064e.setOnClickListener(null);
        view7f09064e = null;
        view7f090796.setOnClickListener(null);
        view7f090796 = null;
        view7f090712.setOnClickListener(null);
        view7f090712 = null;
        // Last of the seven; its listener is removed even though no activity field was ever bound
        // for this view.
        view7f0902a9.setOnClickListener(null);
        view7f0902a9 = null;
    }
}
