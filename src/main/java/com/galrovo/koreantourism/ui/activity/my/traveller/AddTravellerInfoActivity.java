/*
 * Collects a traveller's name, sex, birthday, contact handles, passport details and an optional
 * document photo, then creates or updates that traveller on the server. The "flag" extra read in
 * onCreate ("edit" or "add") picks the title, whether fields are pre-filled from the "info"
 * parcelable, and which request is sent. Pickers feed the form: CountryCodeActivity answers
 * through onActivityResult, the two date dialogs answer through onDateSet with timeType saying
 * which field to fill, and PictureSelector fills selectList. Saving from the title bar's right
 * button checks the fields in order, uploads a newly picked photo first, then passes its URL to
 * addPassenger or updatePassenger, which close the screen on code 200.
 */
package com.galrovo.koreantourism.ui.activity.my.traveller;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.TravellerImageAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.PhotoBean;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.my.PassengerBean;
import com.galrovo.koreantourism.ui.activity.login.CountryCodeActivity;
import com.galrovo.koreantourism.util.FullyGridLayoutManager;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.TextChangedListener;
import com.galrovo.koreantourism.util.TimeUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.json.JSONObject;

/**
 * description： 添加/编辑出行人信息
 */
public class AddTravellerInfoActivity extends BaseActivity implements CancelAdapt, OnDateSetListener {
    /**
     * Every BindView field is filled by ButterKnife.bind in onCreate, so none of these views may
     * be touched before that call.
     */
    @BindView(R.id.addTravellerInfo)
    TitleBar mAddTravellerInfo;
    @BindView(R.id.userSex)
    RadioGroup mUserSex;
    @BindView(R.id.male)
    RadioButton mMale;
    @BindView(R.id.female)
    RadioButton mFemale;
    /**
     * Read-only text holding the country code returned for REQUESTCOUNTRYCODE; the save check
     * requires it to be non-blank.
     */
    @BindView(R.id.serialNumber)
    TextView mSerialNumber;
    @BindView(R.id.eMail)
    EditText mEMail;
    @BindView(R.id.setting_wechat)
    EditText mSettingWechat;
    @BindView(R.id.et_line)
    EditText mEtLine;
    @BindView(R.id.et_whatsApp)
    EditText mEtWhatsApp;
    @BindView(R.id.passportNumber)
    EditText mPassportNumber;
    /**
     * Filled by onDateSet when timeType is 1, or in edit mode from the stored birthday cut to ten
     * characters; it must not be blank to save.
     */
    @BindView(R.id.dateOfBirth)
    TextView mDateOfBirth;
    /**
     * Holds the country name returned for REQUESTCODE and is sent as "place"; it is never checked
     * before saving.
     */
    @BindView(R.id.placeOfIssue)
    TextView mPlaceOfIssue;
    @BindView(R.id.validUntil)
    TextView mValidUntil;
    @BindView(R.id.firstName)
    EditText mFirstName;
    @BindView(R.id.lastName)
    EditText mLastName;
    @BindView(R.id.layout_num)
    LinearLayout mLayoutNum;
    @BindView(R.id.telephoneNumber)
    EditText mTelephoneNumber;
    @BindView(R.id.rv_feedback_photo)
    RecyclerView mRvFeedbackPhoto;
    @BindView(R.id.et_faceBook)
    EditText mEtFaceBook;

