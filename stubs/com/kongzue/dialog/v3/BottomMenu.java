// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3): a bottom sheet listing the texts plus cancel; a tap reports text and index.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * DialogSettings.style is not read, so every style gets the same bottom sheet, whereas the library
 * draws this menu differently for its iOS style.
 */
public class BottomMenu extends BaseDialog {

    private final List<String> mItems;
    private final OnMenuItemClickListener mListener;

    private BottomMenu(AppCompatActivity activity, List<String> items, OnMenuItemClickListener listener) {
        super(activity);
        mItems = new ArrayList<>(items);
        mListener = listener;
    }

    public static BottomMenu show(AppCompatActivity activity, List<String> items, OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu(activity, items, listener);
        menu.showDialog();
        return menu;
    }

    @Override
    protected Dialog onCreateDialog() {
        LinearLayout list = new LinearLayout(mActivity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mItems.size(); i++) {
            final int index = i;
            TextView item = row(mItems.get(i));
            applyTextInfo(DialogSettings.contentTextInfo, item);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doDismiss();
                    if (mListener != null) {
                        mListener.onClick(mItems.get(index), index);
                    }
                }
            });
            list.addView(item);
        }
        TextView cancel = row(mActivity.getString(android.R.string.cancel));
        applyTextInfo(DialogSettings.buttonTextInfo, cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDismiss();
            }
        });
        list.addView(cancel);
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        dialog.setContentView(list);
        return dialog;
    }

    private TextView row(String text) {
        TextView row = new TextView(mActivity);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, mActivity.getResources().getDisplayMetrics());
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        return row;
    }
}
