// Stand-in for LogUtils (com.apkfuns.logutils): logcat output (debug, info, error, pretty-printed JSON) as set by getLogConfig().
package com.apkfuns.logutils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogUtils {
    private static final LogConfig CONFIG = new LogConfig();
    private static final String BORDER = "════════════════════════════════════════";

    private LogUtils() {
    }

    public static LogConfig getLogConfig() {
        return CONFIG;
    }

    public static void d(Object msg) {
        print(2, Log.DEBUG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        print(3, Log.INFO, String.valueOf(msg));
    }

    public static void e(Object msg) {
        print(5, Log.ERROR, String.valueOf(msg));
    }

    /** Logs the JSON object or array indented (debug level); anything else as it is. */
    public static void json(String json) {
        String text = json;
        if (json != null) {
            try {
                String trimmed = json.trim();
                if (trimmed.startsWith("{")) {
                    text = new JSONObject(trimmed).toString(2);
                } else if (trimmed.startsWith("[")) {
                    text = new JSONArray(trimmed).toString(2);
                }
            } catch (JSONException e) {
                text = json;
            }
        }
        print(2, Log.DEBUG, String.valueOf(text));
    }

    private static void print(int level, int priority, String msg) {
        if (!CONFIG.mAllowLog || level < CONFIG.mLevel) {
            return;
        }
        if (CONFIG.mShowBorders) {
            msg = BORDER + "\n" + msg + "\n" + BORDER;
        }
        // The whole text goes out as one logcat entry; the library also prints the calling class,
        // method and line.
        Log.println(priority, CONFIG.mTagPrefix, msg);
    }
}
