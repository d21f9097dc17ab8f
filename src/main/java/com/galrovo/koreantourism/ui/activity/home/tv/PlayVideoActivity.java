/*
 * Prepare, error and lifecycle callbacks drive the screen. The prepared callback hides the spinner
 * and the cover, while an empty path or a player error both go to showError, which brings the
 * cover back with a toast. onPause and onResume share mPosition, so a running video continues
 * where it stopped, and onDestroy ends playback.
 */
package com.galrovo.koreantourism.ui.activity.home.tv;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseActivity;
import com.galrovo.koreantourism.util.ToastUtil;
import com.galrovo.koreantourism.widget.ImageLoadUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 视频播放：播放 "videoPath" 的视频，加载完成前显示封面图 "imgPath"
 */
public class PlayVideoActivity extends BaseActivity {

    private VideoView mVideoView;
    private ImageView mIvCover;
    private ProgressBar mProgressBar;
    /**
     * Where playback stood when the screen went to the background; it resumes from there.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        mVideoView = findViewById(R.id.vv_play_video);
        mIvCover = findViewById(R.id.iv_play_video_cover);
        mProgressBar = findViewById(R.id.pb_play_video);
        findViewById(R.id.iv_play_video_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String imgPath = getIntent().getStringExtra("imgPath");
        String videoPath = getIntent().getStringExtra("videoPath");
        // The cover is loaded before the path check, so it still shows when there is nothing to
        // play.
        ImageLoadUtils.loadImage(this, mIvCover, R.drawable.default_detail_banner, imgPath);
        // With no path the listeners are never set and the player is left idle; only the error
        // state is shown.
        if (TextUtils.isEmpty(videoPath)) {
            showError();
            return;
        }

        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mProgressBar.setVisibility(View.GONE);
                mIvCover.setVisibility(View.GONE);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showError();
                // Returning true marks the error as handled, so VideoView shows no dialog of its
                // own and the completion callback is not called.
                return true;
            }
        });
        mVideoView.setVideoURI(Uri.parse(videoPath));
        // Started before preparation ends; VideoView begins playing once the media is ready.
        mVideoView.start();
    }

    @Override
    protected void initImmersionBar() {
        // Light status-bar icons on the black player background.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    private void showError() {
        mProgressBar.setVisibility(View.GONE);
        mIvCover.setVisibility(View.VISIBLE);
        ToastUtil.showToast(getResources().getString(R.string.ui_video_error));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing video records a position. If the user had paused it, mPosition stays 0
        // and onResume leaves it paused.
        if (mVideoView.isPlaying()) {
            mPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: paused at 42000 ms, the video seeks to 42000 and restarts, then mPosition
        // resets to 0 so a later resume does not seek again. A position of exactly 0 is never
        // resumed.
        if (mPosition > 0) {
            mVideoView.seekTo(mPosition);
            mVideoView.start();
            mPosition = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }
}
