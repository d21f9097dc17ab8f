/*
 * Keeps the children declared in the layout as content and switches between them and four pages
 * built in code. onFinishInflate records those children and applies the starting state. setStatus
 * then sets the content's visibility and passes each page through showPage, which builds a page
 * the first time its state is shown and adds it as a full-size child on top. All instances share
 * one static Config, read only when a page is built, so a later change reaches only pages that do
 * not exist yet. Taps on a reload button go to the listener set on the layout.
 */
package com.common.cm.cn.widget.loading;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a screen's content (its children in the layout) and shows one of its states over it:
 * the content itself, an empty page, an error page, a no-network page or a loading page. It starts
 * in Loading; the screen sets Success when its data arrived. The pages' pictures, texts, colours
 * and the loading layout are configured once for the app through getConfig() (see
 * BaseApplication.initLoadView). The error and no-network pages have a reload button.
 */
public class LoadingLayout extends FrameLayout {
    /**
     * setStatus compares against these values; any other value hides the content and all four
     * pages.
     */
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    /**
     * One instance for every LoadingLayout in the process; getConfig hands it out so the setters
     * can be chained once at app start.
     */
    private static final Config sConfig = new Config();

    /**
     * Filled only in onFinishInflate, so pages added later as children are never in it and
     * setStatus never treats a page as content.
     */
    private final List<View> mContentViews = new ArrayList<>();
    /**
     * Each page stays null until its state is first shown; after that it is kept and only its
     * visibility changes.
     */
    private View mEmptyPage;
    private View mErrorPage;
    private View mNoNetworkPage;
    private View mLoadingPage;
    /**
     * Starting value, so the setStatus call in onFinishInflate shows the loading page until the
     * screen sets another state.
     */
    private int mStatus = Loading;
    private OnReloadListener mOnReloadListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Config getConfig() {
        return sConfig;
    }

    @Override
    protected void onFinishInflate() {
        // The declared children exist only after inflation ends, so the constructor would find
        // none to record.
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
        setStatus(mStatus);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mOnReloadListener = listener;
    }

    /**
     * Success (0), Empty (1), Error (2), No_Network (3) or Loading (4).
     */
    public void setStatus(int status) {
        mStatus = status;
        for (View view : mContentViews) {
            view.setVisibility(status == Success ? VISIBLE : GONE);
        }
        // Each result is stored back because showPage may create the page on this call; the same
        // view is then reused on later calls.
        mEmptyPage = showPage(mEmptyPage, status == Empty, Empty);
        mErrorPage = showPage(mErrorPage, status == Error, Error);
        mNoNetworkPage = showPage(mNoNetworkPage, status == No_Network, No_Network);
        mLoadingPage = showPage(mLoadingPage, status == Loading, Loading);
    }

