package com.galrovo.koreantourism.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.galrovo.koreantourism.R;

import java.util.Locale;

/**
 * TextView that marks every occurrence of a keyword in its text, ignoring case, in the sign colour
 * (attribute signTextColor, the app colour by default). Call setSignText after setText.
 */
public class SignKeyWordTextView extends AppCompatTextView {
    private final int mSignTextColor;

    public SignKeyWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SignKeyWordTextView);
        mSignTextColor = a.getColor(R.styleable.SignKeyWordTextView_signTextColor,
                ContextCompat.getColor(context, R.color.AppColor));
        a.recycle();
    }

    /**
     * Colours the keyword's occurrences in the current text; an empty keyword leaves it plain.
     */
    public void setSignText(String signText) {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(signText)) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        String lowerText = text.toString().toLowerCase(Locale.ROOT);
        String lowerSign = signText.toLowerCase(Locale.ROOT);
        int start = lowerText.indexOf(lowerSign);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(mSignTextColor), start, start + lowerSign.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = lowerText.indexOf(lowerSign, start + lowerSign.length());
        }
        setText(spannable);
    }
}
