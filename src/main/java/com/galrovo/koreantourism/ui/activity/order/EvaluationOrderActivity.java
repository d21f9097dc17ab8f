/*
 * Lets a user rate and review an order: it shows the product cover and title from the intent, and
 * collects comment text (capped at 300 weighted units), a star score and up to three photos picked
 * through PictureSelector. Tapping the title bar's right button starts one upload per chosen
 * photo, and each returned URL is appended to imgStr. Once the URL count matches the photo count,
 * userAppraise posts the review as JSON; with no photos it posts straight away with an empty
 * pictures value. A 200 reply broadcasts a RefreshOrderStatusEvent and closes the screen.
 */
package com.galrovo.koreantourism.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.FeedBackImageAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.PhotoBean;
import com.galrovo.koreantourism.bean.common.SubmitBean;
import com.galrovo.koreantourism.bean.eventbus.RefreshOrderStatusEvent;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.util.FullyGridLayoutManager;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.FrescoImageView;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.galrovo.koreantourism.widget.ratingbar.BaseRatingBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * selectList is shared by the photo adapter, the picker (as its preselection) and the upload loop,
 * while imgStr is shared by the upload callbacks and the final submission.
 */
public class EvaluationOrderActivity extends BaseActivity {


    @BindView(R.id.tb_setting_title)
    TitleBar mTbSettingTitle;
    @BindView(R.id.img_notice)
    FrescoImageView mImgNotice;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.edit_evaluation_order)
    EditText mEditEvaluationOrder;
    @BindView(R.id.edit_char_lenght)
    TextView mEditCharLenght;
    @BindView(R.id.edit_char_all_lenght)
    TextView mEditCharAllLenght;
    @BindView(R.id.tv_photo_number)
    TextView mTvPhotoNumber;
    @BindView(R.id.rv_feedback_photo)
    RecyclerView mRvFeedbackPhoto;
    @BindView(R.id.iv_add_photo)
    ImageView mIvAddPhoto;
    @BindView(R.id.srb_goods_discuss_number)
    TextView mSrbGoodsDiscussNumber;
    @BindView(R.id.baseratingbar_main)
    BaseRatingBar mBaseratingbarMain;
    /**
     * The cover, mall id, order id, hrefs and title are intent extras read once in onCreate; the
     * ids and hrefs are sent unchanged in the review body.
     */
    private String coverImg;
    private String travelMallId;
    private String orderId;
    private String hrefs;
    private FeedBackImageAdapter mFeedbackAdapter;
    /**
     * The chosen photos; onActivityResult replaces this list as a whole, so the adapter must be
     * handed the new list each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Reset to empty on each submit tap; every finished upload appends its URL and a comma, e.g.
     * "u1,u2,".
     */
    private String imgStr = "";//已上传图片地址，逗号分隔
    /**
     * Starts at 5 to match the "5.0" label set in onCreate; the rating listener updates it, and it
     * is sent as score.
     */
    private float GoodsDiscussNumber = 5;//购物评分星星个数
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_order);
        ButterKnife.bind(this);
        hrefs = getIntent().getStringExtra("hrefs");
        orderId = getIntent().getStringExtra("orderId");
        travelMallId = getIntent().getStringExtra("travelMallId");
        title = getIntent().getStringExtra("title");
        coverImg = getIntent().getStringExtra("coverImg");
        mImgNotice.setImageURI(coverImg);
        mTvGoodsName.setText(title);
        // The counter starts at 0 and the score label at 5.0, so the screen agrees with the field
        // values before any input.
        mEditCharLenght.setText("0");
        mSrbGoodsDiscussNumber.setText("5.0");
        // Asks the bar for at least one star and lets the user drag across it to set the rating.
        mBaseratingbarMain.setMinimumStars(1);
        mBaseratingbarMain.setScrollable(true);

        mTbSettingTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // A review needs text; photos are optional.
                if (CommonUtils.isEmpty(mEditEvaluationOrder.getText().toString())) {
                    ToastUtil.showToast(getResources().getString(R.string.edit_comment));
                } else {
                    if (selectList.size() > 0) {
                        // Cleared so URLs from an earlier tap do not count toward this
                        // submission's total.
                        imgStr = "";
                        // Starts one upload per photo from its compressed path, flagging the last
                        // one true and the others false; the review is posted from the upload
                        // callback that completes the URL count, not from this loop.
                        for (int i = 0; i < selectList.size(); i++) {
                            if (i == selectList.size() - 1) {
                                uploadAppraises(true, selectList.get(i).getCompressPath());
                            } else {
                                uploadAppraises(false, selectList.get(i).getCompressPath());
                            }
                        }
                    } else {
                        // With no photos the review goes out at once with an empty pictures
                        // string.
                        userAppraise("");
                    }


                }
            }
        });


        initChooseImg();
        mBaseratingbarMain.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float Rating, boolean fromUser) {
                // Keeps the score field and its label in step; String.valueOf prints a float such
                // as 4.0 or 3.5.
                GoodsDiscussNumber = Rating;
                mSrbGoodsDiscussNumber.setText(String.valueOf(GoodsDiscussNumber));

            }
        });


        //编辑框的实时监听
        mEditEvaluationOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = mEditEvaluationOrder.getText();
                String trim = editable.toString().trim();
                int length = 0;
                //获取光标
                int selEndIndex = Selection.getSelectionEnd(editable);
                // Weighs the trimmed text: characters from space to 'z' count 1 and all others
                // count 2, so "ab가" gives 1+1+2 = 4. The caret end is saved first so it can be
                // restored after any cut.
                for (int i = 0; i < trim.length(); i++) {
                    char charAt = trim.charAt(i);
                    if (charAt >= ' ' && charAt <= 'z') {
                        length++;
                    } else {
                        length += 2;
                    }
                    // The label is refreshed after every character, so it shows the running
                    // weight.
                    mEditCharLenght.setText(length + "");

                    //设置最大为300
                    int max = 300;
                    // Past 300 units the trimmed text is cut before the character that crossed the
                    // limit; e.g. with 299 units used, a two-unit character at index i makes 301
                    // and substring(0, i) drops it. Setting the text fires this watcher again on
                    // the shorter string, which recounts the label.
                    if (length > max) {
                        //截取最大的
                        String newStr = trim.substring(0, i);
                        //设置给编辑框
                        mEditEvaluationOrder.setText(newStr);

                        Editable newEditable = mEditEvaluationOrder.getText();
                        //新的光标所在位置
                        int newLen = newEditable.length();
                        // The saved caret may now lie past the shortened text, so it is clamped to
                        // the new length before being restored.
                        if (selEndIndex > newLen) {
                            selEndIndex = newLen;
                        }
                        //设置新的光标所在位置
                        Selection.setSelection(newEditable, selEndIndex);
                        ToastUtil.showToast(getResources().getString(R.string.max_lenght));
                        // The rest of the old string is gone, so counting stops here.
                        break;
                    }
                }
                // Empty or whitespace-only text skips the loop, so the counter is reset here.
                if (trim.length() == 0) {
                    mEditCharLenght.setText(0 + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Opened by the adapter's add tile: true launches the camera and false the gallery, which
     * allows at most three images. Both pass the current selectList as the preselection and use
     * CHOOSE_REQUEST, so the result comes back through onActivityResult.
     */
    private FeedBackImageAdapter.onAddPicClickListener onAddPicClickListener = isCamera -> {
        if (isCamera) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                    .theme(R.style.pictureBlue)
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .selectionMedia(selectList)// 当前已选中的图片 List<LocalMedia> LocalMedia
                    .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.pictureBlue)// 主题样式设置 具体参考 values/styles
                    .maxSelectNum(3)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片
                    .isCamera(false)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .selectionMedia(selectList)// 当前已选中的图片 List<LocalMedia> LocalMedia
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }


    };

    /**
     * Sets up a three-column photo grid; setSelectMax(3) matches the gallery's maxSelectNum(3) and
     * the "/3" counter text.
     */
    private void initChooseImg() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(EvaluationOrderActivity.this,
                3, GridLayoutManager.VERTICAL, false);
        mRvFeedbackPhoto.setLayoutManager(manager);
        mFeedbackAdapter = new FeedBackImageAdapter(this, onAddPicClickListener);
        mFeedbackAdapter.setList(selectList);
        mFeedbackAdapter.setSelectMax(3);
        mRvFeedbackPhoto.setAdapter(mFeedbackAdapter);

        mFeedbackAdapter.setOnItemClickListener(new FeedBackImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    int mediaType = PictureMimeType.pictureToVideo(selectList.get(position).getPictureType());
                    // Only media type 1 from pictureToVideo opens the full-screen preview at the
                    // tapped position; other types do nothing.
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(EvaluationOrderActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                    }
                }

            }

            @Override
            public void onItemDeleteClick(View v, int position) {
                // -1 is RecyclerView's no-position value, and such taps are ignored.
                if (position != -1) {
                    selectList.remove(position);
                    mFeedbackAdapter.notifyItemRemoved(position);
                    // After the removal, the items from that index onward are rebound so their
                    // positions shift down by one; the counter then reads e.g. (2/3).
                    mFeedbackAdapter.notifyItemRangeChanged(position, selectList.size());
                    mTvPhotoNumber.setText("(" + selectList.size() + "/3)");
                }
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current list as it is.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker was opened with the old list as its preselection; the result is a
                    // new list, so it is handed to the adapter again before the refresh.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFeedbackAdapter.setList(selectList);
                    mFeedbackAdapter.notifyDataSetChanged();
                    mTvPhotoNumber.setText("(" + selectList.size() + "/3)");
                    break;
            }
        }
    }

    /**
     * Uploads one photo as the multipart field file into packName images/appraise/, with the
     * chosen language and the stored bearer token as headers. A non-200 code shows the server
     * message and a parse failure shows a server error toast; neither adds a URL, so the count
     * never reaches the photo count and this tap posts no review.
     */
    public void uploadAppraises(boolean flag, String paths) {
        OkGo.<String>post("https://api.travel-app.example/DaHanApi/Appraise/uploadAppraises")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .params("file", new File(paths))
                .params("packName", "images/appraise/")
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("提交评价图片上传 = " + response.body());
                        try {

                            PhotoBean photoBean = JSON.parseObject(response.body(), PhotoBean.class);
                            if (photoBean.getCode() == 200) {
                                imgStr += photoBean.getData().getUrl() + ",";
                                // Java's split drops the trailing empty piece, so "u1,u2," counts
                                // as 2. When that equals the number of photos, the final comma is
                                // cut and userAppraise gets "u1,u2".
                                List<String> newList = Arrays.asList(imgStr.split("\\,"));
                                LogUtils.d("获取提交评价img url  = " + imgStr);
                                // 所有图片上传完成后再提交评价
                                if (newList.size() == selectList.size()) {
                                    userAppraise(imgStr.substring(0, imgStr.length() - 1));
                                }

                            } else {
                                ToastUtil.showToast("" + photoBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(getResources().getString(R.string.server_exception));
                        }

                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("提交评价图片上传Error = " + response.body());
                    }
                });
    }

    /**
     * Posts the review as a JSON body: the trimmed text, the float score, the comma-joined URLs
     * (or empty), the intent ids, and the stored userId (empty if absent).
     */
    public void userAppraise( final String urlstr) {
        // The log line adds the app version name, device model and system version.
        LogUtils.d("提交评价urlstr = " + urlstr + ";信息--》"+ToolUtil.getVersionName(mctx)+"--"+ToolUtil.getSystemModel()
        +" - "+ToolUtil.getSystemVersion());

        Map<String, Object> map = new HashMap<>();
        map.put("content", mEditEvaluationOrder.getText().toString().trim());
        map.put("hrefs", hrefs);
        map.put("orderId", orderId);
        map.put("pictures", urlstr);
        map.put("score", GoodsDiscussNumber);
        map.put("travelMallId", travelMallId);
        map.put("userId", SharePrefUtil.getString(this, "userId", ""));

        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://api.travel-app.example/DaHanApi/Appraise/userAppraise")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(mctx, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("提交评价 = " + response.body());
                        try {
                            SubmitBean submitBean = JSON.parseObject(response.body(), SubmitBean.class);
                            // The server message is shown for every parsed reply. Only code 200
                            // broadcasts a refresh of order positions "0,3" with type 1 and closes
                            // the screen; a parse failure leaves the screen open.
                            ToastUtil.showToast("" + submitBean.getMessage());
                            if (submitBean.getCode() == 200) {
                                RefreshOrderStatusEvent event = new RefreshOrderStatusEvent();
                                event.setRefreshOrderPosition("0,3");
                                event.setRefreshOrderType(1);
                                EventBus.getDefault().post(event);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("提交评价Error = " + response.body());
                    }
                });


    }


}
