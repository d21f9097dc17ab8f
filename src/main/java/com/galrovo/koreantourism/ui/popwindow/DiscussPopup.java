/*
 * A bottom sheet comment editor that restores an unsent draft, keeps a weighted character count
 * and hands the trimmed text to a callback when send is tapped. onCreate restores the draft from
 * shared preferences under "discussContent". On every change the text watcher recounts the text,
 * truncates it past 300 units and saves the draft. Characters from space to 'z' count as one unit
 * and every other character counts as two. Dismissal is reported through the PopDismissCallback,
 * which must be set before the popup closes.
 */
package com.galrovo.koreantourism.ui.popwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.callback.CancelOrderPopCallback;
import com.galrovo.koreantourism.callback.PopDismissCallback;
import com.galrovo.koreantourism.util.SharePrefUtil;
import com.galrovo.koreantourism.util.ToastUtil;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * @Description: 评论弹框
 */
public class DiscussPopup extends BottomPopupView {

    EditText editDiscussContent;
    TextView editCharLenght;
    TextView editCharAllLenght;
    TextView tvSendDiscuss;
    /**
     * Receives the trimmed comment when send is tapped; set it before showing, because the click
     * calls it directly.
     */
    private CancelOrderPopCallback mCancelOrderPopCallback;
    private PopDismissCallback mPopDismissCallback;
    private Context mContext;
    private String discussContent;
    private TextView confirm;

    public DiscussPopup(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        mPopDismissCallback.popDismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editDiscussContent = findViewById(R.id.edit_discuss_content);
        editCharLenght = findViewById(R.id.edit_char_lenght);
        editCharAllLenght = findViewById(R.id.edit_char_all_lenght);
        tvSendDiscuss = findViewById(R.id.tv_send_discuss);
        // Toggles the soft keyboard as the editor is created, so the user can type straight away.
        InputMethodManager imm = (InputMethodManager) mContext.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);

        discussContent = SharePrefUtil.getString(mContext,"discussContent","");
        // Counts the restored draft with the same weighting as the watcher below, so "ab中" counts
        // 1 + 1 + 2 = 4.
        int length = 0;
        for (int i = 0; i < discussContent.length(); i++) {
            char c = discussContent.charAt(i);
            if (c >= ' ' && c <= 'z') {
                length++;
            } else {
                length += 2;
            }
        }
        editCharLenght.setText(length+"");

        // The draft is set before the watcher is attached, so restoring it neither recounts nor
        // re-saves; the cursor is then moved to its end.
        editDiscussContent.setText(SharePrefUtil.getString(mContext,"discussContent",""));
        editDiscussContent.setSelection(editDiscussContent.getText().toString().length());
        //输入框内容监听
        editDiscussContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = editDiscussContent.getText();
                // Counting uses the trimmed text, so leading and trailing spaces are not counted,
                // while the draft saved below keeps them.
                String newStr = editable.toString().trim();
                //当输入的长度超过规定长度时，将后面的字截掉。同时提供提示。
                int selEndIndex = Selection.getSelectionEnd(editable);
                int currentLen = 0;
                for (int i = 0; i < newStr.length(); i++) {
                    char c = newStr.charAt(i);
                    if (c >= ' ' && c <= 'z') {
                        currentLen++;
                    } else {
                        currentLen += 2;
                    }
                    // The counter is refreshed after each character, so it ends at the full total
                    // when the limit is not reached.
                    editCharLenght.setText(currentLen+"");

                    if (currentLen> 300) {
                        // When the character at index i pushes the total past 300, the text is cut
                        // to characters 0 to i-1. For example, 299 units followed by a two-unit
                        // character leave 299. Because newStr is trimmed, leading spaces are
                        // dropped as well, and the selection end is clamped so setSelection stays
                        // within the shorter text.
                        String newStr1 = newStr.substring(0, i);
                        editDiscussContent.setText(newStr1);
                        editable = editDiscussContent.getText();
                        int newLen = editable.length();
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        Selection.setSelection(editable, selEndIndex);
                        ToastUtil.showToast(getResources().getString(R.string.max_lenght));
                        // the nested callback from setText has already handled the truncated text
                        return;
                    }
                }
                // Text that is empty once trimmed skips the loop, so the counter is reset here.
                if (newStr.length() == 0) {
                    editCharLenght.setText(0 + "");
                }
                // Saves the untrimmed text on every accepted change, so reopening the popup
                // restores the same draft.
                SharePrefUtil.saveString(mContext, "discussContent", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


        tvSendDiscuss.setOnClickListener(v -> {
            // Sends the trimmed text as it is; empty text is not checked here.
            mCancelOrderPopCallback.chooseCancelReason(editDiscussContent.getText().toString().trim());
        });

    }

    public void setCancelOrderPopCallback(CancelOrderPopCallback listener) {
        this.mCancelOrderPopCallback = listener;
    }

    public void setPopDismissCallback(PopDismissCallback listener) {
        this.mPopDismissCallback = listener;
    }

    /**
     * 返回自定义弹窗的布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_discuss_edit;
    }


}
