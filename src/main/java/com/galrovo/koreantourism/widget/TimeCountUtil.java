package com.galrovo.koreantourism.widget;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown for a "get code" button: while it runs the button is disabled and shows the seconds
 * left ("59s"); when it ends the button shows its former text and can be tapped again.
 */
public class TimeCountUtil extends CountDownTimer {
    private final Activity mActivity;
    private final TextView mButton;
    private CharSequence mRecordText;

    public TimeCountUtil(Activity activity, TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mActivity = activity;
        mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mActivity.isFinishing()) {
            cancel();
            return;
        }
        if (mButton.isEnabled()) {
            mRecordText = mButton.getText();
            mButton.setEnabled(false);
        }
        mButton.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        if (mRecordText != null) {
            mButton.setText(mRecordText);
        }
        mButton.setEnabled(true);
    }
}
