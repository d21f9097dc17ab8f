// Stand-in for XG push (com.tencent.android.tpush): a notification that was clicked or cleared, read from the broadcast's extras.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult {
    public static final long NOTIFACTION_CLICKED_TYPE = 0L;
    public static final long NOTIFACTION_DELETED_TYPE = 2L;

    private final long mMsgId;
    private final String mTitle;
    private final String mContent;
    private final String mCustomContent;
    private final String mActivityName;
    private final long mActionType;

    XGPushClickedResult(Intent intent) {
        mMsgId = intent.getLongExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 0);
        mTitle = XGPushBaseReceiver.text(intent, XGPushBaseReceiver.EXTRA_TITLE);
        mContent = XGPushBaseReceiver.text(intent, XGPushBaseReceiver.EXTRA_CONTENT);
        mCustomContent = XGPushBaseReceiver.text(intent, XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT);
        mActivityName = XGPushBaseReceiver.text(intent, XGPushBaseReceiver.EXTRA_ACTIVITY);
        mActionType = intent.getLongExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, NOTIFACTION_CLICKED_TYPE);
    }

    /**
     * Only the action type and custom content have getters here. The library's class also returns
     * the message id, title, content and activity name.
     */
    public long getActionType() {
        return mActionType;
    }

    public String getCustomContent() {
        return mCustomContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [msgId=" + mMsgId + ", title=" + mTitle + ", content=" + mContent
                + ", customContent=" + mCustomContent + ", activityName=" + mActivityName
                + ", actionType=" + mActionType + "]";
    }
}
