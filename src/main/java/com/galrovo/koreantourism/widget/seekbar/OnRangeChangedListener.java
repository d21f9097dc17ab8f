package com.galrovo.koreantourism.widget.seekbar;

/**
 * Hears a RangeSeekBar's two values change, and when the user grabs and lets go of a thumb.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
