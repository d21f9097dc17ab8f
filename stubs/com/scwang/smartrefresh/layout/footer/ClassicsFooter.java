// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.footer): a footer with a spinner and "Loading..." or "No more data".
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar mProgress;
    private final TextView mText;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(height / 2, height / 2));
        mText = new TextView(context);
        mText.setTextColor(0xFF666666);
        mText.setPadding(height / 5, 0, 0, 0);
        addView(mText);
        setNoMoreData(false);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mProgress.setVisibility(noMoreData ? GONE : VISIBLE);
        // The text here is a fixed English pair. The library's ClassicsFooter changes its text
        // through pull, release, loading and no-more-data states as the pull goes on.
        mText.setText(noMoreData ? "No more data" : "Loading...");
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mText.setTextColor(colors[1]);
        }
    }
}
