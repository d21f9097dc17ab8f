/*
 * start shows the first frame at once, then run posts itself on the image view every mDuration ms,
 * advancing mCurrentFrame. Each run checks mRunning first, so release, or reaching the end without
 * repeat, ends the chain.
 */
package com.galrovo.koreantourism.widget;

import android.widget.ImageView;

/**
 * Plays drawable frames in an ImageView, one every duration milliseconds, looping when asked.
 * release stops it.
 */
public class FrameAnimation implements Runnable {
    private final ImageView mImageView;
    private final int[] mFrameRes;
    private final int mDuration;
    private final boolean mIsRepeat;
    private int mCurrentFrame;
    private boolean mRunning;

    public FrameAnimation(ImageView imageView, int[] frameRes, int duration, boolean isRepeat) {
        mImageView = imageView;
        mFrameRes = frameRes;
        mDuration = duration;
        mIsRepeat = isRepeat;
    }

    public void start() {
        if (mRunning || mFrameRes.length == 0) {
            return;
        }
        mRunning = true;
        mCurrentFrame = 0;
        run();
    }

    @Override
    public void run() {
        if (!mRunning) {
            return;
        }
        // A frame of -1 keeps the current image for that tick.
        if (mFrameRes[mCurrentFrame] != -1) {
            mImageView.setImageResource(mFrameRes[mCurrentFrame]);
        }
        mCurrentFrame++;
        // Without repeat, the last frame stays shown; with repeat, the index wraps to 0.
        if (mCurrentFrame == mFrameRes.length) {
            if (!mIsRepeat) {
                mRunning = false;
                return;
            }
            mCurrentFrame = 0;
        }
        mImageView.postDelayed(this, mDuration);
    }

    public void release() {
        mRunning = false;
        mImageView.removeCallbacks(this);
    }
}
