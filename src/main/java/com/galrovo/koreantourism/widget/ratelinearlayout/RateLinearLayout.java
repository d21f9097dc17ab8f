/*
 * Builds a horizontal currency row entirely in code, with no layout file: a vertical column of two
 * text views on the left and a numeric edit field on the right. The name column and the amount
 * field each take half the width. The children get fixed ids, so callers reach them with
 * findViewById. Only the constructor that takes an AttributeSet exists, so the row is created from
 * XML.
 */
package com.galrovo.koreantourism.widget.ratelinearlayout;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrovo.koreantourism.R;

/**
 * One currency row of the exchange-rate counter: the currency code (tv_currency_code) above its
 * name (tv_currency_name) on the left, and the editable amount (et_currency_count) on the right.
 * The row builds these children itself; the screen fills them in.
 */
public class RateLinearLayout extends LinearLayout {

    public RateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding is 15dp on every side, converted to pixels by dp(); at density 2.0 that is 30
        // px.
        int padding = dp(15);
        setPadding(padding, padding, padding, padding);

        LinearLayout names = new LinearLayout(context);
        names.setOrientation(VERTICAL);
        TextView code = new TextView(context);
        code.setId(R.id.tv_currency_code);
        code.setTextSize(16);
        code.setTypeface(Typeface.DEFAULT_BOLD);
        code.setTextColor(ContextCompat.getColor(context, R.color.color33));
        names.addView(code);
        TextView name = new TextView(context);
        name.setId(R.id.tv_currency_name);
        name.setTextSize(12);
        name.setTextColor(ContextCompat.getColor(context, R.color.color99));
        names.addView(name);
        // Width 0 with weight 1, used for both children, splits the space inside the padding
        // equally, however long the texts are.
        addView(names, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        EditText count = new EditText(context);
        count.setId(R.id.et_currency_count);
        // Accepts digits and a decimal point, such as "12.5", but no sign flag, so a minus cannot
        // be typed.
        count.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        count.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        count.setSingleLine();
        count.setTextSize(18);
        count.setTextColor(ContextCompat.getColor(context, R.color.color33));
        // Dropping the background removes the default underline, so the amount reads as plain text
        // against the row's end edge.
        count.setBackground(null);
        addView(count, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Converts dp to pixels for this display and truncates, so 15dp at density 1.5 gives 22 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
