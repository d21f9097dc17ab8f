// Stand-in for Banner (com.ms.banner): a ViewPager of pages made by a BannerViewHolder from a list, with optional auto-play, a row of dots and a click listener.
package com.ms.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.Collections;
import java.util.List;

public class Banner extends FrameLayout {
    /** Banner style without dots; every other style shows them. */
    private static final int NOT_INDICATOR = 0;
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private List<?> mDatas = Collections.emptyList();
    private BannerViewHolder mHolder;
    private OnBannerClickListener mListener;
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;
    private boolean mStarted;
    private int mBannerStyle = 1;
    private int mIndicatorGravity = 6;
    private int mIndicatorSelectedRes;
    private int mIndicatorUnselectedRes;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            if (count > 1) {
                // From the last page, the modulo sends auto-play back to page 0, sliding across
                // every page in between, because this stub adds no looping copies of the pages as
                // the library does; with 3 pages the order is 0, 1, 2, 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        int margin = dp(10);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.setMargins(margin, margin, margin, margin);
        addView(mIndicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The pages: one per item of datas, made and filled by holder. */
    public Banner setPages(List<?> datas, BannerViewHolder holder) {
        mDatas = datas == null ? Collections.emptyList() : datas;
        mHolder = holder;
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    /** Milliseconds between auto-play page changes. */
    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        mListener = listener;
        return this;
    }

    /** 0: no dots; any other style: a row of dots. */
    public void setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        buildDots();
    }

    public void updateBannerStyle(int bannerStyle) {
        setBannerStyle(bannerStyle);
    }

    /** Drawables of the current page's dot and of the other dots. */
    public void setIndicatorRes(int selectedRes, int unselectedRes) {
        mIndicatorSelectedRes = selectedRes;
        mIndicatorUnselectedRes = unselectedRes;
        buildDots();
    }

    /** 5: left, 6: centre, 7: right. */
    public void setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        buildDots();
    }

    /** Shows the pages from the first one and starts auto-play. */
    public void start() {
        removeCallbacks(mAutoPlayTask);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View page = mHolder.createView(container.getContext());
                mHolder.onBind(container.getContext(), position, mDatas.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onBannerClick(mDatas, position);
                        }
                    }
                });
                container.addView(page, new ViewPager.LayoutParams());
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildDots();
        mStarted = true;
        scheduleAutoPlay();
    }

    private void scheduleAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mStarted && mAutoPlay && mDatas.size() > 1) {
            postDelayed(mAutoPlayTask, mDelayTime);
        }
    }

    private void buildDots() {
        mIndicator.removeAllViews();
        int count = mDatas.size();
        // Any non-zero style gives a row of dots here, including style 2, which the library shows
        // as a page number instead of dots.
        if (mBannerStyle == NOT_INDICATOR || count < 2) {
            mIndicator.setVisibility(GONE);
            return;
        }
        mIndicator.setVisibility(VISIBLE);
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (mIndicatorGravity == GRAVITY_LEFT ? Gravity.START
                : mIndicatorGravity == GRAVITY_RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        mIndicator.setLayoutParams(lp);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            dotLp.setMargins(dp(3), 0, dp(3), 0);
            mIndicator.addView(dot, dotLp);
        }
        updateDots();
    }

    private void updateDots() {
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((ImageView) mIndicator.getChildAt(i)).setImageDrawable(dot(i == current));
        }
    }

    private Drawable dot(boolean selected) {
        int res = selected ? mIndicatorSelectedRes : mIndicatorUnselectedRes;
        if (res != 0) {
            return ContextCompat.getDrawable(getContext(), res);
        }
        // When no drawable is set, this stub draws its own 6dp circles, opaque white for the
        // current page and half-clear white for the others, instead of the library's default
        // drawables.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(selected ? 0xFFFFFFFF : 0x88FFFFFF);
        circle.setSize(dp(6), dp(6));
        return circle;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No page change under the user's finger; auto-play resumes when it lifts.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mAutoPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }
}
