/*
 * Gives the screen width in pixels, read from the context's current display metrics.
 */
package com.galrovo.koreantourism.util;

import android.content.Context;

public class DeviceUtils {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
