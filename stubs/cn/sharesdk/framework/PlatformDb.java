// Stand-in for ShareSDK (cn.sharesdk.framework): the signed-in identity of a platform ("" when none).
package cn.sharesdk.framework;

public class PlatformDb {
    private String mUserId = "";
    private String mUserName = "";
    private String mUserIcon = "";

    void set(String userId, String userName, String userIcon) {
        mUserId = userId;
        mUserName = userName;
        mUserIcon = userIcon;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserIcon() {
        return mUserIcon;
    }
}
