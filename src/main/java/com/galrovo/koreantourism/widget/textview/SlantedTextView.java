package com.galrovo.koreantourism.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.galrovo.koreantourism.R;

/**
 * Corner ribbon for the top right corner of a square view: a diagonal band of slantedBackgroundColor,
 * slantedLength wide, with slantedText written along it. The Slanted* attributes set text, colours,
 * text size and band width.
 */
public class SlantedTextView extends View {
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final String mText;
    private final float mSlantedLength;

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlantedTextView);
        String text = a.getString(R.styleable.SlantedTextView_slantedText);
        mText = text == null ? "" : text;
        mTextPaint.setColor(a.getColor(R.styleable.SlantedTextView_slantedTextColor,
                ContextCompat.getColor(context, R.color.white)));
        mTextPaint.setTextSize(a.getDimension(R.styleable.SlantedTextView_slantedTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())));
        mBackgroundPaint.setColor(a.getColor(R.styleable.SlantedTextView_slantedBackgroundColor,
                ContextCompat.getColor(context, R.color.color99)));
        mSlantedLength = a.getDimension(R.styleable.SlantedTextView_slantedLength,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        a.recycle();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float band = Math.min(mSlantedLength, Math.min(w, h));
        // The band runs from the top edge down the right edge, band wide, cutting off the corner.
        mPath.reset();
        mPath.moveTo(w - h, 0);
        mPath.lineTo(w - h + band, 0);
        mPath.lineTo(w, h - band);
        mPath.lineTo(w, h);
        mPath.close();
        canvas.drawPath(mPath, mBackgroundPaint);

        // The text is centred on the band's middle line and turned 45 degrees to follow it.
        float offset = band / 2;
        float centerX = w - h / 2 + offset / 2;
        float centerY = h / 2 - offset / 2;
        canvas.save();
        canvas.rotate(45, centerX, centerY);
        float baseline = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mText, centerX, baseline, mTextPaint);
        canvas.restore();
    }
}
