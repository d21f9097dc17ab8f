// Stand-in for XG push (com.tencent.android.tpush): push channel switches; there are no push channels here.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static void enableFcmPush(Context context, boolean enable) {
    }

    public static void enableOtherPush(Context context, boolean enable) {
    }
}
