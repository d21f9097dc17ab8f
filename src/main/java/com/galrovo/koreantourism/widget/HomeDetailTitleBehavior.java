/*
 * Moves a RelativeLayout title with an AppBarLayout in a CoordinatorLayout. Once the bar has
 * scrolled up past 85% of its first measured height, the title slides down from above into place.
 * Below that point it stays hidden one title height above its spot. Returning true tells the
 * parent that the child moved.
 */
package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class HomeDetailTitleBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    /**
     * Bar height captured on the first callback where it is non-zero; 0 means it has not been
     * measured yet.
     */
    private int mStartY;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    public HomeDetailTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        if(mStartY==0){
            mStartY= dependency.getHeight();
        }
        if((dependency.getY()*-1)>dependency.getHeight()){
        }else {
            // Fraction of the bar scrolled away. A 400 px bar at y -360 gives 0.9, so a 100 px
            // title sits at y -10 and reaches 0 when the bar is fully scrolled.
            float pencent=(dependency.getY()*-1)/mStartY;
            if(pencent>0.85){
                child.setY(child.getHeight()*(pencent-1));
            }else {
                child.setY(-child.getHeight());
            }
        }

        return true;
    }
}
