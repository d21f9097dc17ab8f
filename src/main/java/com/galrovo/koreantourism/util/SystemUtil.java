/*
 * Build fields are returned as they are. Each network check asks ConnectivityManager for the
 * active network, and the check is false when there is no service, no active network, or the
 * network is not connected.
 */
package com.galrovo.koreantourism.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Device and network facts sent with register/login (system, type and network fields).
 */
public class SystemUtil {

    /** Android version, e.g. "9". */
    public static String getSystemVersion() {
        // RELEASE is the version name the user sees, not the API level.
        return Build.VERSION.RELEASE;
    }

    /** Model, e.g. "Pixel 3". */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** Brand, e.g. "google". */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only the active network is looked at, so a device on both Wi-Fi and mobile data reports
        // just the one the system made active.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service gives null here, which makes all three checks return
        // false.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
