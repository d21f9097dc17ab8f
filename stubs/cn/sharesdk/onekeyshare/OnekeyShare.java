// Stand-in for ShareSDK (cn.sharesdk.onekeyshare): the share sheet; sharing is not available here, so it reports an error.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Takes what to share; show() shares nothing and answers the callback (if any) with onError
 * on the main thread.
 */
public class OnekeyShare {
    private static final int ACTION_SHARE = 9;

    private String mPlatform;
    private PlatformActionListener mCallback;

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    public void show(Context context) {
        final PlatformActionListener callback = mCallback;
        if (callback == null) {
            return;
        }
        final Platform platform = mPlatform == null ? null : ShareSDK.getPlatform(mPlatform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(platform, ACTION_SHARE,
                        new UnsupportedOperationException("Sharing is not available in this build"));
            }
        });
    }
}