    /**
     * onActivityResult tells the place-of-issue pick (1) from the country-code pick (2) only by
     * these codes, so the two values must stay different.
     */
    private static final int REQUESTCODE = 1;
    private static final int REQUESTCOUNTRYCODE = 2;
    /**
     * Both dialogs report to this activity's onDateSet, which routes the date by timeType and
     * ignores the dialog argument.
     */
    private TimePickerDialog mYearMonthDay;
    private TimePickerDialog mYearMonthDay2;
    /**
     * Sent as "sex": "0" for the male button, "1" for the female one. It stays "0" when no button
     * is checked.
     */
    private String sexStr = "0";
    /**
     * Read from the "flag" extra, which must be present because equals is called on it. Only
     * "edit" and "add" have branches; any other value leaves the default title and makes a valid
     * save send nothing.
     */
    private String flagStr;
    /**
     * Sent as "nationality". It comes from the edited traveller or from the latest country-code
     * pick.
     */
    private String countryOrAreaName;
    /**
     * Set only in edit mode and sent as "id" by updatePassenger.
     */
    private String passengerId;
    private TravellerImageAdapter mImgAdapter;
    /**
     * The same list object is handed to the adapter, so a reassignment in onActivityResult has to
     * be given to the adapter again. Only the first entry is ever uploaded.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 1 routes the picked date to the birthday field, 2 to the passport validity field;
     * onViewClicked sets it just before opening a dialog.
     */
    private int timeType = 1;
    //编辑要传的值
    PassengerBean.DataBean beanData;
    /**
     * Reused for both CountryCodeActivity launches; the request code, not the intent, tells the
     * results apart.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_traveller_info);
        ButterKnife.bind(this);

        // getExtras() must not be null here; an activity started without extras fails on this
        // line.
        flagStr = getIntent().getExtras().getString("flag");
        if (flagStr.equals("edit")) {
            mAddTravellerInfo.setTitle(getResources().getText(R.string.editTravellerInfo));
        } else if (flagStr.equals("add")) {
            mAddTravellerInfo.setTitle(getResources().getText(R.string.addTravellerInfo));
        }
        // initAdapter must run before initData, because edit mode calls mImgAdapter.setList while
        // pre-filling the photo, and mImgAdapter is still null until initAdapter builds it.
        initAdapter();
        initData();


        //选择日期
        long eightyYears = 80L * 365 * 1000 * 60 * 60 * 24L;
        //出生年月日日历
        mYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getResources().getString(R.string.dialog_cancel))
                .setSureStringId(getResources().getString(R.string.reset_confirm))
                .setTitleStringId(getResources().getString(R.string.chooseDate))
                .setYearText(getResources().getString(R.string.gc_year))
                .setMonthText(getResources().getString(R.string.gc_month))
                .setDayText(getResources().getString(R.string.gc_day2))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - eightyYears)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.AppColor))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.AppColor))
                .setWheelItemTextSize(13)
                .build();
        //护照有效期日历
        mYearMonthDay2 = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getResources().getString(R.string.dialog_cancel))
                .setSureStringId(getResources().getString(R.string.reset_confirm))
                .setTitleStringId(getResources().getString(R.string.chooseDate))
                .setYearText(getResources().getString(R.string.gc_year))
                .setMonthText(getResources().getString(R.string.gc_month))
                .setDayText(getResources().getString(R.string.gc_day2))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + 15L * 365 * 1000 * 60 * 60 * 24L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.AppColor))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.AppColor))
                .setWheelItemTextSize(13)
                .build();
    }


    /**
     * Wires the title bar's back and save actions, pre-fills the form in edit mode, and keeps
     * sexStr in step with the radio group.
     */
    private void initData() {
        mAddTravellerInfo.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Leaves without saving; nothing typed so far is kept.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Checks stop at the first failure, show its message and return: first name,
                // surname, birthday, country code, phone, email presence, email format, then at
                // least one messenger. Text is trimmed for the blank checks, so spaces alone count
                // as empty.
                if (TextUtils.isEmpty(mFirstName.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.input_name));
                    return;
                } else if (TextUtils.isEmpty(mLastName.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.input_first_name));
                    return;
                } else if (TextUtils.isEmpty(mDateOfBirth.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.input_birthday));
                    return;
                } else if (TextUtils.isEmpty(mSerialNumber.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.input_country_code));
                    return;
                } else if (TextUtils.isEmpty(mTelephoneNumber.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.input_phoneno));
                    return;
                } else if (TextUtils.isEmpty(mEMail.getText().toString().trim())) {
                    ToastUtil.showToast(getResources().getString(R.string.inputEmail));
                    return;
                } else if (!ToolUtil.emailValidation(mEMail.getText().toString())) {
                    ToastUtils.show(getResources().getString(R.string.email_input_error));
                    return;
                } else if (TextUtils.isEmpty(mEtLine.getText().toString().trim())
                        && TextUtils.isEmpty(mEtWhatsApp.getText().toString().trim())
                        && TextUtils.isEmpty(mSettingWechat.getText().toString().trim())) {
                    // Reached only when Line, WhatsApp and WeChat are all blank; filling any one
                    // of them passes. Facebook, passport number, place of issue and validity are
                    // not checked, so they may be sent empty.
                    ToastUtil.showToast(getResources().getString(R.string.atlest_one));
                    return;
                } else {
                    // Picks the request chain. In edit mode an unchanged photo has no compress
                    // path, so the stored credentials URL is resent and no upload happens. A newly
                    // picked photo (edit or add) is uploaded first and its URL is passed on. With
                    // no photo, credentials go out as "".
                    if (selectList.size() > 0) {
                        if (flagStr.equals("edit")) {
                            //如果为编辑  需要判断 是否更换过证件 没有更换过就不用调用上传请求
                            if (TextUtils.isEmpty(selectList.get(0).getCompressPath())) {
                                // Works only in edit mode, because beanData is set only there.
                                updatePassenger(passengerId, beanData.getCredentials());
                            } else {
                                uploadCredential();
                            }
                        } else if (flagStr.equals("add")) {
                            uploadCredential();
                        }
                    } else {
                        if (flagStr.equals("edit")) {
                            updatePassenger(passengerId, "");
                        } else if (flagStr.equals("add")) {
                            addPassenger("");
                        }
                    }
                }
            }
        });

        TextChangedListener.StringWatcher(mFirstName);
        TextChangedListener.StringWatcher(mLastName);

        if (flagStr.equals("edit")) {
            // Edit mode needs the "info" parcelable. Its birthday, expiring date and credentials
            // are dereferenced directly, so none of them may be null.
            beanData = getIntent().getExtras().getParcelable("info");
            //编辑  初始化数据
            passengerId = beanData.getId();
            mLastName.setText(beanData.getSurname());
            mFirstName.setText(beanData.getName());
            // "0" checks male; any other value, null included, checks female.
            if ("0".equals(beanData.getSex())) {
                mUserSex.check(R.id.male);
            } else {
                mUserSex.check(R.id.female);
            }
            String birthday = beanData.getBirthday();
            // Stored dates longer than ten characters keep only their first ten, e.g. "1990-05-12
            // 00:00:00" becomes "1990-05-12". Shorter values are shown as they are.
            if (birthday.length() > 10) {
                mDateOfBirth.setText(birthday.substring(0, 10));
            } else {
                mDateOfBirth.setText(birthday);
            }

            mTelephoneNumber.setText(beanData.getPhone());
            mEMail.setText(beanData.getEmail());
            mSettingWechat.setText(beanData.getWechat());
            mEtLine.setText(beanData.getLine());
            mSerialNumber.setText(beanData.getCountryCode());
            // Kept as nationality until the user picks a new country code, which replaces it in
            // onActivityResult.
            countryOrAreaName = beanData.getNationality();

            mEtWhatsApp.setText(beanData.getWhatsapp());
            //我的证件
            mPassportNumber.setText(beanData.getPpn());
            String expiringDate = beanData.getExpiringDate();
            if (expiringDate.length() > 10) {
                mValidUntil.setText(expiringDate.substring(0, 10));
            } else {
                mValidUntil.setText(expiringDate);
            }

            mPlaceOfIssue.setText(beanData.getPlace());
            // A URL that trims to empty counts as no photo, so selectList stays empty and saving
            // sends "" as credentials. Otherwise the URL is wrapped as a LocalMedia with no
            // compress path, which onRightClick reads as an unchanged photo.
            if (!TextUtils.isEmpty(beanData.getCredentials().trim())) {
                LocalMedia localMedia = new LocalMedia(beanData.getCredentials().trim(), 0, PictureMimeType.ofImage(), "image/jpeg");
                selectList.add(localMedia);
                mImgAdapter.setList(selectList);
                mImgAdapter.notifyDataSetChanged();
            }

        } else if (flagStr.equals("add")) {

        }

        // Read before the listener is attached, because the edit-mode check above does not reach a
        // listener that is not yet set. Without this, an edited female traveller would be saved as
        // "0".
        int radioButtonId = mUserSex.getCheckedRadioButtonId();
        if (radioButtonId == R.id.male) {
            sexStr = "0";
        } else if (radioButtonId == R.id.female) {
            sexStr = "1";
        }
        mUserSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's current selection instead of checkedId; both name the same
                // button here.
                int radio = group.getCheckedRadioButtonId();
                switch (radio) {
                    case R.id.male:
                        sexStr = "0";
                        break;
                    case R.id.female:
                        sexStr = "1";
                        break;
                }
            }
        });
    }

    /**
     * A one-column grid shows at most one photo (setSelectMax(1)), and the adapter shares
     * selectList with the activity.
     */
    private void initAdapter() {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        mRvFeedbackPhoto.setLayoutManager(gridLayoutManager);
        mImgAdapter = new TravellerImageAdapter(this, onAddPicClickListener);
        mImgAdapter.setList(selectList);
        mImgAdapter.setSelectMax(1);
        mRvFeedbackPhoto.setAdapter(mImgAdapter);
        mImgAdapter.setOnItemClickListener(new TravellerImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only entries the library classes as images (case 1) open a preview; video and
                // audio cases do nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(AddTravellerInfoActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            break;
                        case 3:
                            // 预览音频
                            break;
                    }
                }

            }
        });
    }

    private TravellerImageAdapter.onAddPicClickListener onAddPicClickListener = new TravellerImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(boolean isCamera) {
            // The adapter's flag chooses camera (true) or gallery (false). Both pass the current
            // selection in and return under CHOOSE_REQUEST. The gallery allows one pick, matching
            // the single image that is uploaded.
            if (isCamera) {//打开相机
                PictureSelector.create(AddTravellerInfoActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .theme(R.style.pictureBlue)
                        .compress(true)
                        .glideOverride(160, 160)
                        .selectionMedia(selectList)
                        .previewEggs(false)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {//打开相册
                PictureSelector.create(AddTravellerInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.pictureBlue)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(false)
                        .isZoomAnim(true)
                        .imageFormat(".png")
                        .compress(true)
                        .synOrAsy(true)
                        .sizeMultiplier(0.5f)
                        .glideOverride(160, 160)
                        .minimumCompressSize(100)
                        .selectionMedia(selectList)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        }
    };

    /**
     * Both country fields open the same picker and differ only in request code, which decides
     * which field the result fills.
     */
    @OnClick({R.id.serialNumber, R.id.placeOfIssue, R.id.dateOfBirth, R.id.validUntil})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.serialNumber:
                //国籍
                intent = new Intent(this, CountryCodeActivity.class);
                startActivityForResult(intent, REQUESTCOUNTRYCODE);
                break;
            case R.id.placeOfIssue:
                //签发地
                intent = new Intent(this, CountryCodeActivity.class);
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.dateOfBirth:
                //生日
                timeType = 1;
                mYearMonthDay.show(getSupportFragmentManager(), "YearMonthDay");
                break;
            case R.id.validUntil:
                //有效期
                timeType = 2;
                mYearMonthDay2.show(getSupportFragmentManager(), "YearMonthDay");
                break;
        }
    }

    /**
     * Country results are used only when resultCode is 2. Any other code, such as RESULT_CANCELED
     * from a back press, leaves the fields unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            if (requestCode == REQUESTCODE) {
                String countryName = data.getStringExtra("countryName");
                // String.valueOf shows a missing "countryName" extra as the text "null" instead of
                // throwing.
                mPlaceOfIssue.setText(String.valueOf(countryName));
            } else if (requestCode == REQUESTCOUNTRYCODE) {
                String countryCode = data.getStringExtra("countryCode");
                // The country name is kept from this result and is sent as nationality. Until a
                // code is picked here, countryOrAreaName is the edited traveller's, or null for a new one.
                countryOrAreaName = data.getStringExtra("countryName");
                mSerialNumber.setText(countryCode);
            }
        }

        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The list object is replaced, not refilled, so the adapter gets the new one.
            // compress(true) was requested, so these entries carry the compress path that
            // uploadCredential sends and that onRightClick reads as a new photo.
            selectList = PictureSelector.obtainMultipleResult(data);
            mImgAdapter.setList(selectList);
            mImgAdapter.notifyDataSetChanged();
        }
    }


    //新增乘机人
    public void addPassenger(String credentialsImge) {
        // Builds the JSON body from the current field text and POSTs it with the selected language
        // and the stored bearer token. The credentials argument is the uploaded URL or "". The
        // server's message is always shown, and the screen closes only on code 200, so the user
        // can correct the form and retry.
        Map<String, Object> map = new HashMap<>();
        map.put("birthday", mDateOfBirth.getText().toString());
        map.put("credentials", credentialsImge);
        map.put("email", mEMail.getText().toString());
        map.put("expiringDate", mValidUntil
                .getText().toString());
        map.put("line", mEtLine.getText().toString());
        map.put("name", mFirstName.getText().toString());
        // The blank-code check ensures a country code was picked in add mode, and the same pick
        // also sets this name.
        map.put("nationality", countryOrAreaName);

        map.put("countryCode", mSerialNumber.getText().toString());
        map.put("phone", mTelephoneNumber.getText().toString());
        map.put("place", mPlaceOfIssue.getText().toString());
        map.put("ppn", mPassportNumber.getText().toString());
        map.put("sex", sexStr);
        map.put("surname", mLastName.getText().toString());
        // userId and token come from shared preferences, with "" as the default when they are
        // missing.
        map.put("userId", SharePrefUtil.getString(this, "userId", ""));
        map.put("wechat", mSettingWechat.getText().toString());
        map.put("whatsapp", mEtWhatsApp.getText().toString());
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://www.travel-app.example/DaHanApi/UserInfo/Passenger/addPassenger")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("新增旅客 = " + response.body());
                        try {
                            SubmitBean bean = JSON.parseObject(response.body(), SubmitBean.class);
                            // Prefixing "" turns a null message into the text "null" instead of
                            // throwing; a body that cannot be parsed is only printed by the catch.
                            ToastUtil.showToast("" + bean.getMessage());
                            if (bean.getCode() == 200) {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Error handling is left to StringDialogCallback; the form stays open with
                        // its data.
                        super.onError(response);
                    }
                });
    }

    //修改乘机人
    public void updatePassenger(String id, String credentialsImge) {
        // Same body as addPassenger plus "id" and an empty "oftenUse", sent with PUT. Neither
        // method sends mEtFaceBook. The screen closes only when the server answers code 200.
        Map<String, Object> map = new HashMap<>();
        map.put("birthday", mDateOfBirth.getText().toString());
        map.put("credentials", credentialsImge);
        map.put("email", mEMail.getText().toString());
        map.put("expiringDate", mValidUntil
                .getText().toString());
        map.put("id", id);
        map.put("nationality", countryOrAreaName);
        // Always sent as an empty string.
        map.put("oftenUse", "");

        map.put("line", mEtLine.getText().toString());
        map.put("name", mFirstName.getText().toString());

        map.put("countryCode", mSerialNumber.getText().toString());

        map.put("phone", mTelephoneNumber.getText().toString());
        map.put("place", mPlaceOfIssue.getText().toString());

        map.put("ppn", mPassportNumber.getText().toString());
        map.put("sex", sexStr);
        map.put("surname", mLastName.getText().toString());
        map.put("userId", SharePrefUtil.getString(this, "userId", ""));
        map.put("wechat", mSettingWechat.getText().toString());
        map.put("whatsapp", mEtWhatsApp.getText().toString());
        JSONObject jsonObject = new JSONObject(map);
        LogUtils.d("up jsonObject == " + jsonObject);
        OkGo.<String>put("https://www.travel-app.example/DaHanApi/UserInfo/Passenger/updatePassenger")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("修改旅客 = " + response.body());
                        try {
                            SubmitBean bean = JSON.parseObject(response.body(), SubmitBean.class);
                            ToastUtil.showToast(bean.getMessage());
                            if (bean.getCode() == 200) {
                                finish();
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

    /**
     * Uploads the first selected photo as a multipart "file" with the folder name in "packName".
     * The first entry must exist and have a compress path, so only onRightClick's new-photo path
     * calls it. On code 200 the returned URL goes to updatePassenger or addPassenger according to
     * flagStr.
     */
    public void uploadCredential() {
        LocalMedia localMedia = selectList.get(0);
        OkGo.<String>post("https://www.travel-app.example/DaHanApi/UserInfo/Passenger/uploadCredentials")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("file", new File(localMedia.getCompressPath()))
                .params("packName", "images/passenger/")
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("上传照片 = " + response.body());
                        try {
                            PhotoBean bean = JSON.parseObject(response.body(), PhotoBean.class);
                            // Any other code ends the save silently here: no traveller request is
                            // sent and the form stays open.
                            if (bean.getCode() == 200) {
                                if (flagStr.equals("edit")) {
                                    updatePassenger(passengerId, bean.getData().getUrl());
                                } else if (flagStr.equals("add")) {
                                    addPassenger(bean.getData().getUrl());
                                }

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

    /**
     * The birthday dialog allows 80×365 days back to now (2,522,880,000,000 ms, computed in long
     * because the value exceeds int); the validity dialog allows now to 15×365 days ahead. Both
     * ranges ignore leap days and are fixed when onCreate runs.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String time = TimeUtil.getSimpleTime(millseconds);
        if (timeType == 1) {
            mDateOfBirth.setText(time);
        } else if (timeType == 2) {
            mValidUntil.setText(time);
        }
    }
}
