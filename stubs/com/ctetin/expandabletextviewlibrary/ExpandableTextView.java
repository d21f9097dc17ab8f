// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): text cut to a few lines with an ellipsis; a tap expands or collapses it.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Method;

public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 4;

    private Object mModel;
    private boolean mExpanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                writeModelState();
                applyState();
            }
        });
        applyState();
    }

    /**
     * Keeps the expanded state in the item shown (its getIsExpanded/setIsExpanded pair, as the
     * app's beans have), so a recycled row shows the item's own state.
     */
    public void bind(Object model) {
        mModel = model;
    }

    public void setContent(String content) {
        setText(content);
        Object state = callModel("getIsExpanded");
        mExpanded = state instanceof Boolean && (Boolean) state;
        applyState();
    }

    private void applyState() {
        setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setEllipsize(mExpanded ? null : TextUtils.TruncateAt.END);
    }

    private void writeModelState() {
        callModel("setIsExpanded", mExpanded);
    }

    /** Calls the bound item's accessor; an item without it is left alone. */
    private Object callModel(String name, Object... args) {
        if (mModel == null) {
            return null;
        }
        try {
            Method method = args.length == 0 ? mModel.getClass().getMethod(name)
                    : mModel.getClass().getMethod(name, boolean.class);
            return method.invoke(mModel, args);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
