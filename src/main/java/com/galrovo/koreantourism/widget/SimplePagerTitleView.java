/*
 * Provides a TextView tab title for MagicIndicator's common navigator. It swaps color, text size
 * and typeface between a selected and a normal style, and reports the bounds of its drawn text so
 * an indicator can fit itself to the content. Callers set the six style fields first, and the
 * navigator later calls onSelected or onDeselected to apply them. The content bounds centre the
 * widest line's measured width horizontally and the font's full height vertically.
 */
package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {
    /**
     * These style values are only read by onSelected and onDeselected, and they stay at 0 or null
     * until their setters run.
     */
    protected int mSelectedColor;
    protected int mNormalColor;
    protected int mSelectedSize;
    protected int mNormalSize;
    protected Typeface mSelectedType;
    protected Typeface mNormalType;

    /**
     * Only this constructor runs init, so instances built from XML keep whatever gravity, padding
     * and line settings their attributes give.
     */
    public SimplePagerTitleView(Context context) {
        super(context, null);
        init(context);
    }

    public SimplePagerTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimplePagerTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context){
        setGravity(Gravity.CENTER);
        // Horizontal padding of 15dp converted to pixels, e.g. 30 px at density 2, with no
        // vertical padding.
        int padding = UIUtil.dip2px(context, 15);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        // The single-argument setTextSize reads the stored int as sp.
        setTextSize(mSelectedSize);
        setTypeface(mSelectedType);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setTextSize(mNormalSize);
        setTypeface(mNormalType);
    }

    /**
     * Left empty, so nothing changes while the pager scrolls; the style switches only when
     * selection changes.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public int getContentLeft() {
        // For text with line breaks, the line with the most characters is measured, and ties keep
        // the earliest line; e.g. "Seoul\nBusan city" measures "Busan city".
        String text;
        if (getText().toString().contains("\n")) {
            String[] split = getText().toString().split("\\n");
            text = "";
            for (String value : split) {
                if (value.length() > text.length()) {
                    text = value;
                }
            }
        } else {
            text = getText().toString();
        }
        Rect bound = new Rect();
        getPaint().getTextBounds(text, 0, text.length(), bound);
        int contentWidth = bound.width();
        // The result is in parent coordinates because getLeft is added. E.g. left 100, width 200
        // and text width 80 give 100 + 100 - 40 = 160.
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // Bottom minus top of the font metrics is the full font height, so the result depends on
        // the font and not on the text. E.g. height 120 and font height 40 give 40, measured from
        // this view's own top.
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        // This repeats getContentLeft's choice of the widest line so that both edges use the same
        // width.
        String text;
        if (getText().toString().contains("\n")) {
            String[] split = getText().toString().split("\\n");
            text = "";
            for (String value : split) {
                if (value.length() > text.length()) {
                    text = value;
                }
            }
        } else {
            text = getText().toString();
        }
        Rect bound = new Rect();
        getPaint().getTextBounds(text, 0, text.length(), bound);
        int contentWidth = bound.width();
        // Mirrors getContentLeft; with the same numbers it gives 100 + 100 + 40 = 240.
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        // With height 120 and font height 40 this gives 80, so top and bottom enclose the font
        // height centred in the view.
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public int getSelectedSize() {
        return mSelectedSize;
    }

    public void setSelectedSize(int selectedSize) {
        this.mSelectedSize = selectedSize;
    }

    public int getNormalSize() {
        return mNormalSize;
    }

    public void setNormalSize(int normalSize) {
        this.mNormalSize = normalSize;
    }

    public Typeface getSelectedType() {
        return mSelectedType;
    }

    public void setSelectedType(Typeface selectedType) {
        mSelectedType = selectedType;
    }

    public Typeface getNormalType() {
        return mNormalType;
    }

    public void setNormalType(Typeface normalType) {
        this.mNormalType = normalType;
    }
}
