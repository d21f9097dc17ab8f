/*
 * Connects FeedbackActivity's six annotated view fields to its layout and sends clicks on the
 * add-photo image to onViewClicked. The one-argument constructor searches the window's decor view,
 * and each lookup fails if an id is missing or the view has another type. unbind clears the target
 * first, so a second call throws, then sets every field to null and removes the click listener.
 */
package com.galrovo.koreantourism.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Holds the add-photo view so unbind can remove its listener.
   */
  private View view7f0901e4;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tbSettingTitle = Utils.findRequiredViewAsType(source, R.id.tb_setting_title, "field 'tbSettingTitle'", TitleBar.class);
    target.edtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.edt_feedback_content, "field 'edtFeedbackContent'", EditText.class);
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
    target.rvFeedbackPhoto = Utils.findRequiredViewAsType(source, R.id.rv_feedback_photo, "field 'rvFeedbackPhoto'", RecyclerView.class);
    target.edtFeedbackPhone = Utils.findRequiredViewAsType(source, R.id.edt_feedback_phone, "field 'edtFeedbackPhone'", EditText.class);
    // The view is looked up once and then cast, because the same view fills a field and also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onViewClicked'");
    target.ivAddPhoto = Utils.castView(view, R.id.iv_add_photo, "field 'ivAddPhoto'", ImageView.class);
    view7f0901e4 = view;
    // The debouncing listener passes a click on to onViewClicked only if no other click was just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSettingTitle = null;
    target.edtFeedbackContent = null;
    target.tvPhotoNumber = null;
    target.rvFeedbackPhoto = null;
    target.edtFeedbackPhone = null;
    target.ivAddPhoto = null;

    // Removing the listener stops later clicks from reaching an activity whose bindings are
    // cleared.
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
  }
}
