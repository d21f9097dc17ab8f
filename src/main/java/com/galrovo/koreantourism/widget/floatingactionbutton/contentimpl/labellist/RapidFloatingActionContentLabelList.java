/*
 * Builds a menu as a vertical LinearLayout whose rows are recreated from the item list whenever
 * the items or the icon shadow colour change. Each row holds a rounded white label followed by a
 * round, elevated white icon. Both views forward taps to a single listener, passing the row's
 * position and item. Rows line up on the right because the list's gravity is END.
 */
package com.galrovo.koreantourism.widget.floatingactionbutton.contentimpl.labellist;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrovo.koreantourism.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu that a RapidFloatingActionButton opens: one row per item, the label on the left and a round
 * icon on the right, stacked above the button. Label and icon taps are reported separately.
 */
public class RapidFloatingActionContentLabelList extends LinearLayout {
    /**
     * Label size in sp, used for items whose getLabelSizeSp is 0 or less.
     */
    private static final int DEFAULT_LABEL_SIZE_SP = 14;
    /**
     * The list keeps its own copy of the items: later edits to the caller's list change nothing
     * until setItems is called again.
     */
    private final List<RFACLabelItem> mItems = new ArrayList<>();
    /**
     * May be null. The click handlers read it at tap time, so setting it after the rows are built
     * still takes effect.
     */
    private OnRapidFloatingActionContentLabelListListener mListener;
    /**
     * 0 means no custom shadow colour. The colour is used only on API 28 and above.
     */
    private int mIconShadowColor;

    public RapidFloatingActionContentLabelList(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
    }

    public void setOnRapidFloatingActionContentLabelListListener(OnRapidFloatingActionContentLabelListListener listener) {
        mListener = listener;
    }

    /**
     * Clears and refills the copy, then rebuilds, so the rows appear top to bottom in the order of
     * the given list.
     */
    public RapidFloatingActionContentLabelList setItems(List<RFACLabelItem> items) {
        mItems.clear();
        mItems.addAll(items);
        rebuildRows();
        return this;
    }

    public RapidFloatingActionContentLabelList setIconShadowColor(int color) {
        mIconShadowColor = color;
        // Every row is rebuilt so that the new colour reaches icons that already exist.
        rebuildRows();
        return this;
    }

    /**
     * Converts dp to whole pixels by truncation. For example, 6dp at density 2.75 is 16.5, which
     * becomes 16.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void rebuildRows() {
        // Old rows are dropped first, so repeated rebuilds never duplicate rows.
        removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            // Final copies for the click listeners. Each listener reports the index the item had
            // when the rows were built.
            final int position = i;
            final RFACLabelItem item = mItems.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, dp(6), 0, dp(6));

            TextView label = new TextView(getContext());
            label.setText(item.getLabel());
            // setTextSize(float) works in sp, so labels follow the user's font scale.
            label.setTextSize(item.getLabelSizeSp() > 0 ? item.getLabelSizeSp() : DEFAULT_LABEL_SIZE_SP);
            label.setTextColor(ContextCompat.getColor(getContext(), R.color.color33));
            GradientDrawable labelBg = new GradientDrawable();
            labelBg.setColor(ContextCompat.getColor(getContext(), R.color.white));
            labelBg.setCornerRadius(dp(4));
            label.setBackground(labelBg);
            label.setPadding(dp(8), dp(4), dp(8), dp(4));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRFACItemLabelClick(position, item);
                    }
                }
            });
            row.addView(label);

            ImageView icon = new ImageView(getContext());
            icon.setImageResource(item.getResId());
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            GradientDrawable iconBg = new GradientDrawable();
            iconBg.setShape(GradientDrawable.OVAL);
            iconBg.setColor(ContextCompat.getColor(getContext(), R.color.white));
            icon.setBackground(iconBg);
            // The 3dp elevation is what casts the icon's shadow.
            ViewCompat.setElevation(icon, dp(3));
            // Outline shadow colours exist only from API 28 (P). A colour of 0 keeps the system
            // default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && mIconShadowColor != 0) {
                icon.setOutlineAmbientShadowColor(mIconShadowColor);
                icon.setOutlineSpotShadowColor(mIconShadowColor);
            }
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRFACItemIconClick(position, item);
                    }
                }
            });
            // A 40dp square combined with the oval background makes the icon a circle.
            LayoutParams iconParams = new LayoutParams(dp(40), dp(40));
            // The left margin separates the icon from its label, and the right margin keeps it off
            // the menu's edge.
            iconParams.leftMargin = dp(12);
            iconParams.rightMargin = dp(8);
            row.addView(icon, iconParams);
            addView(row);
        }
    }

    public interface OnRapidFloatingActionContentLabelListListener {
        void onRFACItemLabelClick(int position, RFACLabelItem item);

        void onRFACItemIconClick(int position, RFACLabelItem item);
    }
}
