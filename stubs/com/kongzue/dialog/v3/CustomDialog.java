// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3): a dialog showing the code's layout, handed to OnBindView once shown.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final int mLayoutId;
    private final OnBindView mOnBindView;

    private CustomDialog(AppCompatActivity activity, int layoutId, OnBindView onBindView) {
        super(activity);
        mLayoutId = layoutId;
        mOnBindView = onBindView;
    }

    /**
     * Shows the layout at once; onBind runs on the next main-loop turn, after show() has returned,
     * so callers may already hold the returned dialog inside onBind.
     */
    public static CustomDialog show(AppCompatActivity activity, int layoutId, OnBindView onBindView) {
        CustomDialog dialog = new CustomDialog(activity, layoutId, onBindView);
        dialog.showDialog();
        return dialog;
    }

    @Override
    protected Dialog onCreateDialog() {
        FrameLayout parent = new FrameLayout(mActivity);
        final View view = LayoutInflater.from(mActivity).inflate(mLayoutId, parent, false);
        Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (mOnBindView != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mOnBindView.onBind(CustomDialog.this, view);
                }
            });
        }
        return dialog;
    }
}
