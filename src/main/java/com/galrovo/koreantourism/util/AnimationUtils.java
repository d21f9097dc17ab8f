package com.galrovo.koreantourism.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Opening and closing of the search overlays: a circle growing from (or shrinking to) the search
 * icon at the right end of the bar on Lollipop and later, a fade on older systems.
 */
public class AnimationUtils {
    private static final int DURATION = 300;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void circleRevealView(final View view) {
        if (view.getWidth() == 0) {
            // Not laid out yet (it was just made visible): reveal once it has a size.
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (view.getWidth() > 0) {
                        circleRevealView(view);
                    }
                }
            });
            return;
        }
        Animator animator = ViewAnimationUtils.createCircularReveal(view,
                centerX(view), centerY(view), 0, radius(view));
        animator.setDuration(DURATION);
        animator.start();
    }

    /**
     * The listener is told when the circle is gone; the caller hides the view there.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void circleHideView(View view, AnimatorListenerAdapter listener) {
        Animator animator = ViewAnimationUtils.createCircularReveal(view,
                centerX(view), centerY(view), radius(view), 0);
        animator.setDuration(DURATION);
        animator.addListener(listener);
        animator.start();
    }

    public static void fadeInView(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION).setListener(null);
    }

    /** Fades the view out and then removes it from the layout (GONE). */
    public static void fadeOutView(final View view) {
        view.animate().alpha(0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
                view.animate().setListener(null);
            }
        });
    }

    private static int centerX(View view) {
        return view.getWidth() - view.getHeight() / 2;
    }

    private static int centerY(View view) {
        return view.getHeight() / 2;
    }

    private static float radius(View view) {
        return (float) Math.hypot(view.getWidth(), view.getHeight());
    }
}
