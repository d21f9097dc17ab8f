/*
 * Shows one saved traveller's details read-only. onCreate binds the views, reads the passenger id
 * from the starting intent, builds a three-column photo grid and then posts the id to the server.
 * The success callback copies each field of the parsed reply into its text view. The grid and the
 * full-screen preview share imgList: the adapter is built over it, the reply's credentials image
 * is appended to it, and a tap previews that same list from the tapped position.
 */
package com.galrovo.koreantourism.ui.activity.my.traveller;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.adapter.my.SeeImgAdapter;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.bean.my.PassengerInfoBean;
import com.galrovo.koreantourism.util.FullyGridLayoutManager;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.json.JSONObject;

public class TravellerInfoDetailActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.addTravellerInfo)
    TitleBar mAddTravellerInfo;
    @BindView(R.id.lastName)
    TextView mLastName;
    @BindView(R.id.firstName)
    TextView mFirstName;
    @BindView(R.id.gender)
    TextView mGender;
    @BindView(R.id.dateOfBirth)
    TextView mDateOfBirth;
    @BindView(R.id.nationality)
    TextView mNationality;
    @BindView(R.id.telephoneNumber)
    TextView mTelephoneNumber;
    @BindView(R.id.eMail)
    TextView mEMail;
    @BindView(R.id.setting_wechat)
    TextView mSettingWechat;
    @BindView(R.id.et_line)
    TextView mEtLine;
    @BindView(R.id.et_faceBook)
    TextView mEtFaceBook;
    @BindView(R.id.et_whatsApp)
    TextView mEtWhatsApp;
    @BindView(R.id.passportNumber)
    TextView mPassportNumber;
    @BindView(R.id.validUntil)
    TextView mValidUntil;
    @BindView(R.id.placeOfIssue)
    TextView mPlaceOfIssue;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    private SeeImgAdapter mImgAdapter;
    /**
     * This list is shared by the photo adapter and the preview. Items are added only when the
     * server returns a non-empty credentials value.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Holds the "passengerId" extra and is sent to the server as the "id" field.
     */
    private String passengerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traveller_info_detail);
        // Binding must come before any @BindView field is used, including the title bar listener
        // just below.
        ButterKnife.bind(this);
        // Only the left button does anything: it closes the screen. Title and right clicks are
        // ignored.
        mAddTravellerInfo.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // The starting intent must carry an extras Bundle with a "passengerId" string.
        passengerId = getIntent().getExtras().getString("passengerId");
        initData();
    }


    private void initData() {
        // The adapter is created before the request so that the success callback always has an
        // adapter to update.
        initAdapter();
        getPassengerInfo(passengerId);
    }

    private void initAdapter() {
        // Photos are laid out three per row, scrolling vertically and not reversed.
        FullyGridLayoutManager mManager = new FullyGridLayoutManager(TravellerInfoDetailActivity.this, 3,
                OrientationHelper.VERTICAL, false);
        mRvPhoto.setLayoutManager(mManager);
        //适配器
        mImgAdapter = new SeeImgAdapter(imgList);
        mRvPhoto.setAdapter(mImgAdapter);
        mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A preview opens only when the list has at least one image, with downloads hidden
                // and drag-to-close on.
                if (imgList.size() > 0) {
                    // 点击图片放大
                    ImagePreview.getInstance()
                            // 上下文
                            .setContext(TravellerInfoDetailActivity.this)
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(position)
                            .setImageList(imgList)
                            // 不显示下载按钮
                            .setShowDownButton(false)
                            // 允许拖拽关闭
                            .setEnableDragClose(true)
                            // 开始预览
                            .start();
                }
            }
        });
    }

    /**
     * Posts the JSON body {"id": passengerId} with a language header and a bearer token. The token
     * comes from the shared preferences key "token", so with no token saved the header is just
     * "Bearer ". StringDialogCallback receives the reply.
     */
    public void getPassengerInfo(String passengerId) {
        LogUtils.d("id" + passengerId);
        Map<String, Object> params = new HashMap<>();
        params.put("id", passengerId);
        // The map becomes an org.json object, and upJson sends its text as the request body.
        JSONObject jsonObject = new JSONObject(params);
        PostRequest<String> request = OkGo.<String>post("https://www.travel-api.example/DaHanApi/UserInfo/Passenger/getPassengerInfo")
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(TravellerInfoDetailActivity.this, "token", ""))
                .upJson(jsonObject);
        request.execute(new StringDialogCallback(TravellerInfoDetailActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取旅客信息 = " + response.body());
                try {
                    // Any exception from parsing or filling the views is caught and only printed,
                    // so the screen keeps whatever it showed before.
                    PassengerInfoBean infoBean = JSON.parseObject(response.body(), PassengerInfoBean.class);
                    // Code 200 means success. Any other code shows the server message in a toast,
                    // and the "" + turns a null message into the text "null".
                    if (infoBean.getCode() == 200) {
                        mLastName.setText(infoBean.getData().getSurname());
                        mFirstName.setText(infoBean.getData().getName());
                        // A sex of "0" shows the male string, and any other value shows the female
                        // string. For example, "1" or null gives female.
                        mGender.setText("0".equals(infoBean.getData().getSex()) ? getResources().getString(R.string.male) : getResources().getString(R.string.female));
                        mDateOfBirth.setText(infoBean.getData().getBirthday());
                        mNationality.setText(infoBean.getData().getNationality());
                        mTelephoneNumber.setText(infoBean.getData().getPhone());
                        mEMail.setText(infoBean.getData().getEmail());
                        mSettingWechat.setText(infoBean.getData().getWechat());
                        mEtLine.setText(infoBean.getData().getLine());
                        mEtFaceBook.setText(infoBean.getData().getFacebook());
                        mEtWhatsApp.setText(infoBean.getData().getWhatsapp());
                        mPassportNumber.setText(infoBean.getData().getPpn());
                        mValidUntil.setText(infoBean.getData().getExpiringDate());
                        mPlaceOfIssue.setText(infoBean.getData().getPlace());
                        // With a null or empty credentials value, the photo grid is hidden
                        // entirely.
                        if(TextUtils.isEmpty(infoBean.getData().getCredentials())){
                            mRvPhoto.setVisibility(View.GONE);
                        }else {
                            // Otherwise the one credentials image is appended, and the adapter is
                            // handed the same list object it already holds.
                            imgList.add(infoBean.getData().getCredentials());
                            mImgAdapter.setNewData(imgList);
                        }

                    } else {
                        ToastUtil.showToast("" + infoBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // No extra handling here: errors go to StringDialogCallback's default behaviour.
                super.onError(response);
            }
        });
    }
}
