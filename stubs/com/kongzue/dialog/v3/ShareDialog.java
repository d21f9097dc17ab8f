// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3): a bottom sheet grid of icon+text items; a tap calls the code's listener.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * DialogSettings.style is not read, so every style gets the same four-column bottom sheet, whereas
 * the library lays out the share sheet differently for its iOS style.
 */
public class ShareDialog extends BaseDialog {

    private static final int COLUMNS = 4;

    public interface OnItemClickListener {
        /** Returns true to keep the dialog open, false to let it close. */
        boolean onClick(ShareDialog dialog, int index, Item item);
    }

    public static class Item {
        private final Drawable mIcon;
        private final String mText;

        public Item(Context context, int iconResId, String text) {
            mIcon = ContextCompat.getDrawable(context, iconResId);
            mText = text;
        }
    }

    private final List<Item> mItems;
    private final OnItemClickListener mListener;
    private TextView mTitle;

    private ShareDialog(AppCompatActivity activity, List<Item> items, OnItemClickListener listener) {
        super(activity);
        mItems = new ArrayList<>(items);
        mListener = listener;
    }

    public static ShareDialog show(AppCompatActivity activity, List<Item> items, OnItemClickListener listener) {
        ShareDialog dialog = new ShareDialog(activity, items, listener);
        dialog.showDialog();
        return dialog;
    }

    /** Text above the items. */
    public ShareDialog setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @Override
    protected Dialog onCreateDialog() {
        int pad = dp(16);
        LinearLayout grid = new LinearLayout(mActivity);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setPadding(0, pad, 0, pad);
        mTitle = new TextView(mActivity);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(0, 0, 0, pad);
        mTitle.setVisibility(View.GONE);
        grid.addView(mTitle);
        LinearLayout row = null;
        for (int i = 0; i < mItems.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(mActivity);
                row.setWeightSum(COLUMNS);
                grid.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            row.addView(cell(i), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        dialog.setContentView(grid);
        return dialog;
    }

    private View cell(final int index) {
        final Item item = mItems.get(index);
        LinearLayout cell = new LinearLayout(mActivity);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, dp(8), 0, dp(8));
        ImageView icon = new ImageView(mActivity);
        icon.setImageDrawable(item.mIcon);
        cell.addView(icon, new LinearLayout.LayoutParams(dp(48), dp(48)));
        TextView text = new TextView(mActivity);
        text.setText(item.mText);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        applyTextInfo(DialogSettings.contentTextInfo, text);
        cell.addView(text);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null || !mListener.onClick(ShareDialog.this, index, item)) {
                    doDismiss();
                }
            }
        });
        return cell;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mActivity.getResources().getDisplayMetrics());
    }
}
