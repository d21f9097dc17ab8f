/*
 * Form for a traveller's passport details: names and passport number are typed in, the expiry date
 * is picked from a popup and the place of issue is chosen on a separate country list screen. The
 * date returns through a popup callback and the country through onActivityResult, each written
 * straight into its TextView. The typed fields are not read or stored anywhere in this class.
 */
package com.galrovo.koreantourism.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.activity.login.CountryCodeActivity;
import com.galrovo.koreantourism.ui.popwindow.DateNext10YearPopup;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;

/**
 * 功能:旅客--护照信息填写
 */
public class PassportWriteActivity extends BaseActivity {
    @BindView(R.id.passport_information)
    TitleBar mPassportInformation;
    @BindView(R.id.edt_last_name)
    EditText mEdtLastName;
    @BindView(R.id.edt_frist_name)
    EditText mEdtFristName;
    @BindView(R.id.edt_passport_number)
    EditText mEdtPassportNumber;
    @BindView(R.id.tv_valid_until)
    TextView mTvValidUntil;
    @BindView(R.id.layout_valid_until)
    LinearLayout mLayoutValidUntil;
    @BindView(R.id.tv_place_of_issue)
    TextView mTvPlaceOfIssue;
    @BindView(R.id.layout_place_of_issue)
    LinearLayout mLayoutPlaceOfIssue;
    /**
     * Request code matched in onActivityResult to recognise the reply from CountryCodeActivity.
     */
    private static final int REQUESTCODE = 1;


    private DateNext10YearPopup mDateFromTodayPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passport_write);
        ButterKnife.bind(this);
        // initData uses the title bar field, so it must run after binding.
        initData();


    }

    public void initData() {
        mPassportInformation.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @OnClick({R.id.layout_valid_until, R.id.layout_place_of_issue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_valid_until:
                // Each tap builds and shows a new popup. Its callback copies the chosen date text
                // into mTvValidUntil and then dismisses the popup itself.
                DateNext10YearPopup mDateFromTodayPopup = (DateNext10YearPopup) new XPopup.Builder(this).asCustom(new DateNext10YearPopup(this)).show();
                mDateFromTodayPopup.setViewOnclickListener(new DateNext10YearPopup.ViewInterface() {
                    @Override
                    public void getChildView(String content) {
                        mTvValidUntil.setText(content);
                        mDateFromTodayPopup.dismiss();
                    }
                });
                break;
            case R.id.layout_place_of_issue:
                Intent intent = new Intent(this, CountryCodeActivity.class);
                // The reply is expected with result code 2 and a "countryName" extra.
                startActivityForResult(intent, REQUESTCODE);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result, such as leaving the list with back, keeps the
        // current text. If the extra is absent, String.valueOf turns the null name into the text
        // "null".
        if (resultCode == 2 && requestCode == REQUESTCODE) {
            String countryName = data.getStringExtra("countryName");
            mTvPlaceOfIssue.setText(String.valueOf(countryName));
        }
    }
}
