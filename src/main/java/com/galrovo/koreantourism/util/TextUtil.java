package com.galrovo.koreantourism.util;

import android.content.Context;

public class TextUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** null becomes "", anything else is returned as it is. */
    public static String filterNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * The city part of a "city · type" tag. City names come from the server already in the
     * language of the request (its language header), so only a missing name needs care: it shows
     * as nothing.
     */
    public static String getCity(String cityName, Context context) {
        return cityName == null ? "" : cityName.trim();
    }
}
