/*
 * Collects a country code and a phone number and returns them to the caller as one string. Tapping
 * the country-code label opens CountryCodeActivity for a result. onActivityResult writes the
 * returned code into that label. The title bar's right button joins the label and the input with a
 * space into the "telPhoneNumber" extra and finishes with RESULT_OK. The left button finishes
 * without setting a result.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.activity.login.CountryCodeActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class AddPhoneNumberActivity extends BaseActivity {
     @BindView(R.id.tv_add_tel_phone_number)
     TitleBar mTvAddTelPhoneNumber;
     @BindView(R.id.tv_country_code)
     TextView mTvCountryCode;
     @BindView(R.id.edt_phone_number)
     EditText mEdtPhoneNumber;

     /**
      * Identifies the country-code picker's reply in onActivityResult.
      */
     private static final int REQUESTCODE = 1;

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_add_phone_number);
          ButterKnife.bind(this);
          mTvAddTelPhoneNumber.setOnTitleBarListener(new OnTitleBarListener() {
               @Override
               public void onLeftClick(View v) {
                    finish();
               }

               @Override
               public void onTitleClick(View v) {

               }

               @Override
               public void onRightClick(View v) {
                    // setResult sends the Intent back to whichever activity started this one for a
                    // result; the class named here does not route it.
                    Intent intent = new Intent(AddPhoneNumberActivity.this, PersonalDataActivity.class);
                    // Both parts are trimmed before joining. For example, "+82" and " 1012345678"
                    // become "+82 1012345678", and an empty number leaves "+82 " with a trailing
                    // space.
                    intent.putExtra("telPhoneNumber",mTvCountryCode.getText().toString().trim()+" "+mEdtPhoneNumber.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
               }
          });
     }

     @OnClick({R.id.tv_country_code})
     public void onViewClicked(View view) {
          switch (view.getId()) {
               case R.id.tv_country_code:
                    Intent intent = new Intent(this, CountryCodeActivity.class);
                    startActivityForResult(intent, REQUESTCODE);
                    break;
          }
     }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
          super.onActivityResult(requestCode, resultCode, data);
          // The picker's result code must be exactly 2, not RESULT_OK. With code 2, data is
          // dereferenced without a null check.
          if (resultCode == 2 && requestCode == REQUESTCODE) {
               String countryCode = data.getStringExtra("countryCode");
               // String.valueOf turns a missing "countryCode" extra into the text "null".
               mTvCountryCode.setText(String.valueOf(countryCode));
          }
     }

}
