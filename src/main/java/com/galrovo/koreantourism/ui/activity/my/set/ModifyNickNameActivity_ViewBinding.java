/*
 * Connects the activity's five annotated view fields to views found by id, and clears them again
 * later. The constructor looks up each id in the source view and assigns the result to the
 * matching field. unbind drops the activity reference and nulls those fields, and it may be called
 * only once.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  private ModifyNickNameActivity target;

  @UiThread
  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, naming the
    // field in the message.
    target.mModifyNickName = Utils.findRequiredViewAsType(source, R.id.modify_nick_name, "field 'mModifyNickName'", TitleBar.class);
    target.mTvNickNameData = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_data, "field 'mTvNickNameData'", TextView.class);
    target.mEdtNickNameContent = Utils.findRequiredViewAsType(source, R.id.edt_nick_name_content, "field 'mEdtNickNameContent'", EditText.class);
    target.editCharLenght = Utils.findRequiredViewAsType(source, R.id.edit_char_lenght, "field 'editCharLenght'", TextView.class);
    target.mEditCharAllLenght = Utils.findRequiredViewAsType(source, R.id.edit_char_all_lenght, "field 'mEditCharAllLenght'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNickNameActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModifyNickName = null;
    target.mTvNickNameData = null;
    target.mEdtNickNameContent = null;
    target.editCharLenght = null;
    target.mEditCharAllLenght = null;
  }
}
