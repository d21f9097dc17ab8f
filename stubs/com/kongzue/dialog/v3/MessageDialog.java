// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3): a message dialog (support AlertDialog) whose buttons call the code's listeners.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {

    private final CharSequence mTitle;
    private final CharSequence mMessage;
    private final CharSequence mOkText;
    private final CharSequence mCancelText;
    private OnDialogButtonClickListener mOkListener;
    private OnDialogButtonClickListener mCancelListener;
    private DialogSettings.STYLE mStyle = DialogSettings.style;

    protected MessageDialog(AppCompatActivity activity, CharSequence title, CharSequence message,
                            CharSequence okText, CharSequence cancelText) {
        super(activity);
        mTitle = title;
        mMessage = message;
        // Without an OK text the system's "OK" is shown; an empty text hides the button.
        mOkText = okText == null ? activity.getString(android.R.string.ok) : okText;
        mCancelText = cancelText;
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message) {
        return show(activity, title, message, null, null);
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okText) {
        return show(activity, title, message, okText, null);
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message,
                                     String okText, String cancelText) {
        MessageDialog dialog = new MessageDialog(activity, title, message, okText, cancelText);
        dialog.showDialog();
        return dialog;
    }

    public MessageDialog setOkButton(OnDialogButtonClickListener listener) {
        mOkListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(OnDialogButtonClickListener listener) {
        mCancelListener = listener;
        return this;
    }

    /** STYLE_IOS centres the message. */
    public MessageDialog setStyle(DialogSettings.STYLE style) {
        // In this stub STYLE_IOS only centres the message text and keeps the support AlertDialog
        // look, whereas the library gives its iOS style a dialog layout of its own.
        mStyle = style;
        applyStyle();
        return this;
    }

    @Override
    protected Dialog onCreateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        if (!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle);
        }
        builder.setMessage(mMessage);
        if (!TextUtils.isEmpty(mOkText)) {
            builder.setPositiveButton(mOkText, null);
        }
        if (!TextUtils.isEmpty(mCancelText)) {
            builder.setNegativeButton(mCancelText, null);
        }
        View content = onCreateContentView();
        if (content != null) {
            builder.setView(content);
        }
        return builder.create();
    }

    /** Extra view under the message; none here. */
    protected View onCreateContentView() {
        return null;
    }

    @Override
    protected void onShown() {
        AlertDialog dialog = (AlertDialog) mDialog;
        applyTextInfo(DialogSettings.contentTextInfo, (TextView) dialog.findViewById(android.R.id.message));
        bindButton(dialog.getButton(AlertDialog.BUTTON_POSITIVE), true);
        bindButton(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), false);
        applyStyle();
    }

    private void bindButton(Button button, final boolean ok) {
        if (button == null) {
            return;
        }
        applyTextInfo(DialogSettings.buttonTextInfo, button);
        // Replaces AlertDialog's own handler, which would always close the dialog.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onButtonClick(ok, v)) {
                    doDismiss();
                }
            }
        });
    }

    /** Returns true when the listener asks to keep the dialog open. */
    protected boolean onButtonClick(boolean ok, View v) {
        OnDialogButtonClickListener listener = ok ? mOkListener : mCancelListener;
        return listener != null && listener.onClick(this, v);
    }

    private void applyStyle() {
        if (mDialog == null || mStyle != DialogSettings.STYLE.STYLE_IOS) {
            return;
        }
        TextView message = mDialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setGravity(Gravity.CENTER);
        }
    }
}
