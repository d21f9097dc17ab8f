/*
 * Shows and edits the signed-in user's profile. onCreate binds the views, sets up the title bar
 * and the birth-date picker, then loads the profile over HTTP into the views and into the fields
 * imageUrl, sexStr and nickName. Taps open a photo-source list, the date picker, the nickname or
 * phone screens, or a sex popup. Their results come back through onActivityResult, onDateSet or
 * the popup listener and update views or fields. A picked avatar is uploaded at once, and its
 * returned URL replaces imageUrl. The title bar's right button posts a JSON map built from those
 * fields and the current view texts, and closes the screen when the server answers with code 200.
 */
package com.galrovo.koreantourism.ui.activity.my.set;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.PhotoBean;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.my.PersonalDataBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.activity.my.PassportWriteActivity;
import com.galrovo.koreantourism.ui.popwindow.PersonalSexChoosePopup;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.IPUtils;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.ImageLoadUtils;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 个人资料
 */

@SuppressLint("Registered")
public class PersonalDataActivity extends BaseActivity implements OnDateSetListener {
    @BindView(R.id.tv_personal_data)
    TitleBar tvPersonalData;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.date_of_birth)
    TextView dateOfBirth;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_telPhone_number)
    TextView tvTelPhoneNumber;
    @BindView(R.id.tv_eMail)
    TextView tvEMail;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    /**
     * Last parsed profile response; only getUserInfo assigns it, and nothing else reads it back.
     */
    private PersonalDataBean personalDataBean;

    /**
     * Request code for the phone-number screen, matched in onActivityResult.
     */
    private static final int REQUESTCODE = 1;

    /**
     * Request code for the nickname screen, matched in onActivityResult.
     */
    private static final int NICKCODE = 2;

    /**
     * Built once in initData with this activity as its callback, so a confirmed date arrives in
     * onDateSet.
     */
    private TimePickerDialog mYearMonthDay;

    /**
     * Sent as "avatar" on save. It is filled by the profile load and replaced by a successful
     * upload; if neither succeeds it is sent as the empty string.
     */
    private String imageUrl = "";
    /**
     * Sent as "sex" on save. The profile load stores the server value as it is, and the popup
     * stores the tapped position as text.
     */
    private String sexStr = ""; //性别
    /**
     * Plain nickname handed to the nickname screen, and the source for the Base64 fallback when
     * saving.
     */
    private String nickName = ""; //昵称

    /**
     * Value sent as "nickName" on save. Only the nickname screen's result or the right-button
     * fallback sets it.
     */
    private String nickNameStrbase64 = ""; //昵称base64 字符串

    /**
     * Created on the first sex tap and reused afterwards, so its listener is registered only once.
     */
    private PersonalSexChoosePopup mPersonalSexChoosePopup;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        // Binding must come before initData, which uses tvPersonalData, and before getUserInfo,
        // whose callback writes into the bound views.
        ButterKnife.bind(this);
        initData();
        getUserInfo();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tvPersonalData.setOnTitleBarListener(new OnTitleBarListener() {  //标题栏代码
            @Override
            public void onLeftClick(View v) {
                // Going back discards unsaved edits, because only the right button calls
                // savePersonalData.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Android's Base64 with DEFAULT flags ends its output with a line break, so a kept
                // name "Ann" is sent as "QW5u" followed by a newline.
                if (CommonUtils.isEmpty(nickNameStrbase64)) {  //如果昵称为空就保存原来的昵称
                    nickNameStrbase64 =
                            Base64.encodeToString(nickName.getBytes(), Base64.DEFAULT);
                }
                savePersonalData();
            }
        });

        // Dates run from a fixed span before now up to now, with now preselected. All three limits
        // are read once when initData runs, and the wheels are not cyclic, so they stop at both
        // ends.
        mYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getResources().getString(R.string.dialog_cancel))
                .setSureStringId(getResources().getString(R.string.reset_confirm))
                .setTitleStringId(getResources().getString(R.string.chooseDate))
                .setYearText(getResources().getString(R.string.gc_year))
                .setMonthText(getResources().getString(R.string.gc_month))
                .setDayText(getResources().getString(R.string.gc_day2))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - 2522880000000L)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.AppColor))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.AppColor))
                .setWheelItemTextSize(13)
                .build();
    }

    @OnClick({R.id.iv_avatar, R.id.date_of_birth, R.id.nickNameLayout, R.id.tv_passport_information, R.id.layout_choose_sex,R.id.layout_telPhone_number})
    public void onViewClicked(View view) {
        // The binding class routes clicks from all six listed views here, so each case matches one
        // of those ids.
        switch (view.getId()) {
            case R.id.iv_avatar:  //选择头像
                // The bottom list opens as soon as the permission request is sent; it does not
                // wait for the user's answer.
                getPower();
                new XPopup.Builder(PersonalDataActivity.this)
                        .asBottomList("", new String[]{getResources().getString(R.string.add_shoot),
                                        getResources().getString(R.string.select_from_album)},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Positions follow the order of the two labels in the
                                        // array: 0 is the first (shoot), 1 the second (album).
                                        switch (position) {
                                            case 0:  //打开相机
                                                // CHOOSE_REQUEST is handled in onActivityResult.
                                                // Crop is enabled, so the result is read from
                                                // getCutPath.
                                                PictureSelector.create(PersonalDataActivity.this)
                                                        .openCamera(PictureMimeType.ofImage())
                                                        .theme(R.style.pictureBlue)
                                                        .compress(true)
                                                        .enableCrop(true)// 是否裁剪 true or false
                                                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                                        .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                                                        .previewImage(false)
                                                        .hideBottomControls(true)
                                                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                                                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                                                        .glideOverride(160, 160)//  glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                                        .previewEggs(false)
                                                        .minimumCompressSize(100)
                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                                break;
                                            case 1:  //从相册选择

                                                // With minimum and maximum set to one in single
                                                // mode, the pick is one image, the entry
                                                // onActivityResult reads at index 0.
                                                PictureSelector.create(PersonalDataActivity.this)
                                                        .openGallery(PictureMimeType.ofImage())
                                                        .theme(R.style.pictureBlue) // 主题样式设置
                                                        .maxSelectNum(1)// 最大图片选择数量 int
                                                        .minSelectNum(1)// 最小选择数量 int
                                                        .imageSpanCount(3)// 每行显示个数 int
                                                        .selectionMode(PictureConfig.SINGLE)
                                                        .previewImage(true)// 是否可预览图片 true or false
                                                        .isCamera(false)// 是否显示拍照按钮 true or false
                                                        .enableCrop(true)// 是否裁剪 true or false
                                                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                                        .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                                                        .isZoomAnim(true) // 图片列表点击 缩放效果
                                                        .imageFormat(".png")// 拍照保存图片格式后缀
                                                        .compress(true)// 是否压缩 true or false
                                                        .synOrAsy(true)//同步true或异步false 压缩
                                                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                                                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                                                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                                                        .glideOverride(160, 160)//  glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                                break;
                                        }
                                    }
                                })
                        .show();
                break;
            case R.id.date_of_birth:  //选择出生日期
                // The dialog reports the confirmed date to onDateSet through the callback set in
                // initData.
                mYearMonthDay.show(getSupportFragmentManager(), "YearMonthDay");
                break;
            case R.id.nickNameLayout: //修改昵称
                // The current plain name is passed in, and the edited result returns under
                // NICKCODE.
                Intent intent = new Intent(this, ModifyNickNameActivity.class);
                intent.putExtra("nickName", nickName);
                startActivityForResult(intent, NICKCODE);
                break;
            case R.id.tv_passport_information:  //填写护照信息
                // Opened without a request code, so nothing from that screen comes back here.
                gotoActivity(PassportWriteActivity.class);
                break;
            case R.id.layout_choose_sex:  //选择性别
                if (mPersonalSexChoosePopup != null) {
                    // Later taps toggle the existing popup instead of building a new one.
                    if (mPersonalSexChoosePopup.isShow())
                        mPersonalSexChoosePopup.dismiss();
                    else
                        mPersonalSexChoosePopup.show();
                } else {
                    mPersonalSexChoosePopup = (PersonalSexChoosePopup) new XPopup.Builder(this)
                            .asCustom(new PersonalSexChoosePopup(PersonalDataActivity.this))
                            .show();
                    mPersonalSexChoosePopup.setViewOnclickListener(new PersonalSexChoosePopup.ViewInterface() {
                        @Override
                        public void getChildView(String content, int position) {
                            LogUtils.d("position" + position +
                                    ":" + content);
                            // The stored code is the position index, so a tap on position 1 stores
                            // "1". savePersonalData sends exactly this string.
                            sexStr = String.valueOf(position);
                            mTvSex.setText(content);
                            mPersonalSexChoosePopup.dismiss();
                        }
                    });

                }
                break;
            case R.id.layout_telPhone_number: //修改手机
                // The new number returns under REQUESTCODE.
                startActivityForResult(new Intent(this, AddPhoneNumberActivity.class), REQUESTCODE);
                break;
        }
    }

    public void getPower() {
        // Runtime permissions exist only from API 23, so older versions skip both the request and
        // the policy change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList =
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Requests camera and storage access with request code 1; this activity has no handler
            // for the answer.
            ActivityCompat.requestPermissions(this, mPermissionList, 1);
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // Replaces the process VM policy with one built from a fresh builder that has no
            // checks enabled.
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUESTCODE:  //修改电话号码
                    String telPhoneNumber = data.getStringExtra("telPhoneNumber");
                    // An empty result keeps the number already shown.
                    if (!CommonUtils.isEmpty(telPhoneNumber))
                        tvTelPhoneNumber.setText(String.valueOf(telPhoneNumber));
                    break;
                case NICKCODE: //更改昵称
                    // This local shadows the field. The field takes a non-empty edited name, and
                    // the edit reaches the save only through nickNameStrbase64.
                    String nickName = data.getStringExtra("nickName");
                    // This is overwritten on every OK result, even when the plain name comes back
                    // empty.
                    nickNameStrbase64 = data.getStringExtra("nickNameBase64");
                    LogUtils.d("nickName == " + this.nickName + "::" + nickNameStrbase64);

                    if (!CommonUtils.isEmpty(nickName)) {
                        tvNickName.setText(nickName);
                        this.nickName = nickName;
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:

                    // Crop is on, so the cut path is both uploaded and previewed.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // The upload runs asynchronously, so imageUrl changes only when its response
                    // arrives; a save before that still sends the previous URL.
                    uploadCredential(selectList.get(0).getCutPath());
                    //图片加载
                    ImageLoadUtils.loadImage(PersonalDataActivity.this, ivAvatar, R.color.white,
                            selectList.get(0).getCutPath(), 1);
                    break;
            }
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // savePersonalData sends this view text unchanged as birthDate, so the format TimeUtil
        // chooses here is the format the server receives.
        String text = TimeUtil.getSimpleTime(millseconds);
        dateOfBirth.setText(text);
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {

        // Authenticates with the stored token and asks for the stored userId; a missing preference
        // is sent as an empty string.
        OkGo.<String>get("https://www.tourapp.example/DaHanApi/UserInfo/details")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(PersonalDataActivity.this, "token", ""))
                .params("userId", SharePrefUtil.getString(PersonalDataActivity.this, "userId", ""))
                .execute(new StringDialogCallback(PersonalDataActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取个人信息 -== " + response.body());
                        try {

                          // An empty body only resets the avatar to the default image and leaves
                          // every other view and field unchanged.
                          if (CommonUtils.isEmpty(response.body())){ //空的
                              ivAvatar.setImageResource(R.drawable.my_img_def);
                          }else {
                              personalDataBean = JSON.parseObject(response.body(), PersonalDataBean.class);

                              // Only code 200 fills the screen and code 700 sends the user to
                              // login; any other code is silently ignored.
                              if (personalDataBean.getCode() == 200) {
                                  imageUrl = personalDataBean.getData().getAvatar();
                                  // sexStr keeps the raw server value, so an unchanged profile
                                  // saves back the same code.
                                  sexStr = personalDataBean.getData().getSex();
                                  //头像
                                  ImageLoadUtils.loadImage(PersonalDataActivity.this, ivAvatar, R.drawable.my_img_def, personalDataBean.getData().getAvatar(), 1);
                                  //邮箱
                                  tvEMail.setText(personalDataBean.getData().getEmail());
                                  //昵称
                                  tvNickName.setText(personalDataBean.getData().getNickName());

                                  // nickNameStrbase64 is not touched here, so saving without an
                                  // edit falls back to encoding this name.
                                  nickName = personalDataBean.getData().getNickName();
                                  //生日
                                  String birthDate = personalDataBean.getData().getBirthDate();
                                  // Shows at most the first ten characters; a null or empty
                                  // birthDate leaves the field unset.
                                  if (birthDate != null && birthDate.length() > 0)
                                      dateOfBirth.setText(birthDate.length() > 10 ? birthDate.substring(0, 10) : birthDate);
                                  //phone
                                  tvTelPhoneNumber.setText(personalDataBean.getData().getPhone());
                                  //性别
                                  if (personalDataBean.getData().getSex() != null)
                                      mTvSex.setText(personalDataBean.getData().getSex().equals("0") ? getResources().getString(R.string.male) : getResources().getString(R.string.female));

                              } else if (personalDataBean.getCode() == 700) {
                                  // Code 700 shows the token-error text and opens the login
                                  // screen; this activity stays open behind it.
                                  ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                  gotoActivity(LoginActivity.class);
                              }
                          }

                        } catch (Exception e) {
                            // Any parse or view error is only printed, so a malformed body leaves
                            // the screen partly filled.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                       LogUtils.d("获取验证码失败 = "+response.body());
                        // Transport failures only log and show a generic server-error toast; the
                        // views keep their layout defaults.
                        Toast.makeText(PersonalDataActivity.this,
                                getResources().getString(R.string.server_exception), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * 上传头像
     */

    public void uploadCredential(String imagePath) {


        // Multipart POST of the image file, with "images/userInfo/" sent as the packName field.
        OkGo.<String>post("https://www.tourapp.example/DaHanApi/UserInfo/Passenger/uploadCredentials")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("file", new File(imagePath))
                .params("packName", "images/userInfo/")
                .execute(new StringDialogCallback(PersonalDataActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("上传照片 = " + response.body());
                        try {
                            PhotoBean photoBean = JSON.parseObject(response.body(), PhotoBean.class);
                            // Only code 200 replaces imageUrl; other codes and parse errors keep
                            // the old URL, and the preview already shown is not reverted.
                            if (photoBean.getCode() == 200) {
                                imageUrl = photoBean.getData().getUrl();

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failure handling is left entirely to StringDialogCallback.
                        super.onError(response);

                    }
                });
    }

    /**
     * 保存个人信息
     */

    public void savePersonalData() {


        // Every value is a string, and JSONObject turns the map into one flat JSON object for
        // upJson.
        Map<String, String> personMsgMap = new HashMap<>();


        personMsgMap.put("avatar", imageUrl); //头像
        // Either the loaded date, cut to ten characters, or the TimeUtil text from onDateSet.
        personMsgMap.put("birthDate", dateOfBirth.getText().toString());
        personMsgMap.put("currencyType", SharePrefUtil.getString(this, "money", "")); //货币
        personMsgMap.put("email", tvEMail.getText().toString());
        personMsgMap.put("fullName", "");
        // lastLoginIp and regIp both get the device's current address from the same call.
        personMsgMap.put("lastLoginIp", IPUtils.getIPAddress(mctx));
        personMsgMap.put("nickName", nickNameStrbase64);
        personMsgMap.put("phone", tvTelPhoneNumber.getText().toString());
        personMsgMap.put("regIp", IPUtils.getIPAddress(mctx));
        personMsgMap.put("sex", sexStr);
        // "1" when the nickname view shows text, for example after loading "Ann", and "0" when it
        // is empty.
        personMsgMap.put("state", TextUtils.isEmpty(tvNickName.getText().toString()) ? "0" : "1");
        personMsgMap.put("userId", SharePrefUtil.getString(PersonalDataActivity.this, "userId", ""));
        JSONObject jsonObject = new JSONObject(personMsgMap);
        OkGo.<String>post("https://www.tourapp.example/DaHanApi/UserInfo/updateUserInfo")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(PersonalDataActivity.this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(PersonalDataActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("保存个人信息 response= " + response.body());

                        try {
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);

                            if (submitBean.getCode() == 200) {
                                // The shared refresh flag is set to 1 before closing.
                                ConstConfig.refreshUserInfo = 1;
                                finish();
                            } else if (submitBean.getCode() == 700) {
                                ToastUtil.showToast("" + mctx.getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                // Any other code shows the server's message and keeps the screen
                                // open for another try.
                                ToastUtil.showToast("" + submitBean.getMessage());
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);


                    }
                });


    }
}