    /** The page for the state, made the first time it is shown. */
    private View showPage(View page, boolean show, int status) {
        // A page that was never shown stays null, so a state that never occurs never builds its
        // views.
        if (!show) {
            if (page != null) {
                page.setVisibility(GONE);
            }
            return page;
        }
        if (page == null) {
            page = status == Loading ? createLoadingPage() : createTipPage(status);
            // Added after the content children, so in FrameLayout drawing order the page sits
            // above them and fills the whole area.
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        page.setVisibility(VISIBLE);
        return page;
    }

    private View createLoadingPage() {
        FrameLayout page = new FrameLayout(getContext());
        setPageBackground(page);
        // A value of 0 means no loading layout was configured, which leaves a page with only its
        // background.
        if (sConfig.loadingPageLayout != 0) {
            View loading = LayoutInflater.from(getContext()).inflate(sConfig.loadingPageLayout, page, false);
            // Keeps the width and height that the inflated root declared and adds centring,
            // because inflate with attachToRoot false returns the view with its params unattached.
            LayoutParams params = new LayoutParams(loading.getLayoutParams());
            params.gravity = Gravity.CENTER;
            page.addView(loading, params);
        }
        // Touches stay on the page instead of reaching the content under it.
        page.setClickable(true);
        return page;
    }

    /**
     * Builds the Empty, Error and No_Network pages: a vertical, centred stack of an optional
     * picture, the tip text and, except for Empty, a reload button.
     */
    private View createTipPage(int status) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setClickable(true);
        setPageBackground(page);

        // The chained conditions send any status other than Empty or Error to the no-network
        // picture and text.
        int image = status == Empty ? sConfig.emptyImage : status == Error ? sConfig.errorImage : sConfig.noNetworkImage;
        String text = status == Empty ? sConfig.emptyText : status == Error ? sConfig.errorText : sConfig.noNetworkText;
        // A picture id of 0 adds no ImageView; the tip text is added even when it is still the
        // default empty string.
        if (image != 0) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(image);
            page.addView(imageView);
        }
        TextView tip = new TextView(getContext());
        tip.setText(text);
        tip.setGravity(Gravity.CENTER);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, sConfig.tipTextSize);
        // 0 keeps the TextView's default colour; any other value is read as a colour resource id,
        // not a colour value.
        if (sConfig.tipTextColor != 0) {
            tip.setTextColor(ContextCompat.getColor(getContext(), sConfig.tipTextColor));
        }
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = dp(12);
        page.addView(tip, tipParams);

        // The Empty page has no reload button; Error and No_Network pages each get one.
        if (status != Empty) {
            TextView reload = new TextView(getContext());
            reload.setText(sConfig.reloadButtonText);
            reload.setGravity(Gravity.CENTER);
            reload.setTextSize(TypedValue.COMPLEX_UNIT_SP, sConfig.reloadButtonTextSize);
            if (sConfig.tipTextColor != 0) {
                reload.setTextColor(ContextCompat.getColor(getContext(), sConfig.tipTextColor));
            }
            reload.setPadding(dp(20), dp(8), dp(20), dp(8));
            reload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the button is tapped, so it may be set or replaced
                    // after the page was built.
                    if (mOnReloadListener != null) {
                        mOnReloadListener.onReload(v);
                    }
                }
            });
            LinearLayout.LayoutParams reloadParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            reloadParams.topMargin = dp(12);
            page.addView(reload, reloadParams);
        }
        return page;
    }

    private void setPageBackground(View page) {
        // With 0 no background is set and the page is transparent; the hidden content does not
        // show through because it is GONE.
        if (sConfig.pageBackgroundColor != 0) {
            page.setBackgroundColor(ContextCompat.getColor(getContext(), sConfig.pageBackgroundColor));
        }
    }

    private int dp(int value) {
        // Adds 0.5 so the cast rounds to nearest: at density 2.625, dp(12) is 31.5 + 0.5 = 32.0,
        // giving 32 pixels rather than 31.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnReloadListener {
        /** The reload button of the error or no-network page was tapped. */
        void onReload(View v);
    }

    /**
     * The app-wide look of the pages. Pictures, colours and the loading layout are resource ids;
     * text sizes are in sp. Pages made after a change use it.
     */
    public static class Config {
        /**
         * Texts default to empty strings so the tip TextView never receives null when a text was
         * not configured.
         */
        private String emptyText = "";
        private String errorText = "";
        private String noNetworkText = "";
        private String reloadButtonText = "";
        /**
         * Resource ids left at 0 mean not set; createTipPage and setPageBackground skip them.
         */
        private int emptyImage;
        private int errorImage;
        private int noNetworkImage;
        private int tipTextColor;
        /**
         * Text sizes are in sp and default to 14 when their setters are never called.
         */
        private int tipTextSize = 14;
        private int reloadButtonTextSize = 14;
        private int pageBackgroundColor;
        private int loadingPageLayout;

        public Config setEmptyText(String text) {
            emptyText = text;
            return this;
        }

        public Config setErrorText(String text) {
            errorText = text;
            return this;
        }

        public Config setNoNetworkText(String text) {
            noNetworkText = text;
            return this;
        }

        public Config setReloadButtonText(String text) {
            reloadButtonText = text;
            return this;
        }

        public Config setEmptyImage(int drawableId) {
            emptyImage = drawableId;
            return this;
        }

        public Config setErrorImage(int drawableId) {
            errorImage = drawableId;
            return this;
        }

        public Config setNoNetworkImage(int drawableId) {
            noNetworkImage = drawableId;
            return this;
        }

        /** Colour resource of the tip and reload texts. */
        public Config setAllTipTextColor(int colorId) {
            tipTextColor = colorId;
            return this;
        }

        public Config setAllTipTextSize(int sp) {
            tipTextSize = sp;
            return this;
        }

        public Config setReloadButtonTextSize(int sp) {
            reloadButtonTextSize = sp;
            return this;
        }

        /** Colour resource behind every page. */
        public Config setAllPageBackgroundColor(int colorId) {
            pageBackgroundColor = colorId;
            return this;
        }

        public Config setLoadingPageLayout(int layoutId) {
            loadingPageLayout = layoutId;
            return this;
        }
    }
}
