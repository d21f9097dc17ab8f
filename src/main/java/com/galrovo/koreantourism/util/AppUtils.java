package com.galrovo.koreantourism.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class AppUtils {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The user's fields in the form the Qiyu customer-service SDK takes as YSFUserInfo.data: a
     * JSON array of {key, value} items. real_name, mobile_phone, email and avatar are Qiyu's own
     * keys; the others are extra items with a label and their place in the agent's view. Null
     * values are left out.
     */
    public static JSONArray userInfoData(String name, String phone, String email, String avatar,
                                         String sex, String regTime, String lastLoginTime) {
        JSONArray array = new JSONArray();
        addItem(array, "real_name", name, null, -1);
        addItem(array, "mobile_phone", phone, null, -1);
        addItem(array, "email", email, null, -1);
        addItem(array, "avatar", avatar, null, -1);
        addItem(array, "sex", sex, "Sex", 0);
        addItem(array, "reg_time", regTime, "Registered", 1);
        addItem(array, "last_login_time", lastLoginTime, "Last login", 2);
        return array;
    }

    private static void addItem(JSONArray array, String key, String value, String label, int index) {
        if (value == null) {
            return;
        }
        JSONObject item = new JSONObject();
        item.put("key", key);
        item.put("value", value);
        if (label != null) {
            item.put("label", label);
            item.put("index", index);
        }
        array.add(item);
    }
}
