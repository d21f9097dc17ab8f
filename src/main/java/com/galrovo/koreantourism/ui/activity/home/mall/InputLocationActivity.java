/*
 * Lets the user type an area name for a time passed in by the caller and sends both back as the
 * activity result. The title bar's right button submits; the left button closes at once when the
 * field is blank, otherwise asks whether to save. Submission refuses a blank name with a toast and
 * leaves the screen open.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.util.ToastUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

public class InputLocationActivity extends BaseActivity {

  @BindView(R.id.tb_title)
  TitleBar mTbTitle;
  @BindView(R.id.tv_choose_time)
  TextView mTvChooseTime;
  @BindView(R.id.et_choose_area)
  EditText mEtChooseArea;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_input_location);

    //绑定ButterKnife
    ButterKnife.bind(this);

    // A missing "mLocalTime" extra yields null, which the TextView shows as empty text.
    String mLocalTime = getIntent().getStringExtra("mLocalTime");
    mTvChooseTime.setText(mLocalTime);
    mTbTitle.setOnTitleBarListener(new OnTitleBarListener() {

      @Override
      public void onLeftClick(View v) {
        // Trimming means input of only spaces counts as empty, so the screen closes without
        // prompting.
        if (TextUtils.isEmpty(mEtChooseArea.getText().toString().trim())) {
          finish();
        } else {
          // Choosing save goes through takeInfoBack and returns the result; choosing not to save
          // finishes with no result set.
          MessageDialog.show(InputLocationActivity.this, "", getResources().getString(R.string.if_save_content),
                  getResources().getString(R.string.save), getResources().getString(R.string.no_save)).setOkButton(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
              takeInfoBack();
              return false;
            }
          }).setCancelButton(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
              finish();
              return false;
            }
          });
        }
      }

      @Override
      public void onTitleClick(View v) {
      }

      @Override
      public void onRightClick(View v) {

        // Same submit path as the dialog's save button.
        takeInfoBack();
      }
    });
  }

  private void takeInfoBack() {
    // Blank input shows a toast and keeps the activity open for correction.
    if (TextUtils.isEmpty(mEtChooseArea.getText().toString().trim())) {
      ToastUtil.showToast(getResources().getString(R.string.collection_area_not_null));
    } else {
      Intent intent = new Intent();
      // The name is stored untrimmed; only the emptiness check trims it.
      intent.putExtra("localName", mEtChooseArea.getText().toString());
      intent.putExtra("localTime", mTvChooseTime.getText().toString());
      // Result code 2 carries "localName" and "localTime"; the caller must match this code and
      // these keys.
      setResult(2, intent);
      finish();
    }
  }
}
