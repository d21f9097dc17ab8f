package com.galrovo.koreantourism.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.galrovo.koreantourism.base.BaseApplication;

/**
 * Short messages to the user.
 */
public class ToastUtil {
    private static Toast sToast;

    /**
     * Shows the text on the application context, replacing a toast that is still showing. Empty
     * text shows nothing.
     */
    public static void showToast(String text) {
        Context context = BaseApplication.getContext();
        if (context == null || text == null || text.isEmpty()) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        sToast.show();
    }

    /**
     * Marks the field as wrong with the message and moves the focus to it.
     */
    public static void showError(Context context, EditText editText, String message) {
        editText.setError(message);
        editText.requestFocus();
    }
}
