// Stand-in for XG push (com.tencent.android.tpush): a notification that was shown, read from the broadcast's extras.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushShowedResult {
    private final long mMsgId;
    private final String mTitle;
    private final String mContent;
    private final String mActivity;
    private final int mNotificationActionType;

    XGPushShowedResult(Intent intent) {
        mMsgId = intent.getLongExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 0);
        mTitle = XGPushBaseReceiver.text(intent, XGPushBaseReceiver.EXTRA_TITLE);
        mContent = XGPushBaseReceiver.text(intent, XGPushBaseReceiver.EXTRA_CONTENT);
        mActivity = XGPushBaseReceiver.text(intent, XGPushBaseReceiver.EXTRA_ACTIVITY);
        mNotificationActionType = intent.getIntExtra(XGPushBaseReceiver.EXTRA_NOTIFICATION_ACTION_TYPE, 0);
    }

    public long getMsgId() {
        return mMsgId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public String getActivity() {
        return mActivity;
    }

    public int getNotificationActionType() {
        return mNotificationActionType;
    }
}
