/*
 * Lets the user rename a trip. onCreate reads the trip id and current title from the launching
 * intent and puts the title in an editable field. The title bar's right action sends the trimmed
 * text to the server in a PUT request, and the left action closes the screen without saving. The
 * JSON reply decides the outcome: code 200 shows its message and closes the screen a second later,
 * code 700 sends the user to login, and any other code or an unparsable body only shows a toast.
 */
package com.galrovo.koreantourism.ui.activity.customize.step;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PutRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EditNameActivity extends BaseActivity {

    @BindView(R.id.editTitle)
    TitleBar mEditTitle;
    @BindView(R.id.et_title)
    EditText mEtTitle;

    /**
     * Trip id read from the intent in onCreate and sent as the "id" field of the request;
     * editTripTitle only runs after onCreate has replaced this empty default.
     */
    private String tripId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout; both bound fields are package-visible so the binding class can assign them
        // directly.
        ButterKnife.bind(this);
        tripId = getIntent().getExtras().getString("tripId");
        String editTitle = getIntent().getExtras().getString("editTitle");
        mEtTitle.setText(editTitle);
        mEditTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Whitespace-only input counts as empty, so a title of three spaces shows the hint
                // as an error and sends nothing.
                if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())){
                    ToastUtil.showError(EditNameActivity.this,mEtTitle,getResources().getString(R.string.editTitleHint));
                } else {
                    editTripTitle();
                }
            }
        });
    }

    private void editTripTitle() {
        Map<String, String> params = new HashMap<>();
        params.put("id", tripId);
        // The title is trimmed the same way as in the check, so "  Busan  " is sent as "Busan".
        params.put("title", mEtTitle.getText().toString().trim());
        JSONObject jsonObject = new JSONObject(params);
        // The request is tagged with this activity and carries the selected language, the stored
        // token as a Bearer Authorization header, and a JSON body with the "id" and "title"
        // fields.
        PutRequest<String> request = OkGo.<String>put("https://api.tourapp.example/DaHanApi/Customized/OwnDesign/editTripTitle")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject);
        request.execute(new StringDialogCallback(EditNameActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("编辑行程标题 = " + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // optInt yields 0 when "code" is missing, so such replies fall through to the
                    // last branch and show whatever the "message" field holds.
                    if (200 == jsonObject.optInt("code")) {
                        ToastUtil.showToast(jsonObject.optString("message"));
                        // Closing is delayed by 1000 ms, so the success toast appears while this
                        // screen is still open.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    } else if (700 == jsonObject.optInt("code")) {
                        ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                        gotoActivity(LoginActivity.class);
                    } else {
                        ToastUtil.showToast(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(getResources().getString(R.string.server_exception));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showToast(getResources().getString(R.string.server_exception));
            }
        });
    }
}
