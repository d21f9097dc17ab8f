/*
 * Builds a settings row from two TextViews inside a FrameLayout, one pinned to the start edge and
 * one to the end edge, both centred vertically. The constructor first creates both views with
 * default padding and colours. It then lets the SettingMiddleBarItem XML attributes override text,
 * hint, icon, colour and size for each side. The public setters change the same two views
 * afterwards. Within this class the right icon can be set only from XML, while the left icon also
 * has a setter.
 */
package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galrovo.koreantourism.R;

/**
 * One settings row: a left text with an optional icon before it, and a right text (often a value
 * or hint) with an optional icon after it, such as an arrow. The SettingMiddleBarItem attributes
 * configure both sides.
 */
public class SettingMiddleBarItem extends FrameLayout {
    /**
     * Start-side text. Its left compound drawable holds the optional start icon, and getLeftView
     * exposes it to callers.
     */
    private final TextView mLeftView;
    /**
     * End-side text. Its right compound drawable holds the optional end icon.
     */
    private final TextView mRightView;

    public SettingMiddleBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 15dp converted to pixels for the current density, so on a density of 3.0 this is 45px.
        // It pads all four sides of both texts, and half of it (22px there, by integer division)
        // separates each text from its icon.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setCompoundDrawablePadding(padding / 2);
        mLeftView.setPadding(padding, padding, padding, padding);
        // Default colour, replaced below when bar_left_color is present.
        mLeftView.setTextColor(ContextCompat.getColor(context, R.color.color33));
        // Start gravity plus vertical centring pins this text to the left edge of the same frame
        // the right text shares.
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        mRightView.setCompoundDrawablePadding(padding / 2);
        mRightView.setPadding(padding, padding, padding, padding);
        // Default colour, replaced through setRightColor when bar_right_color is present.
        mRightView.setTextColor(ContextCompat.getColor(context, R.color.color99));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        // Attributes are read only after both views exist, because the setters below write
        // straight into them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingMiddleBarItem);
        if (a.hasValue(R.styleable.SettingMiddleBarItem_bar_left_text)) {
            setLeftText(a.getString(R.styleable.SettingMiddleBarItem_bar_left_text));
        }
        if (a.hasValue(R.styleable.SettingMiddleBarItem_bar_left_hint)) {
            // The left hint has no setter, so it is applied to the view directly.
            mLeftView.setHint(a.getString(R.styleable.SettingMiddleBarItem_bar_left_hint));
        }
        if (a.hasValue(R.styleable.SettingMiddleBarItem_bar_left_icon)) {
            // An attribute that is not a resource yields the fallback 0, and setLeftIcon then
            // removes the icon instead of loading it.
            setLeftIcon(a.getResourceId(R.styleable.SettingMiddleBarItem_bar_left_icon, 0));
        }
        if (a.hasValue(R.styleable.SettingMiddleBarItem_bar_left_color)) {
            mLeftView.setTextColor(a.getColor(R.styleable.SettingMiddleBarItem_bar_left_color, 0));
        }
        if (a.hasValue(R.styleable.SettingMiddleBarItem_bar_left_size)) {
            // getDimensionPixelSize already returns pixels, so the size is set in COMPLEX_UNIT_PX
            // to avoid scaling it a second time.
            mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    a.getDimensionPixelSize(R.styleable.SettingMiddleBarItem_bar_left_size, 0));
        }
        if (a.hasValue(R.styleable.SettingMiddleBarItem_bar_right_text)) {
            setRightText(a.getString(R.styleable.SettingMiddleBarItem_bar_right_text));
        }
        if (a.hasValue(R.styleable.SettingMiddleBarItem_bar_right_hint)) {
            setRightHint(a.getString(R.styleable.SettingMiddleBarItem_bar_right_hint));
        }
        if (a.hasValue(R.styleable.SettingMiddleBarItem_bar_right_icon)) {
            Drawable icon = ContextCompat.getDrawable(context,
                    a.getResourceId(R.styleable.SettingMiddleBarItem_bar_right_icon, 0));
            // The icon goes into the end slot at its intrinsic size, and the start, top and bottom
            // slots of the right view are set to null.
            mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        }
        if (a.hasValue(R.styleable.SettingMiddleBarItem_bar_right_color)) {
            setRightColor(a.getColor(R.styleable.SettingMiddleBarItem_bar_right_color, 0));
        }
        if (a.hasValue(R.styleable.SettingMiddleBarItem_bar_right_size)) {
            mRightView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    a.getDimensionPixelSize(R.styleable.SettingMiddleBarItem_bar_right_size, 0));
        }
        // recycle hands the TypedArray back to the system, so no attribute may be read from it
        // after this line.
        a.recycle();
        // Like the other bar items, the pressed-state background applies only when XML set none.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.selector_selectable_white);
        }
    }

    public void setLeftText(CharSequence text) {
        mLeftView.setText(text);
    }

    /**
     * Ids of 0 or below remove the icon.
     */
    public void setLeftIcon(int iconRes) {
        // Any previous start icon is replaced, and the other three compound slots of the left text
        // are cleared because null is passed for them.
        Drawable icon = iconRes > 0 ? ContextCompat.getDrawable(getContext(), iconRes) : null;
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public void setRightText(CharSequence text) {
        mRightView.setText(text);
    }

    public void setRightHint(CharSequence hint) {
        mRightView.setHint(hint);
    }

    public void setRightColor(int color) {
        mRightView.setTextColor(color);
    }

    /**
     * Gives callers the left TextView itself, for changes the setters here do not cover.
     */
    public TextView getLeftView() {
        return mLeftView;
    }
}
