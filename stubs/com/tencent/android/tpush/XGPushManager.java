// Stand-in for XG push (com.tencent.android.tpush): push registration (no push server here) and local notifications.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {
    /** errCode of operations that need the push server. */
    private static final int ERR_NO_SERVER = -1;
    private static final String CHANNEL_ID = "xg_local";

    private static XGCustomPushNotificationBuilder sBuilder;
    private static int sNextId = 1;

    /** There is no push server to register with: answers onFail on the main thread. */
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(null, ERR_NO_SERVER, "No push server to register with");
            }
        });
    }

    /** Not registered with any push server, so there is nothing to bind. */
    public static void bindAccount(Context context, String account) {
    }

    /** Not registered with any push server, so there is nothing to unbind. */
    public static void delAccount(Context context, String account) {
    }

    /** Not registered with any push server, so there is nothing to tag. */
    public static void setTag(Context context, String tag) {
    }

    /** The builder (whatever its id) is used for the local notifications posted after this. */
    public static void setPushNotificationBuilder(Context context, int builderId,
                                                  XGCustomPushNotificationBuilder builder) {
        sBuilder = builder;
    }

    /**
     * Posts the message as an Android notification, then tells the app's XGPushBaseReceiver
     * that it was shown (a FEEDBACK broadcast of type "showed"). A message names no activity of
     * its own here, so a tap opens the app's launch activity, as XG does then.
     */
    public static void addLocalNotification(Context context, XGLocalMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int id;
        synchronized (XGPushManager.class) {
            id = sNextId++;
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE));
        }
        int icon = context.getApplicationInfo().icon;
        Notification notification = builder
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setAutoCancel(true)
                .build();
        XGCustomPushNotificationBuilder custom = sBuilder;
        if (custom != null) {
            notification.sound = custom.mSound;
            notification.defaults |= custom.mDefaults;
            notification.flags |= custom.mFlags;
        }
        manager.notify(id, notification);
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_SHOWED)
                .putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, (long) id)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, message.getTitle())
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, message.getContent()));
    }
}
