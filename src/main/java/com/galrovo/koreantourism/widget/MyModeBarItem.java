/*
 * Custom FrameLayout that inflates a layout holding two TextViews, top and bottom, and styles them
 * from XML attributes. Each attribute is applied only when present, through the same public
 * setters that code can call later. The resource-id overloads resolve strings and drawables and
 * delegate to the CharSequence or Drawable versions. The top view shows its icon above its text
 * and the bottom view to the right, and a selectable white background is set when none was given.
 */
package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galrovo.koreantourism.R;

public class MyModeBarItem extends FrameLayout {
    private TextView mTopView;
    private TextView mBottomView;

    public MyModeBarItem(Context context) {
        // Both shorter constructors chain to the three-argument one, so inflation and attribute
        // parsing always happen.
        this(context, null);
    }

    public MyModeBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyModeBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the views, which must exist before the
        // attribute checks below call the setters.
        LayoutInflater.from(context).inflate(R.layout.view_my_mode, this);
        mTopView = findViewById(R.id.tv_my_bar_top);
        mBottomView = findViewById(R.id.tv_my_bar_bottom);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyModeBarItem);
        if(typedArray.hasValue(R.styleable.MyModeBarItem_my_top_text)) {
            String  topText = typedArray.getString(R.styleable.MyModeBarItem_my_top_text);
            setTopText(topText);
        }
        if(typedArray.hasValue(R.styleable.MyModeBarItem_my_bottom_text)) {
            String  bottomText = typedArray.getString(R.styleable.MyModeBarItem_my_bottom_text);
            setBottomText(bottomText);
        }
        if(typedArray.hasValue(R.styleable.MyModeBarItem_my_top_hint)) {
            String topHint = typedArray.getString(R.styleable.MyModeBarItem_my_top_hint);
            setTopHint(topHint);
        }
        if(typedArray.hasValue(R.styleable.MyModeBarItem_my_bottom_hint)) {
            String bottomHint = typedArray.getString(R.styleable.MyModeBarItem_my_bottom_hint);
            setBottomHint(bottomHint);
        }
        if(typedArray.hasValue(R.styleable.MyModeBarItem_my_top_src)) {
            int topIcon = typedArray.getResourceId(R.styleable.MyModeBarItem_my_top_src, 0);
            // Resources.getDrawable(int) is used without a theme, so theme attributes inside the
            // drawable are not resolved.
            setTopIcon(getContext().getResources().getDrawable(topIcon));
        }
        if(typedArray.hasValue(R.styleable.MyModeBarItem_my_bottom_src)) {
            int bottomIcon = typedArray.getResourceId(R.styleable.MyModeBarItem_my_bottom_src, 0);
            setBottomIcon(getContext().getResources().getDrawable(bottomIcon));
        }
        if(typedArray.hasValue(R.styleable.MyModeBarItem_my_top_color)) {
            int topColor = typedArray.getColor(R.styleable.MyModeBarItem_my_top_color, 0);
            setTopColor(topColor);
        }
        if(typedArray.hasValue(R.styleable.MyModeBarItem_my_bottom_color)) {
            int bottomColor = typedArray.getColor(R.styleable.MyModeBarItem_my_bottom_color, 0);
            setBottomColor(bottomColor);
        }
        if(typedArray.hasValue(R.styleable.MyModeBarItem_my_top_size)) {
            // getDimensionPixelSize already turns dp or sp into whole pixels, so the size is
            // applied in PX to avoid scaling it twice.
            int topSize = typedArray.getDimensionPixelSize(R.styleable.MyModeBarItem_my_top_size, 0);
            setTopSize(TypedValue.COMPLEX_UNIT_PX, topSize);
        }

        if(typedArray.hasValue(R.styleable.MyModeBarItem_my_bottom_size)) {
            int bottomizeSize = typedArray.getDimensionPixelSize(R.styleable.MyModeBarItem_my_bottom_size, 0);
            setBottomSize(TypedValue.COMPLEX_UNIT_PX, bottomizeSize);
        }

        if(typedArray.hasValue(R.styleable.MyModeBarItem_my_bottom_view_visible)) {
            // The default of true matters only if the value cannot be read; without the attribute,
            // the bottom view keeps the visibility from the layout.
            boolean isBottomViewVisible = typedArray.getBoolean(R.styleable.MyModeBarItem_my_bottom_view_visible, true);
            setBottomViewVisible(isBottomViewVisible);
        }

        // An android:background from XML is applied by the super constructor and kept; only a
        // missing background gets the selector.
        if(getBackground() == null) {
            Drawable drawable =getContext().getResources().getDrawable(R.drawable.selector_selectable_white);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(drawable);
            } else {
                setBackgroundDrawable(drawable);
            }
        }
        // Recycled after the last read, so the array must not be touched afterwards.
        typedArray.recycle();


    }

    /**
     * The int is taken as a string resource id, and an unknown id throws
     * Resources.NotFoundException.
     */
    public void setTopText(int topText){
        setTopText(getResources().getString(topText));
    }

    public void setTopText(CharSequence topText) {
        mTopView.setText(topText);
    }

    public void setTopHint(int topHint){
        setTopHint(getResources().getString(topHint));
    }

    public void setTopHint(CharSequence topHint) {
        mTopView.setHint(topHint);
    }

    public void setBottomText(int bottomText){
        setBottomText(getResources().getString(bottomText));
    }

    public void setBottomText(CharSequence bottomText) {
        mBottomView.setText(bottomText);
    }

    public void setBottomHint(int bottomHint) {
        setBottomHint(getResources().getString(bottomHint));
    }

    public void setBottomHint(CharSequence bottomHint) {
        mBottomView.setHint(bottomHint);
    }

    /**
     * Ids of 0 or below are ignored and leave the current icon; passing a null Drawable to the
     * other overload removes it.
     */
    public void setTopIcon(int topIcon) {
        if(topIcon > 0) {
            setTopIcon(getContext().getResources().getDrawable(topIcon));
        }
    }

    public void setTopIcon(Drawable topIcon) {
        // Draws the icon above the text at its intrinsic size and clears any left, right or bottom
        // compound drawable.
        mTopView.setCompoundDrawablesWithIntrinsicBounds(null, topIcon, null, null);
    }

    public void setBottomIcon(int bottomIcon) {
        if(bottomIcon > 0) {
            setBottomIcon(getContext().getResources().getDrawable(bottomIcon));
        }
    }

    public void setBottomIcon(Drawable bottomIcon) {
        // Places the icon at the right of the text and clears the other three compound drawables.
        mBottomView.setCompoundDrawablesWithIntrinsicBounds(null, null, bottomIcon, null);
    }

    public void setTopColor(int topColor) {
        mTopView.setTextColor(topColor);
    }

    public void setBottomColor(int bottomColor) {
        mBottomView.setTextColor(bottomColor);
    }

    /**
     * unit is a TypedValue unit such as COMPLEX_UNIT_SP, and size is given in that unit.
     */
    public void setTopSize(int unit, float size) {
        mTopView.setTextSize(unit, size);
    }

    public void setBottomSize(int unit, float size) {
        mBottomView.setTextSize(unit, size);
    }

    public void setBottomViewVisible(boolean visible) {
        // GONE also frees the space the view took in the layout.
        mBottomView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the top TextView.
     */
    public TextView getLeftView() {
        return mTopView;
    }

    /**
     * Returns the bottom TextView.
     */
    public TextView getRightView() {
        return mBottomView;
    }

}
