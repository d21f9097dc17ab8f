/*
 * Shows a two-line settings entry: it inflates a layout holding a top and a bottom TextView, then
 * applies any text, color and size given as styled XML attributes. If no background was set, it
 * falls back to a selectable white drawable. The public setters forward straight to the two
 * TextViews, and the getters expose those views for further styling.
 */
package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galrovo.koreantourism.R;

/**
 * 描    述：设置项标题
 */
public class SettingTitleItem extends FrameLayout {
    /**
     * Both views are looked up right after inflation, and every setter dereferences them, so
     * nothing may call a setter before the constructor's inflate step.
     */
    private TextView mTopView;
    private TextView mBottomView;

    public SettingTitleItem(Context context) {
        this(context, null);
    }

    public SettingTitleItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation and the view lookups must come before the attribute block, because the setters
     * called there write into mTopView and mBottomView.
     */
    public SettingTitleItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_setting_title, this);

        mTopView = (TextView) findViewById(R.id.tv_setting_title_top);
        mBottomView = (TextView) findViewById(R.id.tv_setting_title_bottom);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SettingTitle);
        // Each attribute is applied only when present, so an unset property keeps its value from
        // the inflated layout; because hasValue is checked first, the TRANSPARENT and 0 fallbacks
        // are never actually used.
        if (a.hasValue(R.styleable.SettingTitle_setting_top_text)) {
            setTopText(a.getString(R.styleable.SettingTitle_setting_top_text));
        }
        if (a.hasValue(R.styleable.SettingTitle_setting_bottom_text)) {
            setBottomText(a.getString(R.styleable.SettingTitle_setting_bottom_text));
        }
        if (a.hasValue(R.styleable.SettingTitle_setting_top_color)) {
            setTopColor(a.getColor(R.styleable.SettingTitle_setting_top_color, Color.TRANSPARENT));
        }
        if (a.hasValue(R.styleable.SettingTitle_setting_bottom_color)) {
            setBottomColor(a.getColor(R.styleable.SettingTitle_setting_bottom_color, Color.TRANSPARENT));
        }
        if (a.hasValue(R.styleable.SettingTitle_setting_top_size)) {
            // getDimensionPixelSize has already converted the value to pixels, so it is passed as
            // COMPLEX_UNIT_PX to avoid scaling twice; for example, 14sp at scale 2 arrives as 28,
            // and passing it as SP would give 56.
            setLeftSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.SettingTitle_setting_top_size, 0));
        }
        if (a.hasValue(R.styleable.SettingTitle_setting_bottom_size)) {
            setRightSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.SettingTitle_setting_bottom_size, 0));
        }
        // A background set through the layout was already applied by the super constructor, so the
        // default selector is only used when nothing was given.
        if (getBackground() == null) {
            Drawable background = getContext().getResources().getDrawable(R.drawable.selector_selectable_white);
            // setBackground exists only from API 16; older versions take the deprecated
            // setBackgroundDrawable instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(background);
            } else {
                setBackgroundDrawable(background);
            }
        }

        // The array is recycled only after the last read from it.
        a.recycle();
    }

    /**
     * The resource id is resolved to a string here, then passed to the CharSequence overload.
     */
    public void setTopText(int textId){
        setTopText(getResources().getString(textId));
    }

    public void setTopText(CharSequence text){
        mTopView.setText(text);
    }

    public void setBottomText(int textId){
        setBottomText(getResources().getString(textId));
    }

    public void setBottomText(CharSequence text){
        mBottomView.setText(text);
    }

    public void setTopColor(int color){
        mTopView.setTextColor(color);
    }

    public void setBottomColor(int color){
        mBottomView.setTextColor(color);
    }

    public void setLeftSize(int unit, float size){
        mTopView.setTextSize(unit, size);
    }

    public void setRightSize(int unit, float size){
        mBottomView.setTextSize(unit, size);
    }

    public TextView getTopView() {
        return mTopView;
    }

    public TextView getBottomView() {
        return mBottomView;
    }
}
