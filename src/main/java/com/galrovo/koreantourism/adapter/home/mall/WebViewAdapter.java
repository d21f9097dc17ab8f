/*
 * Supplies a single list item that renders an HTML string in a WebView. onBindViewHolder
 * configures the WebView settings, keeps link navigation inside the view, consumes every touch,
 * and loads the HTML built by ToolUtil.getHtmlData from the stored string. It then calls
 * getMeasureHeight, which reports the WebView's height to the callback on each layout pass.
 * mMeasuredView and mHeightListener together hold the one listener currently registered, so that a
 * later call can remove it before adding another.
 */
package com.galrovo.koreantourism.adapter.home.mall;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.util.ToolUtil;

public class WebViewAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private itemListCallback mItemListCallback;
    /**
     * Not fetched as an address: it goes through ToolUtil.getHtmlData and the result is loaded as
     * text/html content.
     */
    private String url;
    /**
     * The view and listener from the last getMeasureHeight call; both are null until the first
     * bind.
     */
    private View mMeasuredView;
    private ViewTreeObserver.OnGlobalLayoutListener mHeightListener;

    public WebViewAdapter(Context context, LayoutHelper layoutHelper, String url) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.url = url;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vlayout_web, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        WebSettings settings = itemHolder.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 设置是否支持缩放
        settings.setSupportZoom(false);
        // 设置是否显示缩放按钮
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);
        // Together with overview mode, the page is laid out at its viewport width and then zoomed
        // out to fit the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 调整到适合webview的大小

        if (itemHolder.webView.isHardwareAccelerated()) {
            settings.setJavaScriptEnabled(true);
        }

        // Returning true after loading the link here keeps navigation inside this WebView rather
        // than handing it to another app.
        itemHolder.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        itemHolder.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        // Returning true consumes every touch before the WebView sees it, so the WebView itself
        // never scrolls or reacts to taps.
        itemHolder.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // 设置字体自适应屏幕大小格式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // TEXT_AUTOSIZING exists only from API 19 (KITKAT); older devices fall back to NORMAL.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // A null base URL makes the page load as about:blank, so relative links in the HTML have
        // no base to resolve against.
        itemHolder.webView.loadDataWithBaseURL(null, ToolUtil.getHtmlData(url), "text/html;charset=utf-8", "utf-8", null);

        // Runs on every bind; the previous height listener is replaced, not added to.
        getMeasureHeight(itemHolder.webView);

    }

    public void setHorizontalListCallback(itemListCallback callback) {
        this.mItemListCallback = callback;
    }

    public void getMeasureHeight(final View view) {
        // The old listener is removed from the view it was added to, which may be a different
        // WebView than the one bound now.
        if (mHeightListener != null && mMeasuredView != null) {
            mMeasuredView.getViewTreeObserver().removeGlobalOnLayoutListener(mHeightListener);
        }
        ViewTreeObserver vto = view.getViewTreeObserver();
        mMeasuredView = view;
        mHeightListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The null check runs at each layout pass, so a callback set after binding still
                // receives heights.
                if (mItemListCallback != null) {
                    mItemListCallback.clickHorizontalItem(view.getHeight());
                }
            }
        };
        vto.addOnGlobalLayoutListener(mHeightListener);
    }

    @Override
    public int getItemCount() {
        // Always exactly one item, so position is never used in onBindViewHolder.
        return 1;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private WebView webView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Looked up directly rather than through ButterKnife; if the layout lacks this id,
            // webView is null and onBindViewHolder fails on its first use.
            webView = itemView.findViewById(R.id.webView);
        }
    }


    /**
     * 接口回调
     */
    public interface itemListCallback {
        /**
         * Receives the WebView's height in pixels.
         */
        void clickHorizontalItem(int height);
    }
}
