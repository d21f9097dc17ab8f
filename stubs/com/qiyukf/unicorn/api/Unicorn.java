// Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): the service is not available here; the user is told so.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

/**
 * No service to connect to: user info is not sent anywhere, there are no messages and the
 * unread count stays 0.
 */
public class Unicorn {

    public static void init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
    }

    public static void setUserInfo(YSFUserInfo userInfo) {
    }

    public static void logout() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, "Customer service is not available in this build", Toast.LENGTH_LONG).show();
    }

    /** The count never changes here, so the listener is never called. */
    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
    }

    public static int getUnreadCount() {
        return 0;
    }
}
