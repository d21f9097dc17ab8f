package com.common.cm.cn.utils;

import java.util.Locale;

public class StringUtil {

    /** True when the text has a character other than white space. */
    public static boolean isNotBlank(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /**
     * A countdown in seconds as two-digit hours, minutes and seconds, e.g. 3725 gives
     * {"01", "02", "05"}; a negative count shows as zero.
     */
    public static String[] secToTimes(long seconds) {
        long total = Math.max(seconds, 0);
        return new String[]{
                String.format(Locale.US, "%02d", total / 3600),
                String.format(Locale.US, "%02d", total % 3600 / 60),
                String.format(Locale.US, "%02d", total % 60)};
    }
}
