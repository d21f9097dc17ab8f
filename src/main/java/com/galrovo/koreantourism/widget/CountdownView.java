package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * "Send code" button: a tap starts a 60 second countdown shown as "59s", "58s", ... during which
 * the view is disabled; afterwards, or after resetState, it shows its own text again.
 */
public class CountdownView extends AppCompatTextView implements Runnable {
    private static final int TOTAL_SECOND = 60;
    private CharSequence mRecordText;
    private int mCurrentSecond;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // The countdown starts before the click listener runs, so the listener can cancel it with
        // resetState.
        if (isEnabled()) {
            mRecordText = getText();
            mCurrentSecond = TOTAL_SECOND;
            setEnabled(false);
            post(this);
        }
        return super.performClick();
    }

    @Override
    public void run() {
        if (mCurrentSecond == 0) {
            resetState();
        } else {
            setText(mCurrentSecond + "s");
            mCurrentSecond--;
            postDelayed(this, 1000);
        }
    }

    /**
     * Stops the countdown and restores the text and the enabled state.
     */
    public void resetState() {
        removeCallbacks(this);
        if (mRecordText != null) {
            setText(mRecordText);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
