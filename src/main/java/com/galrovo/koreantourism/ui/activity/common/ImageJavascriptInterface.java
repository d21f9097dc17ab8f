/*
 * Gives a WebView's JavaScript two methods for opening image previews. openImage shows the URL
 * array passed at construction, starting at a given index, and openImage1 shows a single URL. Both
 * open the preview with a download button and drag-to-close.
 */
package com.galrovo.koreantourism.ui.activity.common;

import android.content.Context;
import android.webkit.JavascriptInterface;

import cc.shinichi.library.ImagePreview;

import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;

public class ImageJavascriptInterface {
    private Context context;
    /**
     * Set only by the two-argument constructor; openImage iterates over it, so pages that call
     * openImage need that constructor.
     */
    private String[] imageUrls;

    public ImageJavascriptInterface(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public ImageJavascriptInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void openImage(int position) {
        /*当图片被点击的时候会触发此方法
        打开图片预览
        * */

        ArrayList<String> list = new ArrayList<>();
        // The array is copied into an ArrayList for setImageList. The position argument is passed
        // to the preview without a range check.
        for (String str:imageUrls){
            list.add(str);
        }
        LogUtils.d("点击图片 = " + list.size());
        ImagePreview.getInstance()
                .setContext(context)
                .setIndex(position)// This is image index for your image url in image list.
                .setImageList(list)
                .setShowDownButton(true)
                .setEnableDragClose(true)
                .start();
    }
    @JavascriptInterface
    public void openImage1(String imageUrl) {
        /*当图片被点击的时候会触发此方法
        打开单张图片预览
        * */
        LogUtils.d("点击图片 = " +imageUrl);
        // The preview always opens at index 0, because it holds only this one image.
        ImagePreview.getInstance()
                .setContext(context)
                .setIndex(0)// This is image index for your image url in image list.
                .setImage(imageUrl)
                .setShowDownButton(true)
                .setEnableDragClose(true)
                .start();
    }
}
