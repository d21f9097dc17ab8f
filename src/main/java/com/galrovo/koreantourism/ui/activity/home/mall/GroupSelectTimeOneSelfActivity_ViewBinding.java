/*
 * Wires the activity's annotated fields and click handler to its layout. The constructor finds
 * each required view by id, casts it to the field's type, assigns it to the target, and gives the
 * two arrows and the bottom layout debouncing listeners that all call onViewClicked. unbind
 * reverses this by clearing every field and listener, and it can succeed only once.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.AdultCounterView;
import com.galrovo.koreantourism.widget.CustomCarGoodsCounterView;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;

public class GroupSelectTimeOneSelfActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private GroupSelectTimeOneSelfActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View imgLeftView;
  private View imgRightView;
  private View layoutOneselfByView;

  @UiThread
  public GroupSelectTimeOneSelfActivity_ViewBinding(GroupSelectTimeOneSelfActivity target) {
    // Uses the window's decor view as the root when looking up ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSelectTimeOneSelfActivity_ViewBinding(final GroupSelectTimeOneSelfActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the requested type; the
    // quoted text names the member in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "field 'mImgLeft' and method 'onViewClicked'");
    target.mImgLeft = Utils.castView(view, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    imgLeftView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so rapid
    // taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onViewClicked'");
    target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTvTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_travelTime, "field 'mTvTravelTime'", TextView.class);
    target.mTvIndependentGroup = Utils.findRequiredViewAsType(source, R.id.tv_independentGroup, "field 'mTvIndependentGroup'", TextView.class);
    target.mCvYoung = Utils.findRequiredViewAsType(source, R.id.cv_young, "field 'mCvYoung'", CustomCarGoodsCounterView.class);
    target.mAdult = Utils.findRequiredViewAsType(source, R.id.adult, "field 'mAdult'", AdultCounterView.class);
    target.mTvMyselfMoney = Utils.findRequiredViewAsType(source, R.id.tv_myselfMoney, "field 'mTvMyselfMoney'", TextView.class);
    target.mPerCapitaYang = Utils.findRequiredViewAsType(source, R.id.perCapitaYang, "field 'mPerCapitaYang'", TextView.class);
    target.mPerCapitaAdult = Utils.findRequiredViewAsType(source, R.id.perCapitaAdult, "field 'mPerCapitaAdult'", TextView.class);
    target.mPerCapitaYangNoBed = Utils.findRequiredViewAsType(source, R.id.perCapitaYangNoBed, "field 'mPerCapitaYangNoBed'", TextView.class);
    target.mCvYoungNoBed = Utils.findRequiredViewAsType(source, R.id.cv_youngNoBed, "field 'mCvYoungNoBed'", CustomCarGoodsCounterView.class);
    target.mCollectionTime = Utils.findRequiredViewAsType(source, R.id.collectionTime, "field 'mCollectionTime'", TextView.class);
    target.mCollectionLocalRange = Utils.findRequiredViewAsType(source, R.id.collectionLocalRange, "field 'mCollectionLocalRange'", TextView.class);
    target.mMeetingPlace = Utils.findRequiredViewAsType(source, R.id.meetingPlace, "field 'mMeetingPlace'", EditText.class);
    target.mTvAdvanceHint = Utils.findRequiredViewAsType(source, R.id.tv_advanceHint, "field 'mTvAdvanceHint'", TextView.class);
    target.mSelectTripTimeScroll = Utils.findRequiredViewAsType(source, R.id.select_trip_time_scroll, "field 'mSelectTripTimeScroll'", ScrollView.class);
    // This view has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.layout_oneselfBy, "method 'onViewClicked'");
    layoutOneselfByView = view;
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
    GroupSelectTimeOneSelfActivity target = this.target;
    // Unbinding twice fails fast instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first; the local copy is used to null the fields below.
    this.target = null;

    target.mTitleBar = null;
    target.mTvMonth = null;
    target.mImgLeft = null;
    target.mImgRight = null;
    target.mCalendarView = null;
    target.mTvTravelTime = null;
    target.mTvIndependentGroup = null;
    target.mCvYoung = null;
    target.mAdult = null;
    target.mTvMyselfMoney = null;
    target.mPerCapitaYang = null;
    target.mPerCapitaAdult = null;
    target.mPerCapitaYangNoBed = null;
    target.mCvYoungNoBed = null;
    target.mCollectionTime = null;
    target.mCollectionLocalRange = null;
    target.mMeetingPlace = null;
    target.mTvAdvanceHint = null;
    target.mSelectTripTimeScroll = null;

    // Removing the listeners means the views no longer reference the activity through the
    // anonymous callbacks.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    layoutOneselfByView.setOnClickListener(null);
    layoutOneselfByView = null;
  }
}
