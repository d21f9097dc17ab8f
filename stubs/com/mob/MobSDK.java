// Stand-in for MobSDK (com.mob): start-up and the privacy-grant report; there is no Mob server here.
package com.mob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobSDK {

    public static void init(Context context) {
    }

    /** The grant would be reported to Mob's server, which is not reachable here: answers onFailure. */
    public static void submitPolicyGrantResult(boolean granted, final OperationCallback<Void> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new IllegalStateException("No Mob server to report the privacy grant to"));
            }
        });
    }
}
