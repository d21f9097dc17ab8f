/*
 * onCreate finds the views, resolves the id, and wires the title bar, the play button and the
 * player callbacks; then getTvInfo asks the server for the detail. The reply feeds setTvInfo,
 * which fills the texts and images, sets collectFlag, adds the recommendation fragment and loads
 * the video, starting it when isAutoPlay allows. The title bar's right icon toggles collecting
 * through collectingTv, which changes collectFlag and the icon only after the server accepts.
 * onPause, onResume and mPosition carry a running video across the background.
 */
package com.galrovo.koreantourism.ui.activity.home.tv;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.base.BaseBean;
import com.galrovo.koreantourism.config.ConstConfig;
import com.galrovo.koreantourism.config.HttpConstant;
import com.galrovo.koreantourism.ui.activity.login.LoginActivity;
import com.galrovo.koreantourism.ui.fragment.home.tv.TvRecommendFragment;
import com.galrovo.koreantourism.util.LocalManageUtil;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.SystemUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.util.ToolUtil;
import com.galrovo.koreantourism.widget.ImageLoadUtils;
import com.galrovo.koreantourism.widget.StringDialogCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 视频详情：播放视频、显示作者和浏览量、收藏，下方为同城推荐视频（TvRecommendFragment）
 * <p>
 * Opened with "newsId" (list, recommendations, collections); the search result list sends the
 * video's id under "cityId", which is used when "newsId" is missing.
 */
