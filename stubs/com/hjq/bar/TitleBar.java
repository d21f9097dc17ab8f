// Stand-in for TitleBar (com.hjq.bar): a bar with a left text/icon, a centred title and a right text/icon whose clicks go to an OnTitleBarListener.
// XML: app:title, app:leftIcon, app:rightIcon (stubs/res/values/attrs_titlebar.xml), read by name.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(15);
        setMinimumHeight(dp(48));
        // Text sizes, colours and paddings are fixed in this stub, whereas the library lets XML
        // attributes and styles set them.
        mLeftView = newTextView(context, 15, 0xFF666666);
        mLeftView.setPadding(padding, 0, padding, 0);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        mTitleView = newTextView(context, 17, 0xFF222222);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mRightView = newTextView(context, 15, 0xFF666666);
        mRightView.setPadding(padding, 0, padding, 0);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        if (attrs != null) {
            // Attributes are matched on their local name alone, whatever their namespace, and only
            // title, leftIcon, rightTitle and rightIcon are read in this stub, so the library's
            // other attributes, such as leftTitle, are ignored.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                int res = attrs.getAttributeResourceValue(i, 0);
                switch (attrs.getAttributeName(i)) {
                    case "title":
                        setTitle(res != 0 ? getContext().getText(res) : attrs.getAttributeValue(i));
                        break;
                    case "leftIcon":
                        if (res != 0) {
                            setLeftIcon(ContextCompat.getDrawable(context, res));
                        }
                        break;
                    case "rightTitle":
                        setRightTitle(res != 0 ? getContext().getText(res) : attrs.getAttributeValue(i));
                        break;
                    case "rightIcon":
                        if (res != 0) {
                            setRightIcon(ContextCompat.getDrawable(context, res));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    private TextView newTextView(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setCompoundDrawablePadding(dp(5));
        view.setOnClickListener(this);
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setRightTitle(CharSequence text) {
        mRightView.setText(text);
    }

    public void setRightTitle(int stringId) {
        setRightTitle(getContext().getText(stringId));
    }

    public void setLeftIcon(Drawable drawable) {
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setRightIcon(Drawable drawable) {
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /** The right text/icon view. */
    public TextView getRightView() {
        return mRightView;
    }
}
