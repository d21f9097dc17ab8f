// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3): MessageDialog with a text field whose text goes to the OK listener.
package com.kongzue.dialog.v3;

import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.InputInfo;

public class InputDialog extends MessageDialog {

    private EditText mInput;
    private OnInputDialogButtonClickListener mOkInputListener;

    private InputDialog(AppCompatActivity activity, String title, String message, String okText, String cancelText) {
        super(activity, title, message, okText, cancelText);
    }

    public static InputDialog show(AppCompatActivity activity, String title, String message,
                                   String okText, String cancelText) {
        InputDialog dialog = new InputDialog(activity, title, message, okText, cancelText);
        dialog.showDialog();
        return dialog;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        mOkInputListener = listener;
        return this;
    }

    public InputDialog setHintText(String hint) {
        if (mInput != null) {
            mInput.setHint(hint);
        }
        return this;
    }

    public InputDialog setInputInfo(InputInfo inputInfo) {
        applyInputInfo(inputInfo, mInput);
        return this;
    }

    @Override
    protected View onCreateContentView() {
        mInput = new EditText(mActivity);
        mInput.setSingleLine(true);
        FrameLayout frame = new FrameLayout(mActivity);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mActivity.getResources().getDisplayMetrics());
        frame.setPadding(pad, 0, pad, 0);
        frame.addView(mInput);
        return frame;
    }

    @Override
    protected boolean onButtonClick(boolean ok, View v) {
        if (ok && mOkInputListener != null) {
            return mOkInputListener.onClick(this, v, mInput.getText().toString());
        }
        return super.onButtonClick(ok, v);
    }
}
