// Stand-in for XG push (com.tencent.android.tpush): a pass-through message, read from the broadcast's extras.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushTextMessage {
    private final String mTitle;
    private final String mContent;
    private final String mCustomContent;

    XGPushTextMessage(Intent intent) {
        mTitle = XGPushBaseReceiver.text(intent, XGPushBaseReceiver.EXTRA_TITLE);
        mContent = XGPushBaseReceiver.text(intent, XGPushBaseReceiver.EXTRA_CONTENT);
        mCustomContent = XGPushBaseReceiver.text(intent, XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public String getCustomContent() {
        return mCustomContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [title=" + mTitle + ", content=" + mContent + ", customContent=" + mCustomContent + "]";
    }
}
