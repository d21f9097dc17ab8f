/*
 * Centered popup that lets the user pick one of four cancellation reasons and submit it through a
 * callback. Tapping an option row records a flag from "1" to "4", puts the check drawable on that
 * row and the unchecked drawable on the other three, and copies the row's text into chooseReason.
 * Only the fourth option shows the free-text field. The submit row reads this shared state and
 * passes the final reason string to the callback stored by setPopDismissCallback, so that callback
 * must be set before submit is tapped.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.callback.CancelOrderPopCallback;
import com.lxj.xpopup.core.CenterPopupView;

public class CancelOrderPop extends CenterPopupView {
    TextView tvplanChange, tvInputContentError, tvCreateOtherPlatform, tvOtherReason, tvTextSubmit;
    /**
     * Holds "1" to "4" for the last tapped option, or null until one is tapped; submit only
     * compares it with "4".
     */
    String checkFlag;
    EditText etInputOtherReason;
    Drawable leftCheck, leftUnCheck;
    /**
     * Text of the last tapped option; it stays empty until a row is tapped, so submitting first
     * passes an empty string.
     */
    String chooseReason = "";
    private CancelOrderPopCallback mCancelOrderPopCallback;

    public CancelOrderPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvplanChange = (TextView) findViewById(R.id.tv_plan_change);
        tvInputContentError = (TextView) findViewById(R.id.tv_input_content_error);
        tvCreateOtherPlatform = (TextView) findViewById(R.id.tv_create_other_platform);
        tvOtherReason = (TextView) findViewById(R.id.tv_other_reason);
        tvTextSubmit = (TextView) findViewById(R.id.tv_text_submit);
        etInputOtherReason = (EditText) findViewById(R.id.et_input_other_reason);

        // Loaded once here and shared by all four click handlers, so the rows act as a
        // single-choice group.
        leftCheck = getResources().getDrawable(R.drawable.img_checkd);
        leftUnCheck = getResources().getDrawable(R.drawable.img_uncheckd);

        // The views and drawables above must be assigned before the listeners use them.
        initListerer();

    }

    private void initListerer() {

        tvplanChange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFlag = "1";
                // Hides the free-text box; its content is then ignored on submit because the flag
                // is no longer "4".
                etInputOtherReason.setVisibility(View.GONE);

                tvplanChange.setCompoundDrawablesWithIntrinsicBounds(leftCheck, null, null, null);
                tvInputContentError.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                tvCreateOtherPlatform.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                tvOtherReason.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);

                chooseReason = tvplanChange.getText().toString();

            }
        });

        tvInputContentError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFlag = "2";
                etInputOtherReason.setVisibility(View.GONE);
                tvplanChange.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                tvInputContentError.setCompoundDrawablesWithIntrinsicBounds(leftCheck, null, null, null);
                tvCreateOtherPlatform.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                tvOtherReason.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                chooseReason = tvInputContentError.getText().toString();

            }
        });

        tvCreateOtherPlatform.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFlag = "3";
                etInputOtherReason.setVisibility(View.GONE);
                tvplanChange.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                tvInputContentError.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                tvCreateOtherPlatform.setCompoundDrawablesWithIntrinsicBounds(leftCheck, null, null, null);
                tvOtherReason.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                chooseReason = tvCreateOtherPlatform.getText().toString();

            }
        });

        tvOtherReason.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFlag = "4";
                // Only this option shows the input box for a custom reason.
                etInputOtherReason.setVisibility(View.VISIBLE);
                tvplanChange.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                tvInputContentError.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                tvCreateOtherPlatform.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                tvOtherReason.setCompoundDrawablesWithIntrinsicBounds(leftCheck, null, null, null);
                chooseReason = tvOtherReason.getText().toString();
            }
        });

        tvTextSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                String submitReason = chooseReason;
                // Free text is appended only for option "4" and only when it is non-blank after
                // trimming; for example, option text "X" with input " late " gives "X:late", while
                // blank input leaves just "X".
                if ("4".equals(checkFlag) && !TextUtils.isEmpty(etInputOtherReason.getText().toString().trim())) {
                    submitReason = chooseReason + ":" + etInputOtherReason.getText().toString().trim();
                }

                //回调监听
                mCancelOrderPopCallback.chooseCancelReason(submitReason);
            }
        });
    }

    /**
     * Stores the receiver that the submit handler calls with the chosen reason.
     */
    public void setPopDismissCallback(CancelOrderPopCallback cancelOrderPopCallback) {
        mCancelOrderPopCallback = cancelOrderPopCallback;
    }

    @Override
    protected int getImplLayoutId() {
        // Layout inflated by the popup base class; it must contain every view id looked up in
        // onCreate.
        return R.layout.layout_cancel_trip_dialog;
    }
}