public class TvDetailActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private VideoView mVideoView;
    private ImageView mIvCover;
    private ImageView mIvPlay;
    private TextView mTvName;
    private ImageView mIvAvatar;
    private TextView mTvUser;
    private TextView mTvBrowse;
    private TextView mTvType;

    /**
     * Taken from the intent and sent both as the detail query and as the collect key; it is null
     * if neither extra is set.
     */
    private String newsId;
    /**
     * Null until the detail reply arrives. startVideo checks it, so a tap on play before then only
     * shows the error toast.
     */
    private String videoPath;
    /**
     * 1 collected, 0 not; from the detail reply, then from each successful collect request.
     */
    private int collectFlag;
    /**
     * Where playback stood when the screen went to the background; it resumes from there.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_detail);
        mTitleBar = findViewById(R.id.tb_tv_detail_title);
        mVideoView = findViewById(R.id.vv_tv_detail);
        mIvCover = findViewById(R.id.iv_tv_detail_cover);
        mIvPlay = findViewById(R.id.iv_tv_detail_play);
        mTvName = findViewById(R.id.tv_tv_detail_name);
        mIvAvatar = findViewById(R.id.iv_tv_detail_avatar);
        mTvUser = findViewById(R.id.tv_tv_detail_user);
        mTvBrowse = findViewById(R.id.tv_tv_detail_browse);
        mTvType = findViewById(R.id.tv_tv_detail_type);

        newsId = getIntent().getStringExtra("newsId");
        if (TextUtils.isEmpty(newsId)) {
            newsId = getIntent().getStringExtra("cityId");
        }

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ToolUtil.finishActivity(TvDetailActivity.this);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                if (ConstConfig.getInstance().checkIsLogin()) {
                    // Sends the opposite of the current state: collected (1) sends 0, and anything
                    // else sends 1. collectFlag itself changes only on success.
                    collectingTv(collectFlag == 1 ? 0 : 1);
                } else {
                    gotoActivity(LoginActivity.class);
                }
            }
        });
        mIvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideo();
            }
        });
        initVideoView();
        getTvInfo();
    }

    private void initVideoView() {
        MediaController controller = new MediaController(this);
        // Anchoring to the video container places the controls over the video area rather than the
        // whole window.
        controller.setAnchorView(findViewById(R.id.layout_tv_detail_video));
        mVideoView.setMediaController(controller);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mIvCover.setVisibility(View.GONE);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When the video ends, the play button returns so it can be started again with a
                // tap.
                mIvPlay.setVisibility(View.VISIBLE);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mIvCover.setVisibility(View.VISIBLE);
                mIvPlay.setVisibility(View.VISIBLE);
                ToastUtil.showToast(getResources().getString(R.string.ui_video_error));
                // Handled here, so VideoView shows no dialog of its own and the completion
                // callback is not called.
                return true;
            }
        });
    }

    private void startVideo() {
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtil.showToast(getResources().getString(R.string.ui_video_error));
            return;
        }
        // The play button is hidden, but the cover stays until the prepared callback hides it.
        mIvPlay.setVisibility(View.GONE);
        mVideoView.start();
    }

    /**
     * The autoplay choice of the settings screen ("wifiPlaying"): none saved plays like ALLPLAY.
     */
    private boolean isAutoPlay() {
        String isPlay = SharePrefUtil.getString(this, "wifiPlaying", "");
        // An empty or ALLPLAY setting plays on any network, and WIFIPLAY plays only while Wi-Fi is
        // connected. Any other stored value means no autoplay.
        if (TextUtils.isEmpty(isPlay) || ConstConfig.ALLPLAY.equals(isPlay)) {
            return true;
        } else if (ConstConfig.WIFIPLAY.equals(isPlay)) {
            return SystemUtil.isWifiConnected(this);
        }
        return false;
    }

    /**
     * 获取视频详情
     */
    private void getTvInfo() {
        // With no saved token the header becomes "Bearer " with nothing after it; userId is
        // likewise sent as an empty string.
        OkGo.<String>get(HttpConstant.GetDahanTVInfo)
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .params("newsId", newsId)
                .params("userId", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取视频详情 = " + response.body());
                        try {
                            com.alibaba.fastjson.JSONObject body = JSON.parseObject(response.body());
                            // Only code 200 fills the screen. Any other code toasts the server
                            // message, which shows as "null" when missing. A null data object or a
                            // malformed body throws inside the try and is only printed, leaving
                            // the views empty.
                            if (body.getIntValue("code") == 200) {
                                setTvInfo(body.getJSONObject("data"));
                            } else {
                                ToastUtil.showToast("" + body.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void setTvInfo(com.alibaba.fastjson.JSONObject data) {
        mTvName.setText(data.getString("title"));
        mTvUser.setText(data.getString("userName"));
        String browse = data.getString("browse");
        // An empty or missing count leaves the text blank instead of formatting an empty value
        // into the string resource.
        mTvBrowse.setText(TextUtils.isEmpty(browse) ? "" : String.format(getResources().getString(R.string.ui_tv_detail_views), browse));
        String cityName = data.getString("cityName");
        String moduleTypeName = data.getString("moduleTypeName");
        // If either part is empty, the non-empty one is shown alone; if both are empty, the module
        // type is shown, possibly blank. For example, city Seoul and type Food give "Seoul ·
        // Food", and city Seoul with no type gives "Seoul".
        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(moduleTypeName)) {
            mTvType.setText(TextUtils.isEmpty(cityName) ? moduleTypeName : cityName);
        } else {
            mTvType.setText(cityName + " · " + moduleTypeName);
        }
        ImageLoadUtils.loadImage(this, mIvAvatar, R.drawable.def_img, data.getString("avatar"));
        ImageLoadUtils.loadImage(this, mIvCover, R.drawable.default_detail_banner, data.getString("coverImg"));
        // Only the string "1" counts as collected; null or any other value gives 0.
        collectFlag = "1".equals(data.getString("collectState")) ? 1 : 0;
        setCollectIcon();

        // 同城推荐视频
        if (findFragment(TvRecommendFragment.class) == null) {
            // The fragment gets this video's id and the city id from the reply.
            loadRootFragment(R.id.fl_tv_detail_recommend, TvRecommendFragment.newInstance(newsId, data.getString("cityId")));
        }

        videoPath = data.getString("video");
        if (!TextUtils.isEmpty(videoPath)) {
            // The URI is only set once the reply has a path. Without autoplay, the video waits for
            // a tap on the play button.
            mVideoView.setVideoURI(Uri.parse(videoPath));
            if (isAutoPlay()) {
                startVideo();
            }
        }
    }

    private void setCollectIcon() {
        // The icon follows collectFlag: the filled collect drawable for 1, and the black
        // not-collected one otherwise.
        mTitleBar.setRightIcon(ContextCompat.getDrawable(this, collectFlag == 1 ? R.drawable.filter_collect : R.drawable.icon_not_collected_black));
    }

    /**
     * 收藏视频
     *
     * @param state 1 收藏，0 取消收藏
     */
    private void collectingTv(final int state) {
        Map<String, Object> param = new HashMap<>();
        param.put("collectKeyId", newsId);
        param.put("href", "HomeTV");
        // state is final so the callback can use it to update collectFlag and to choose the toast.
        param.put("state", state);
        param.put("userInfoId", SharePrefUtil.getString(this, "userId", ""));
        param.put("language", LocalManageUtil.getSelectLanguage(mctx));
        // The map becomes the JSON request body, with href set to HomeTV for this screen's
        // collections.
        JSONObject jsonObject = new JSONObject(param);
        OkGo.<String>post(HttpConstant.Collecting)
                .tag(this)
                .headers("language", LocalManageUtil.getSelectLanguage(mctx))
                .headers("Authorization", "Bearer " + SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("收藏视频 = " + response.body());
                        try {
                            BaseBean bean = JSON.parseObject(response.body(), BaseBean.class);
                            // Code 200 stores the new state and redraws the icon. Code 700 shows a
                            // token toast and sends the user to log in. Any other code leaves
                            // collectFlag unchanged and shows the failure toast for the attempted
                            // action.
                            if (bean.getCode() == 200) {
                                collectFlag = state;
                                setCollectIcon();
                                ToastUtil.showToast(getResources().getString(state == 1 ? R.string.SuccessfulCollection : R.string.successfulToCancelCollection));
                            } else if (bean.getCode() == 700) {
                                ToastUtil.showToast(getResources().getString(R.string.token_error));
                                gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(getResources().getString(state == 1 ? R.string.failureCollection : R.string.failureToCancelCollection));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the position only while playing, so a paused or finished video is not resumed.
        if (mVideoView.isPlaying()) {
            mPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: left at 15000 ms, the video seeks back to 15000 and plays, then mPosition
        // returns to 0.
        if (mPosition > 0) {
            mVideoView.seekTo(mPosition);
            mVideoView.start();
            mPosition = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and releases the player when the screen is destroyed.
        mVideoView.stopPlayback();
    }
}
