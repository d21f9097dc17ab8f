/*
 * Binds the activity's eleven view fields by resource id from a view tree, using the window's
 * decor view when no tree is given. Each required lookup carries a field description that
 * ButterKnife uses in its error when the view is missing or of the wrong type. unbind nulls every
 * field and the stored target, so the binding can be cleared only once.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.ratingbar.BaseRatingBar;
import com.hjq.bar.TitleBar;

public class EvaluationOrderActivity_ViewBinding implements Unbinder {
  private EvaluationOrderActivity target;

  @UiThread
  public EvaluationOrderActivity_ViewBinding(EvaluationOrderActivity target) {
    // The one-argument form searches the whole window for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationOrderActivity_ViewBinding(EvaluationOrderActivity target, View source) {
    this.target = target;

    target.mTbSettingTitle = Utils.findRequiredViewAsType(source, R.id.tb_setting_title, "field 'mTbSettingTitle'", TitleBar.class);
    target.mImgNotice = Utils.findRequiredViewAsType(source, R.id.img_notice, "field 'mImgNotice'", FrescoImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mEditEvaluationOrder = Utils.findRequiredViewAsType(source, R.id.edit_evaluation_order, "field 'mEditEvaluationOrder'", EditText.class);
    target.mEditCharLenght = Utils.findRequiredViewAsType(source, R.id.edit_char_lenght, "field 'mEditCharLenght'", TextView.class);
    target.mEditCharAllLenght = Utils.findRequiredViewAsType(source, R.id.edit_char_all_lenght, "field 'mEditCharAllLenght'", TextView.class);
    target.mTvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'mTvPhotoNumber'", TextView.class);
    target.mRvFeedbackPhoto = Utils.findRequiredViewAsType(source, R.id.rv_feedback_photo, "field 'mRvFeedbackPhoto'", RecyclerView.class);
    target.mIvAddPhoto = Utils.findRequiredViewAsType(source, R.id.iv_add_photo, "field 'mIvAddPhoto'", ImageView.class);
    target.mSrbGoodsDiscussNumber = Utils.findRequiredViewAsType(source, R.id.srb_goods_discuss_number, "field 'mSrbGoodsDiscussNumber'", TextView.class);
    target.mBaseratingbarMain = Utils.findRequiredViewAsType(source, R.id.baseratingbar_main, "field 'mBaseratingbarMain'", BaseRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationOrderActivity target = this.target;
    // Because target is cleared before the fields, any later unbind call trips this guard and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbSettingTitle = null;
    target.mImgNotice = null;
    target.mTvGoodsName = null;
    target.mEditEvaluationOrder = null;
    target.mEditCharLenght = null;
    target.mEditCharAllLenght = null;
    target.mTvPhotoNumber = null;
    target.mRvFeedbackPhoto = null;
    target.mIvAddPhoto = null;
    target.mSrbGoodsDiscussNumber = null;
    target.mBaseratingbarMain = null;
  }
}
