/*
 * Handles callbacks from the XG push SDK. A shown notification fills an XGNotification record with
 * a local timestamp and sends the shared UPDATE_LISTVIEW broadcast. A click or clear cancels every
 * notification the app has posted, then logs which of the two it was and any custom "key" value. A
 * pass-through text message is reposted as a local notification, after a custom style builder is
 * registered under id 1. The unregister, tag, and register callbacks only check their arguments
 * and build no visible result.
 */
package com.galrovo.koreantourism.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.base.BaseApplication;
import com.galrovo.koreantourism.bean.XGNotification;
import com.galrovo.koreantourism.util.CommonUtils;
import com.tencent.android.tpush.XGCustomPushNotificationBuilder;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
    public static final String LogTag = "TPushReceiver";

    /**
     * A single Intent reused by every broadcast this receiver sends; any listener registered for
     * this action is told when a notification has been shown.
     */
    private Intent intent = new Intent("com.galrovo.koreantourism.activity.UPDATE_LISTVIEW");

    /**
     * 通知展示
     *
     * @param context 上下文
     * @param show    展示结果，包含通知id、标题、内容、自定义内容 等信息
     */
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult show) {
        // The SDK may pass a null context or result, so nothing is recorded or broadcast in that
        // case.
        if (context == null || show == null) {
            return;
        }
        LogUtils.d("推送 = " + JSON.toJSONString(show));
        // Copies the id, title, content, action type and target activity of the shown notification
        // into an app-side record.
        XGNotification notification = new XGNotification();
        notification.setMsg_id(show.getMsgId());
        notification.setTitle(show.getTitle());
        notification.setContent(show.getContent());
        notification.setNotificationActionType(show.getNotificationActionType());
        notification.setActivity(show.getActivity());
        // HH gives a 24-hour, zero-padded hour; the pattern uses the device's default locale and
        // time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        notification.setUpdate_time(dateFormat.format(Calendar.getInstance().getTime()));
        // Sent only after both arguments passed the null check, so listeners are never told about
        // a notification that had no data.
        context.sendBroadcast(intent);
    }

    /**
     * 通知被点击或被清除的回调
     */
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        // Clears every notification this app has posted, for both the clicked and the deleted
        // action.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        if (context == null || message == null) {
            return;
        }
        String showText = "";
        // Only the clicked and deleted action types set a label; any other type leaves showText
        // empty, so the final log line has no label.
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            // 通知在通知栏被点击
            showText = "通知被打开 :" + message;
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            // 通知被清除
            showText = "通知被清除 :" + message;
        }
        // 获取自定义key-value
        String customContent = message.getCustomContent();

        // Null or empty custom content skips parsing entirely, and the action is still logged
        // below.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // 读取自定义的key
                if (!obj.isNull("key")) {
                    // isNull is true for a missing key and for a JSON null, so getString only runs
                    // when a value is present; non-string values come back as their string form.
                    String value = obj.getString("key");
                    LogUtils.d("信鸽点击事件 get custom value:" + value);
                }
            } catch (JSONException e) {
                // Malformed custom content is printed and otherwise ignored, so the click log
                // below still runs.
                e.printStackTrace();
            }
        }
        LogUtils.d("信鸽点击事件 = " + showText);
    }

    /**
     * 反注册的回调
     *
     * @param context   上下文
     * @param errorCode 错误码。
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        // The error code is not inspected; the method ends the same way on success or failure.
        if (context == null) {
            return;
        }
    }

    /**
     * 设置标签的回调
     *
     * @param context   上下文
     * @param errorCode 错误码。
     * @param tagName   设置的标签。
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
    }

    /**
     * 删除标签的回调
     *
     * @param context   上下文
     * @param errorCode 错误码。
     * @param tagName   设置的标签。
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
    }

    /**
     * 广播接收消息的处理
     *
     * @param context     上下文
     * @param textMessage 接收到的透传消息
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage textMessage) {
        // Logs the whole pass-through message together with its custom content.
        String msg = "收到消息:" + textMessage.toString();
        LogUtils.d(" 信鸽透传 get custom value:" + msg + "  customContent = " + textMessage.getCustomContent());

        // Only the title and content are carried over into the local message; the custom content
        // is not copied.
        XGLocalMessage message = new XGLocalMessage();
        message.setTitle(textMessage.getTitle());
        message.setContent(textMessage.getContent());
        // Registers the custom style first, then posts the message as a local notification.
        initCustomPushNotificationBuilder(context, message);
    }

    /**
     * 注册的回调
     *
     * @param context   上下文
     * @param errorCode 错误码。
     * @param message   注册结果。
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // An error code of 0 means registration succeeded and the result carries the device token;
        // any other code is a failure.
        if (errorCode == 0) {
            // 在这里拿token
            text = message + "注册成功 token = " + message.getToken();
        } else {
            text = message + "注册失败错误码：" + errorCode;
        }
    }


    /**
     * 设置自定义通知样式并显示本地通知
     *
     * @param context        上下文
     * @param xGLocalMessage 要显示的本地通知
     */
    private void initCustomPushNotificationBuilder(Context context,XGLocalMessage xGLocalMessage) {
        //1.创建自定义样式通知builder
        XGCustomPushNotificationBuilder build = new XGCustomPushNotificationBuilder();
        //2.设置通知声音
        build.setSound(RingtoneManager.getActualDefaultRingtoneUri(BaseApplication.getContext(), RingtoneManager.TYPE_ALARM))
                .setSound(Uri.parse("android.resource://" + CommonUtils.getAppProcessName(BaseApplication.getContext()) + "/" + R.raw.notification_sound))
                //3.设置可以是否震动/呼吸灯/铃声，对应Notification.DEFAULT_VIBRATE,Notification.DEFAULT_LIGHTS, Notification.DEFAULT_SOUND...
                .setDefaults(Notification.DEFAULT_VIBRATE)
                //4.设置通知标志
                .setFlags(Notification.FLAG_NO_CLEAR);
        //5.将自定义builder传递给SDK，以1作为该builder的id
        XGPushManager.setPushNotificationBuilder(BaseApplication.getContext(), 1, build);

        // Runs after the builder is registered under id 1 with the application context. The
        // builder vibrates by default and sets FLAG_NO_CLEAR, so the user's clear-all action does
        // not remove the notification.
        XGPushManager.addLocalNotification(context, xGLocalMessage);
    }

}
