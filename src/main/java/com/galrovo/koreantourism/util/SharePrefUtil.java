/*
 * Static calls read and write string and boolean settings, and each call opens the same private
 * preferences file again, so any context sees the same values. The first value saved under a key
 * replaces nothing, and later saves overwrite it.
 */
package com.galrovo.koreantourism.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key/value settings of the app (token, userId, chosen currency, first-start flag ...),
 * kept in one SharedPreferences file.
 */
public class SharePrefUtil {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        // The application context is used when there is one, so activity and service contexts all
        // reach the same file; when it is null the given context is used.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // get straight after returns the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }
}
