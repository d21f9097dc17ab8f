// Stand-in for ShareSDK (cn.sharesdk.framework): a sign-in platform whose identity comes from system properties.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * showUser signs in as the identity set in the system properties
 * sharesdk.&lt;NAME&gt;.userId / .userName / .userIcon (NAME: Facebook, Wechat, GooglePlus, Line,
 * ...), answering onComplete on the main thread with the identity in getDb() (and, for Wechat,
 * the userId as "unionid" in the map). Without a userId it answers onError.
 */
public class Platform {
    static final int ACTION_USER_INFOR = 8;

    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;
    private boolean mAuthValid;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /** Client or web sign-in makes no difference here. */
    public void SSOSetting(boolean disable) {
    }

    public boolean isAuthValid() {
        return mAuthValid;
    }

    public void removeAccount(boolean removeCookie) {
        mAuthValid = false;
        mDb.set("", "", "");
    }

    /** Answers later on the main thread, to the listener set by then. */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answerShowUser();
            }
        });
    }

    private void answerShowUser() {
        String prefix = "sharesdk." + mName + ".";
        String userId = System.getProperty(prefix + "userId", "");
        if (userId.isEmpty()) {
            if (mListener != null) {
                mListener.onError(this, ACTION_USER_INFOR,
                        new IllegalStateException("No " + mName + " identity set (" + prefix + "userId)"));
            }
            return;
        }
        String userName = System.getProperty(prefix + "userName", "");
        String userIcon = System.getProperty(prefix + "userIcon", "");
        mDb.set(userId, userName, userIcon);
        mAuthValid = true;
        HashMap<String, Object> res = new HashMap<>();
        if ("Wechat".equals(mName)) {
            res.put("unionid", userId);
        }
        if (mListener != null) {
            mListener.onComplete(this, ACTION_USER_INFOR, res);
        }
    }
}
