/*
 * Wires BookTicketActivity's seventeen view fields and its click handler to views under a root
 * view, and reverses that in unbind. Each field is looked up by id with a type check, so a missing
 * or mistyped view fails at bind time with the field named in the message. The detail and
 * next-trip texts are both fields and click targets, and their debouncing listeners forward to
 * onViewClicked. unbind clears every field and both listeners once; a second call throws.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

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

public class BookTicketActivity_ViewBinding implements Unbinder {
  private BookTicketActivity target;

  private View tvBookTicketDetailView;
  private View tvBookTicketNextTripView;

  @UiThread
  public BookTicketActivity_ViewBinding(BookTicketActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookTicketActivity_ViewBinding(final BookTicketActivity target, View source) {
    this.target = target;

    View view;
    target.mTbBookTicketTitle = Utils.findRequiredViewAsType(source, R.id.tb_book_ticket_title, "field 'mTbBookTicketTitle'", TitleBar.class);
    target.mIvBookTicketItinerary = Utils.findRequiredViewAsType(source, R.id.iv_book_ticket_itinerary, "field 'mIvBookTicketItinerary'", FrescoImageView.class);
    target.mTvBookTicketItineraryName = Utils.findRequiredViewAsType(source, R.id.tv_book_ticket_itinerary_name, "field 'mTvBookTicketItineraryName'", TextView.class);
    target.mTvBookTicketItineraryTime = Utils.findRequiredViewAsType(source, R.id.tv_book_ticket_itinerary_time, "field 'mTvBookTicketItineraryTime'", TextView.class);
    target.mTvBookTicketDay = Utils.findRequiredViewAsType(source, R.id.tv_book_ticket_day, "field 'mTvBookTicketDay'", TextView.class);
    target.mTvBookTicketCity = Utils.findRequiredViewAsType(source, R.id.tv_book_ticket_city, "field 'mTvBookTicketCity'", TextView.class);
    target.mTvBookTicketProduct = Utils.findRequiredViewAsType(source, R.id.tv_book_ticket_product, "field 'mTvBookTicketProduct'", TextView.class);
    target.mTvBookTicketPersonno = Utils.findRequiredViewAsType(source, R.id.tv_book_ticket_personno, "field 'mTvBookTicketPersonno'", TextView.class);
    // A view that is both a field and a click target is found once untyped, cast for the field,
    // and the same view object then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_book_ticket_detail, "field 'mTvBookTicketDetail' and method 'onViewClicked'");
    target.mTvBookTicketDetail = Utils.castView(view, R.id.tv_book_ticket_detail, "field 'mTvBookTicketDetail'", TextView.class);
    tvBookTicketDetailView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled within the same frame, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDayJounrey = Utils.findRequiredViewAsType(source, R.id.tv_day_jounrey, "field 'mTvDayJounrey'", TextView.class);
    target.mTvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'mTvDayTime'", TextView.class);
    target.mCvBookTicketYoung = Utils.findRequiredViewAsType(source, R.id.cv_book_ticket_young, "field 'mCvBookTicketYoung'", CustomCarGoodsCounterView.class);
    target.mCvBookTicketAdult = Utils.findRequiredViewAsType(source, R.id.cv_book_ticket_adult, "field 'mCvBookTicketAdult'", CustomCarGoodsCounterView.class);
    target.mCvBookTicketOld = Utils.findRequiredViewAsType(source, R.id.cv_book_ticket_old, "field 'mCvBookTicketOld'", CustomCarGoodsCounterView.class);
    target.mRvBookTicket = Utils.findRequiredViewAsType(source, R.id.rv_book_ticket, "field 'mRvBookTicket'", RecyclerView.class);
    target.mLayoutCustomizeItinerary = Utils.findRequiredViewAsType(source, R.id.layout_customize_itinerary, "field 'mLayoutCustomizeItinerary'", LinearLayout.class);
    // Same pattern as the detail text: one lookup serves the field, the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_book_ticket_next_trip, "field 'mTvBookTicketNextTrip' and method 'onViewClicked'");
    target.mTvBookTicketNextTrip = Utils.castView(view, R.id.tv_book_ticket_next_trip, "field 'mTvBookTicketNextTrip'", TextView.class);
    tvBookTicketNextTripView = view;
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
    BookTicketActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views of its layout.
    target.mTbBookTicketTitle = null;
    target.mIvBookTicketItinerary = null;
    target.mTvBookTicketItineraryName = null;
    target.mTvBookTicketItineraryTime = null;
    target.mTvBookTicketDay = null;
    target.mTvBookTicketCity = null;
    target.mTvBookTicketProduct = null;
    target.mTvBookTicketPersonno = null;
    target.mTvBookTicketDetail = null;
    target.mTvDayJounrey = null;
    target.mTvDayTime = null;
    target.mCvBookTicketYoung = null;
    target.mCvBookTicketAdult = null;
    target.mCvBookTicketOld = null;
    target.mRvBookTicket = null;
    target.mLayoutCustomizeItinerary = null;
    target.mTvBookTicketNextTrip = null;

    // The stored views are needed here because their listeners hold target and would keep calling
    // onViewClicked otherwise.
    tvBookTicketDetailView.setOnClickListener(null);
    tvBookTicketDetailView = null;
    tvBookTicketNextTripView.setOnClickListener(null);
    tvBookTicketNextTripView = null;
  }
}
