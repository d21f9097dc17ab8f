// Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): how service-message notifications look.
package com.qiyukf.unicorn.api;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public String notificationSound;
    public Class<? extends Activity> notificationEntrance;
}
