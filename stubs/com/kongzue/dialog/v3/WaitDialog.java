// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3): a non-cancelable spinner dialog with a message, one at a time.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

/**
 * DialogSettings.tipTheme is not read here: the spinner sits in a plain system dialog, whereas the
 * library draws its own wait box in that theme's colours.
 */
public class WaitDialog extends BaseDialog {

    private static WaitDialog sShowing;
    private final String mMessage;

    private WaitDialog(AppCompatActivity activity, String message) {
        super(activity);
        mMessage = message;
    }

    public static WaitDialog show(AppCompatActivity activity, String message) {
        dismiss();
        WaitDialog dialog = new WaitDialog(activity, message);
        dialog.setCancelable(false);
        dialog.showDialog();
        sShowing = dialog;
        return dialog;
    }

    /** Closes the wait dialog shown last, if any. */
    public static void dismiss() {
        if (sShowing != null) {
            sShowing.doDismiss();
            sShowing = null;
        }
    }

    @Override
    protected Dialog onCreateDialog() {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mActivity.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(mActivity);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(mActivity));
        TextView text = new TextView(mActivity);
        text.setPadding(pad, 0, 0, 0);
        text.setText(mMessage);
        applyTextInfo(DialogSettings.contentTextInfo, text);
        content.addView(text);
        Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        return dialog;
    }
}
