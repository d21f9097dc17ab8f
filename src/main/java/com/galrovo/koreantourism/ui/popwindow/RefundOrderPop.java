/*
 * Centered popup that lets the user pick one of four refund reasons and submit it as text.
 * onCreate finds the views, loads the checked and unchecked icons, sets the heading and preselects
 * the plan-change reason text, then initListerer wires the handlers. Each reason tap records a
 * code in checkFlag, copies that row's label into chooseReason and moves the checked icon to that
 * row. It also shows the free-text box only for the fourth reason. Submit builds the final string
 * and passes it to the callback from setPopDismissCallback.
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

//退款原因弹层
public class RefundOrderPop extends CenterPopupView {
    /**
     * 控件相关
     */
    TextView tvplanChange;//计划改变
    TextView tvInputContentError;//输入信息错误
    TextView tvCreateOtherPlatform;//从其他平台预定
    TextView tvOtherReason;//其他原因
    TextView tvTextSubmit;//提交信息
    EditText etInputOtherReason;//输入其他原因

    /**
     * Starts as the plan-change string, so a submit with no tap still sends a reason; afterwards
     * it holds the label of the last tapped row.
     */
    String chooseReason = "";

    /**
     * 数据相关
     */
    Drawable leftCheck;//选中的图片
    Drawable leftUnCheck;//未选中的
    private CancelOrderPopCallback mCancelOrderPopCallback;

    /**
     * Null until a row is tapped; only "4" changes how submit builds the reason.
     */
    String checkFlag;//判断选中的数据 1.计划改变 2.输入信息错误 3.从其他平台预定 4.其他原因

    public RefundOrderPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_cancel_order_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvReason = (TextView) findViewById(R.id.tv_reason);
        tvplanChange = (TextView) findViewById(R.id.tv_plan_change);
        tvInputContentError = (TextView) findViewById(R.id.tv_input_content_error);
        tvCreateOtherPlatform = (TextView) findViewById(R.id.tv_create_other_platform);
        tvOtherReason = (TextView) findViewById(R.id.tv_other_reason);
        tvTextSubmit = (TextView) findViewById(R.id.tv_text_submit);
        etInputOtherReason = (EditText) findViewById(R.id.et_input_other_reason);

        //设置图片
        leftCheck = getResources().getDrawable(R.drawable.img_checkd);
        leftUnCheck = getResources().getDrawable(R.drawable.img_uncheckd);

        // The heading is set here in code from the refundReason string, replacing whatever the
        // layout holds.
        tvReason.setText(getResources().getString(R.string.refundReason));

        chooseReason =  getResources().getString(R.string.plan_change);

        initListerer();
    }

    //pop 操作
    private void initListerer() {

        tvplanChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row handler follows the same steps: set its own code, give all four rows
                // an icon so only this one shows as checked, then take this row's label as the
                // reason.
                checkFlag = "1";
                // Hiding the box keeps any text already typed, but submit reads it only while the
                // flag is "4".
                etInputOtherReason.setVisibility(View.GONE);
                // Each icon is placed as a left compound drawable at its intrinsic size.
                tvplanChange.setCompoundDrawablesWithIntrinsicBounds(leftCheck, null, null, null);
                tvInputContentError.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                tvCreateOtherPlatform.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                tvOtherReason.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);

                chooseReason = tvplanChange.getText().toString();
            }
        });
        tvInputContentError.setOnClickListener(new View.OnClickListener() {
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
        tvCreateOtherPlatform.setOnClickListener(new View.OnClickListener() {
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
        tvOtherReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFlag = "4";
                // Only the other-reason row shows the text box.
                etInputOtherReason.setVisibility(View.VISIBLE);
                tvplanChange.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                tvInputContentError.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                tvCreateOtherPlatform.setCompoundDrawablesWithIntrinsicBounds(leftUnCheck, null, null, null);
                tvOtherReason.setCompoundDrawablesWithIntrinsicBounds(leftCheck, null, null, null);

                chooseReason = tvOtherReason.getText().toString();
            }
        });
        tvTextSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With the fourth row checked and "late" typed, the reason becomes that row's
                // label, a colon, then "late". If the box is empty, the label alone is sent.
                String reason = chooseReason;
                if ("4".equals(checkFlag)) {
                    // Trimming makes whitespace-only input count as empty, so no colon is added
                    // for it.
                    if (!TextUtils.isEmpty(etInputOtherReason.getText().toString().trim())) {
                        reason = chooseReason + ":" + etInputOtherReason.getText().toString().trim();
                    }
                }

                // Submit does not dismiss the popup; what follows is left to the callback.
                mCancelOrderPopCallback.chooseCancelReason(reason);
            }
        });
    }

    /**
     * 允许 相关方法向外抛出
     */
    public void setPopDismissCallback(CancelOrderPopCallback callback) {
        // Must be set before submit is tapped, because the submit handler calls this callback
        // directly.
        this.mCancelOrderPopCallback = callback;
    }
}
