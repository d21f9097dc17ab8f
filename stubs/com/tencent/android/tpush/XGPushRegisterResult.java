// Stand-in for XG push (com.tencent.android.tpush): a registration result, read from the broadcast's extras.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushRegisterResult {
    private final String mToken;

    XGPushRegisterResult(Intent intent) {
        mToken = XGPushBaseReceiver.text(intent, XGPushBaseReceiver.EXTRA_TOKEN);
    }

    public String getToken() {
        return mToken;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + mToken + "]";
    }
}
