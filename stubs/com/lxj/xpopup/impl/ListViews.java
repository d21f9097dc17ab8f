// Stand-in for XPopup (com.lxj.xpopup.impl): builds the rows of the built-in list popups.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

final class ListViews {

    private ListViews() {
    }

    /** A white panel with an optional title and one row per text (icons beside them when given); a tap on a row reports it to the listener and closes the popup. */
    static LinearLayout panel(final BasePopupView popup, String title, String[] data, int[] iconIds, final OnSelectListener listener) {
        Context context = popup.getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 6));
        panel.setBackground(bg);
        if (title != null && title.length() > 0) {
            TextView head = row(context, title);
            head.setTextColor(Color.GRAY);
            panel.addView(head);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            final TextView row = row(context, data[i]);
            if (iconIds != null && i < iconIds.length) {
                row.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, iconIds[i]), null, null, null);
                row.setCompoundDrawablePadding(dp(context, 8));
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(position, row.getText().toString());
                    }
                    popup.dismiss();
                }
            });
            panel.addView(row);
        }
        return panel;
    }

    private static TextView row(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(0xFF333333);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight(dp(context, 48));
        row.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        return row;
    }

    static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
