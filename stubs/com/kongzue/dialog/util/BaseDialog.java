// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.util): base of the dialogs, wrapping the Android Dialog it shows.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

public abstract class BaseDialog {

    /** true while the dialog is on screen. */
    public boolean isShow;
    protected final AppCompatActivity mActivity;
    protected Dialog mDialog;
    private boolean mCancelable = true;

    protected BaseDialog(AppCompatActivity activity) {
        mActivity = activity;
    }

    /** Builds the Android dialog that show() displays. */
    protected abstract Dialog onCreateDialog();

    /** Called right after the Android dialog is shown. */
    protected void onShown() {
    }

    protected void showDialog() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mDialog = onCreateDialog();
        mDialog.setCancelable(mCancelable);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShow = false;
            }
        });
        mDialog.show();
        isShow = true;
        onShown();
    }

    public void doDismiss() {
        isShow = false;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /** false: neither the back key nor a tap outside closes the dialog. */
    public BaseDialog setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
        return this;
    }

    protected static void applyTextInfo(TextInfo info, TextView view) {
        TextInfo.apply(info, view);
    }

    protected static void applyInputInfo(InputInfo info, EditText field) {
        InputInfo.apply(info, field);
    }
}
