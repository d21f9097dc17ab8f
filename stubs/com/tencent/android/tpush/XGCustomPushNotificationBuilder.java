// Stand-in for XG push (com.tencent.android.tpush): sound, defaults and flags for notifications XG posts.
package com.tencent.android.tpush;

import android.net.Uri;

public class XGCustomPushNotificationBuilder {
    Uri mSound;
    int mDefaults;
    int mFlags;

    public XGCustomPushNotificationBuilder setSound(Uri sound) {
        mSound = sound;
        return this;
    }

    public XGCustomPushNotificationBuilder setDefaults(int defaults) {
        mDefaults = defaults;
        return this;
    }

    public XGCustomPushNotificationBuilder setFlags(int flags) {
        mFlags = flags;
        return this;
    }
}
