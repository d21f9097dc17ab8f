/*
 * Slides a title bar down into view as the AppBarLayout it depends on scrolls up, mapping the app
 * bar's upward offset over a 160dp range onto the title's Y position.
 */
package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galrovo.koreantourism.util.DensityUtil;

public class DetailTitleBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    public DetailTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        // Recomputed on every change, so the range follows the current screen density.
        int scrollHeight = DensityUtil.dip2px(160);

        // Past the range the title stays fully visible.
        if (-dependency.getY() > scrollHeight) {
            child.setY(0);
            return true;
        }
        // Example: with a 480px range, an app bar at Y -240 gives percent 0.5, so a 100px title
        // sits at -50 and is half hidden. At Y 0 it sits at -100, fully above the top.
        float percent = -dependency.getY() / scrollHeight;
        child.setY((percent - 1) * child.getHeight());
        return true;

    }
}
