package com.galrovo.koreantourism.util;

public class ImageUtil {

    /**
     * The URI Fresco loads an app resource from, e.g. "res:///2131231095".
     */
    public static String getFrescoDrawableUri(int resId) {
        return "res:///" + resId;
    }
}
