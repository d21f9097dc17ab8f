/*
 * Lets the user edit a nickname, limits its weighted length, and confirms it with the server
 * before handing it back. onCreate reads the current name from the launching intent and shows it
 * as the field's hint, then initData wires up the title bar and the length watcher. The right
 * title button trims the input, Base64-encodes it and passes it to CheckName. CheckName's network
 * callback either returns both forms of the name to the caller through setResult or shows a toast.
 * nickName and nickNameBase64 are shared between the click handler and that callback.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.my.CheckNameBean;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

/*
    修改的的昵称
 */
@SuppressLint("Registered")
public class ModifyNickNameActivity extends BaseActivity {
    @BindView(R.id.modify_nick_name)
    TitleBar mModifyNickName;
    @BindView(R.id.edt_nick_name_content)
    EditText mEdtNickNameContent;
    @BindView(R.id.edit_char_lenght)
    TextView editCharLenght;
    @BindView(R.id.edit_char_all_lenght)
    TextView mEditCharAllLenght;
    @BindView(R.id.tv_nick_name_data)
    TextView mTvNickNameData;
    /**
     * Holds the incoming name at first and is overwritten with the trimmed entry before the server
     * check, so the result intent carries the new value.
     */
    private String nickName;
    private String nickNameBase64;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick_name);
        ButterKnife.bind(this);
        nickName=getIntent().getStringExtra("nickName");
        mEdtNickNameContent.setHint(nickName);
        initData();

    }

    public void initData() {//右侧点击事件
        mModifyNickName.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // Whitespace-only input counts as empty, so no request is sent.
                if(TextUtils.isEmpty(mEdtNickNameContent.getText().toString().trim())){
                    ToastUtil.showToast(getResources().getString(R.string.nick_name_cannot_null));
                }else {
                    nickName=mEdtNickNameContent.getText().toString().trim();
                    // Base64.DEFAULT wraps its output with line breaks and ends it with a newline;
                    // the next step strips them so the name is sent as a single-line parameter
                    // value.
                    nickNameBase64=Base64.encodeToString(nickName.getBytes(),Base64.DEFAULT);
                    nickNameBase64=nickNameBase64.replaceAll("\r|\n","");
                    CheckName(nickNameBase64);

                }
            }
        });
        // Sets the counter for any text the field already holds, using the same weighting as the
        // watcher below.
        String content = mEdtNickNameContent.getText().toString().trim();
        /**按照2:1处理字数太长的情况*/
        int allCharBeat = 20;
        //统计输入框有几个字符
        int count = 0;
        // ASCII characters from space to 'z' count as 1 and all others as 2. For example, "ab"
        // followed by one Hangul syllable counts 1 + 1 + 2 = 4, against a limit of 20.
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (( c >= ' ' ) && (c <= 'z' )) {//单字节字符
                count++;
            } else {//其他字符按两个计
                count = count + 2;
            }

        }
        editCharLenght.setText(count+"");

        // Puts the cursor after the existing text.
        mEdtNickNameContent.setSelection(mEdtNickNameContent.getText().toString().length());
        /* 最长昵称 */
        mEdtNickNameContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int changeCount) {
                // Reads and trims the field itself rather than using s, so leading and trailing
                // spaces never count toward the limit.
                Editable editable = mEdtNickNameContent.getText();
                String content = editable.toString().trim();
                // The cursor position is captured before any truncation so it can be restored
                // afterwards.
                int selEndIndex = Selection.getSelectionEnd(editable);
                //统计输入框有几个字符
                int count = 0;
                for (int i = 0; i < content.length(); i++) {
                    char c = content.charAt(i);
                    if (( c >= ' ' ) && (c <= 'z' )) {//单字节字符
                        count++;
                    } else {//其他字符按两个计
                        count = count + 2;
                    }
                    // Updated inside the loop, so the display follows the running total. A
                    // truncation re-enters this watcher and recounts the shortened text.
                    editCharLenght.setText(count+"");
                    if (count > allCharBeat) {
                        // Keeps only the characters before the one that crossed 20. For example,
                        // with 19 letters followed by a Hangul syllable, count becomes 21 at i =
                        // 19, so the first 19 letters stay. Because the kept text comes from the
                        // trimmed content, surrounding spaces are dropped as well.
                        String newStr = content.substring(0, i);
                        // setText fires this watcher again with the shorter text, which is how the
                        // counter ends up showing the count of the truncated text.
                        mEdtNickNameContent.setText(newStr);
                        editable = mEdtNickNameContent.getText();
                        //新字符串的长度
                        int newLen = editable.length();
                        //旧光标位置超过字符串长度
                        if (selEndIndex > newLen) {
                            // Clamps the saved cursor to the shortened text so setSelection
                            // receives a valid index.
                            selEndIndex = editable.length();
                        }
                        // 设置新光标所在的位置
                        Selection.setSelection(editable, selEndIndex);
                        ToastUtil.showToast(getResources().getString(R.string.max_nickname_lenght));
                        // Stops counting, since the remaining characters have been cut off.
                        break;
                    }
                }
                // Text that is empty once trimmed skips the loop, so the counter would otherwise
                // keep its last value.
                if (content.length() == 0) {
                    editCharLenght.setText(0 + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    //验证昵称是否存在
    public void CheckName(String  nickNameBase64){
        // Sends the encoded name as a GET parameter, with the selected language and a bearer token
        // read from shared preferences (empty if none is stored). tag(this) groups the request
        // under this activity.
        OkGo.<String>get("https://www.travel-app.example/DaHanApi/UserInfo/checkName")
                .tag(this)
                .headers("language",LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this,"token",""))
                .params("nickName",nickNameBase64)
                .execute(new StringDialogCallback(ModifyNickNameActivity.this){
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("验证是否存在昵称 -== " + response.body());
                        try {
                            com.galrovo.koreantourism.bean.my.CheckNameBean checkNameBean = JSON.parseObject(response.body(), com.galrovo.koreantourism.bean.my.CheckNameBean.class);
                            // Code 200 with result true accepts the name, and 200 with false means
                            // it is taken. Code 700 is reported as a token error, and any other
                            // code shows the server's message.
                            if (checkNameBean.getCode() == 200) {
                                if(checkNameBean.getData().isResult()){
                                    Intent intent=new Intent(ModifyNickNameActivity.this,PersonalDataActivity.class);
                                    // nickName is the trimmed value stored by onRightClick before
                                    // the request was sent.
                                    intent.putExtra("nickName",nickName);
                                    intent.putExtra("nickNameBase64",nickNameBase64);
                                    // The caller receives both the plain and the Base64 form of
                                    // the trimmed name.
                                    setResult(RESULT_OK,intent);
                                    finish();
                                }else {
                                    ToastUtil.showToast(""+mctx.getResources().getString(R.string.nick_name_occupied));
                                }

                            }else if (checkNameBean.getCode() == 700) {
                                ToastUtil.showToast(""+mctx.getResources().getString(R.string.token_error));

                            }else {
                                ToastUtil.showToast("" + checkNameBean.getMessage());
                            }
                        }catch (Exception e){
                            // Parse failures or a missing data object are only logged; the screen
                            // stays open and no message is shown.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("获取验证码失败 = " + response.body());
                        // Network or server failures show a generic error toast and keep the user
                        // on this screen.
                        Toast.makeText(ModifyNickNameActivity.this, getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();

                    }
                });

    }
}
