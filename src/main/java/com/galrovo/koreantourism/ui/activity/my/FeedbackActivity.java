/*
 * Collects feedback text, a contact email and up to three photos, uploads each photo in its own
 * request, then posts the feedback with the photo URLs joined by commas. The title bar's right
 * button checks the fields and starts the uploads. Each upload callback adds its URL to imgStr and
 * lowers uploadPending, and a successful callback that brings the count to zero with no failure
 * recorded calls AddFeedback. With no photos, AddFeedback runs at once with an empty string.
 * Photos are chosen through the adapter's add button, which opens PictureSelector, and
 * onActivityResult then replaces selectList.
 */
package com.galrovo.koreantourism.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.FeedBackImageAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.PhotoBean;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.util.FullyGridLayoutManager;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tb_setting_title)
    TitleBar tbSettingTitle;
    @BindView(R.id.edt_feedback_content)
    EditText edtFeedbackContent;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.rv_feedback_photo)
    RecyclerView rvFeedbackPhoto;
    @BindView(R.id.edt_feedback_phone)
    EditText edtFeedbackPhone;
    @BindView(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    /**
     * Chosen photos, capped at three by both the adapter and the gallery picker; the uploads read
     * their compressed paths.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private FeedBackImageAdapter mFeedbackAdapter;
    /**
     * Uploaded URLs, each followed by a comma; reset at each submit.
     */
    private String imgStr = "";
    /**
     * Number of uploads that have not answered yet. It is set to the photo count at submit, and
     * every callback path lowers it.
     */
    private int uploadPending;
    /**
     * Set by any failed upload; it blocks submission even after every upload has answered.
     */
    private boolean uploadFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        tbSettingTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // Checks run in order: content empty, email empty, then email format. The first
                // one that fails shows its toast and stops the submit.
                if (TextUtils.isEmpty(edtFeedbackContent.getText().toString())) {
                    ToastUtil.showToast(getResources().getString(R.string.tell_our_question));
                } else if (TextUtils.isEmpty(edtFeedbackPhone.getText().toString())) {
                    ToastUtil.showToast(getResources().getString(R.string.email_hint_feedback));
                } else if (!ToolUtil.emailValidation(edtFeedbackPhone.getText().toString())) {
                    ToastUtil.showToast(getResources().getString(R.string.email_auth));
                } else {
                    // Each image is uploaded in its own request. The feedback is submitted once
                    // every request has answered and all of them succeeded.
                    imgStr = "";
                    // The counter is set before any request starts, so it already covers every
                    // photo when the first callback lowers it.
                    uploadPending = selectList.size();
                    uploadFailed = false;
                    if (selectList.size() > 0) {
                        // Requests start in list order, but URLs are appended in the order the
                        // answers arrive, so imgStr may list them in a different order.
                        for (int i = 0; i < selectList.size(); i++) {
                            if (i == selectList.size() - 1) {
                                UploadFeedback(true, selectList.get(i).getCompressPath());
                            } else {
                                UploadFeedback(false, selectList.get(i).getCompressPath());
                            }
                        }
                    } else {
                        AddFeedback("");
                    }
                }
            }
        });
        // The email field is prefilled from the stored "userTel" value when one exists.
        String email = SharePrefUtil.getString(mctx, "userTel", "");
        LogUtils.d("email = " + email);
        if (TextUtils.isEmpty(email)) {
            edtFeedbackPhone.setText("");
        } else {
            edtFeedbackPhone.setText(email);
        }
        initChooseImg();
    }

    @OnClick(R.id.iv_add_photo)
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    private void initChooseImg() {
        // Three-column grid for the photo thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvFeedbackPhoto.setLayoutManager(manager);
        mFeedbackAdapter = new FeedBackImageAdapter(this, onAddPicClickListener);
        // The adapter holds this list object, so onActivityResult must call setList again after it
        // swaps in a new list.
        mFeedbackAdapter.setList(selectList);
        mFeedbackAdapter.setSelectMax(3);
        rvFeedbackPhoto.setAdapter(mFeedbackAdapter);
        mFeedbackAdapter.setOnItemClickListener(new FeedBackImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    // Preview opens only when the picture type maps to 1; any other value does
                    // nothing.
                    int pictureType = PictureMimeType.pictureToVideo(selectList.get(position).getPictureType());
                    if (pictureType == 1) {
                        PictureSelector.create(FeedbackActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                    }
                }
            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                // A position of -1 means no adapter position, so it is ignored.
                if (position != -1) {
                    selectList.remove(position);
                    mFeedbackAdapter.notifyItemRemoved(position);
                    // Rebinds the items after the removed one so their positions shift. Example:
                    // removing index 0 of three leaves two items, which are rebound from index 0.
                    mFeedbackAdapter.notifyItemRangeChanged(position, selectList.size());
                    // The counter shows the current count over the maximum, for example "(2/3)"
                    // after one of three photos is deleted.
                    tvPhotoNumber.setText("(" + selectList.size() + "/" + 3 + ")");
                }
            }
        });
    }

    private FeedBackImageAdapter.onAddPicClickListener onAddPicClickListener = new FeedBackImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(boolean camer) {
            // The camera branch takes one compressed shot. The gallery branch allows choosing one
            // to three images, with the current selection passed in. Both return through
            // onActivityResult with CHOOSE_REQUEST.
            if (camer) {
                PictureSelector.create(FeedbackActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .theme(R.style.pictureBlue)
                        .compress(true)
                        .glideOverride(160, 160)
                        .selectionMedia(selectList)
                        // 是否传入已选图片
                        .previewEggs(false)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                PictureSelector.create(FeedbackActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3)
                        .minSelectNum(1)
                        .theme(R.style.pictureBlue)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(false)
                        .isZoomAnim(true)
                        .imageFormat(PictureMimeType.PNG)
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to CHOOSE_REQUEST is handled; a cancelled pick leaves the list
        // as it was.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // The result replaces the whole list rather than being added to it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFeedbackAdapter.setList(selectList);
                    mFeedbackAdapter.notifyDataSetChanged();
                    tvPhotoNumber.setText("(" + selectList.size() + "/" + 3 + ")");
                }
                break;

        }
    }

    /**
     * 意见反馈
     */
    public void AddFeedback(String picture) {
        LogUtils.d("获取问题反馈urlstr = " + picture + ";信息--》" + ToolUtil.getVersionName(mctx)+"--"+ToolUtil.getSystemModel()+" - "+ ToolUtil.getSystemVersion());
        // JSON body: content, email, picture (the comma-joined URLs or an empty string), userId,
        // app version, device model with OS version, and the selected language.
        Map<String, String> map = new HashMap<>();
        map.put("content", edtFeedbackContent.getText().toString());
        map.put("email", edtFeedbackPhone.getText().toString());
        map.put("picture", picture);
        map.put("userId", SharePrefUtil.getString(this, "userId", ""));
        map.put("edition", ToolUtil.getVersionName(mctx)); // 版本号
        map.put("type", ToolUtil.getSystemModel() +" - "+ ToolUtil.getSystemVersion());//  手机系统型号和系统版本
        map.put("language",LocalManageUtil.getSelectLanguage(this));
        JSONObject obj = new JSONObject(map);
        OkGo.<String>post("https://api.travel-service.example/DaHanApi/UserInfo/Feedback/addFeedback")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .upJson(obj)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取问题反馈 = " + response.body());
                        try {
                            SubmitBean mSubmitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            ToastUtil.showToast("" + mSubmitBean.getMessage());
                            // The server's message is shown for any parsed response, but only code
                            // 200 closes the screen; otherwise the user stays and can submit
                            // again.
                            if (mSubmitBean.getCode() == 200) {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // An error is only logged here after the parent callback's handling.
                        super.onError(response);
                        LogUtils.d("获取问题反馈Error = " + response.body());
                    }
                });
    }

    /**
     * 意见反馈图片上传
     */
    public void UploadFeedback(boolean flag, String path) {
        // Multipart post of the image file with a target folder name; it uses a plain
        // StringCallback, so no progress dialog is shown for the uploads.
        OkGo.<String>post("https://api.travel-service.example/DaHanApi/UserInfo/Feedback/uploadFeedback")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("file", new File(path))
                .params("packName", "images/feedback/")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("问题反馈图片上传 = " + response.body());
                        try {
                            PhotoBean mPhotoBean = JSON.parseObject(response.body(), PhotoBean.class);
                            if (mPhotoBean.getCode() == 200) {
                                // Example: two successes with URLs u1 and u2 build "u1,u2,", and
                                // the substring below drops the trailing comma to give "u1,u2".
                                imgStr = imgStr + mPhotoBean.getData().getUrl() + ",";
                                // Example with three photos: success takes the count from 3 to 2,
                                // a failure takes it to 1, and the last success takes it to 0, but
                                // uploadFailed is set, so nothing is submitted.
                                if (--uploadPending == 0 && !uploadFailed) {
                                    LogUtils.d("获取问题反馈img url  = " + imgStr);
                                    AddFeedback(imgStr.substring(0, imgStr.length() - 1));
                                }
                            } else {
                                // A failed upload shows the message, and no feedback is
                                // submitted.
                                uploadFailed = true;
                                // Even a failure lowers the count, so the count can still reach
                                // zero.
                                uploadPending--;
                                ToastUtil.showToast("" + mPhotoBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse error counts as a failed upload and lowers the count as
                            // well.
                            uploadFailed = true;
                            uploadPending--;
                            ToastUtil.showToast("" + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("问题反馈图片上传Error = " + response.body());
                        uploadFailed = true;
                        // A network error also records a failure and lowers the count, so
                        // uploadPending stays consistent.
                        uploadPending--;
                        ToastUtil.showToast("" + response.getException());
                    }
                });
    }
}
