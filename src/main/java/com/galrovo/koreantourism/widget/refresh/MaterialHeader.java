/*
 * Builds its whole look in the constructor and returns itself from getView as the header view.
 * Sizes are dp values multiplied by the display density: a 60dp strip and a 40dp spinner with 6dp
 * padding and 4dp elevation.
 */
package com.galrovo.koreantourism.widget.refresh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.galrovo.koreantourism.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Pull-to-refresh header in the Material style: a spinner in the app colour on a raised white
 * disc, centred in a 60dp strip.
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * density));
        ProgressBar spinner = new ProgressBar(context);
        // The tint applies the app colour to the spinning indicator only, not to the disc behind
        // it.
        spinner.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.AppColor)));
        int padding = (int) (6 * density);
        spinner.setPadding(padding, padding, padding, padding);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(ContextCompat.getColor(context, R.color.white));
        // A white oval behind the padded spinner forms the disc, with a 6dp ring around the
        // indicator.
        spinner.setBackground(disc);
        // The elevation casts the shadow that lifts the disc above the content.
        ViewCompat.setElevation(spinner, 4 * density);
        int size = (int) (40 * density);
        // Gravity.CENTER centres the spinner in the strip, which can grow beyond its 60dp minimum.
        addView(spinner, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }
}
