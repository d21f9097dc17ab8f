/*
 * Wraps Glide so callers can load a Uri, a URL or a fallback drawable resource into an ImageView
 * with DiskCacheStrategy.ALL. A load can optionally be shaped by a circle crop, by rounded corners
 * on all sides, or by a center crop with only the top or bottom corners rounded. In the URL
 * overloads a url that StringUtil.isNotBlank rejects makes the resource id itself the model, and
 * most branches also show that resource on error. The remaining helpers grab a scaled video frame
 * and load a local file path. As instance methods, they also clear Glide's disk and memory caches
 * and report the size of its cache folder.
 */
package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.common.cm.cn.utils.FileUtil;
import com.common.cm.cn.utils.StringUtil;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

// 图片加载工具类
public class ImageLoadUtils {

    /**
     * Does nothing when uri is null, so the view keeps whatever it showed before; the
     * transformation is optional.
     */
    public static void loadImage(Context context, ImageView imageView, Uri uri, BitmapTransformation transformation) {
        if (uri != null) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            if (transformation != null) {
                options = options.transform(transformation);
            }
            Glide.with(context).load(uri).apply(options).into
                    (imageView);
        }
    }

    /**
     * 只显示正常图片，失败显示默认图片
     *
     * @param context
     * @param imageView
     * @param resId       默认图片
     * @param url
     */
    public static void loadImage(Context context, ImageView imageView, Integer resId, String url) {
        // Starts with the resource id, so a rejected url shows the default image, while a real url
        // that fails to load falls back to the same resource through error().
        Object model = resId;
        if (StringUtil.isNotBlank(url)) {
            model = url;
        }
        Glide.with(context).load(model).apply(new RequestOptions().error(resId).diskCacheStrategy(DiskCacheStrategy
                .ALL)).into(imageView);
    }

    /**
     * 只显示正常图片，失败显示默认图片
     *
     * @param context
     * @param imageView
     * @param resId       默认图片
     * @param url
     */
    public static void loadImage(Context context, ImageView imageView, Integer resId, String url,
                                 BitmapTransformation transformation, RequestListener requestLis) {
        Object model = resId;
        if (StringUtil.isNotBlank(url)) {
            model = url;
        }
        RequestOptions options = new RequestOptions().error(resId).diskCacheStrategy
                (DiskCacheStrategy.ALL);
        if (transformation != null) {
            options = options.transform(transformation);
        }
        // requestLis receives Glide's success or failure callbacks for this one request.
        Glide.with(context).load(model).apply(options).listener(requestLis).into(imageView);
    }

    /**
     * 只显示正常图片，失败显示默认图片
     *
     * @param context
     * @param imageView
     * @param resId       默认图片
     * @param url
     */
    public static void loadImage(Context context, ImageView imageView, Integer resId, String url, int type) {
        // Only type 1 (circle) and type 2 add a transformation. RoundedCorners takes its radius in pixels,
        // so 20 means 20 px.
        RequestOptions options = new RequestOptions().error(resId).diskCacheStrategy(DiskCacheStrategy.ALL);
        // Each branch builds fresh options, so the error and cache settings are set again rather
        // than inherited from the options built above.
        if (type == 1) {//圆形
            options = RequestOptions.circleCropTransform().error(resId).diskCacheStrategy(DiskCacheStrategy.ALL);
        } else if (type == 2) {//圆角
            options = RequestOptions.bitmapTransform(new RoundedCorners(20)).error(resId).diskCacheStrategy
                    (DiskCacheStrategy.ALL);
        }
        Object model = resId;
        if (StringUtil.isNotBlank(url)) {
            model = url;
        }
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    /**
     * 只显示正常图片，失败显示默认图片
     *
     * @param context
     * @param imageView
     * @param resId       默认图片
     * @param url
     */
    public static void loadImage(Context context, ImageView imageView, Integer resId, String url, int type, int recycleDp) {
        // Same as the type overload, except that the corner radius comes from recycleDp, passed to
        // RoundedCorners unchanged with no dp conversion. Type 2 also shows resId as a placeholder
        // while loading.
        RequestOptions options = new RequestOptions().error(resId).diskCacheStrategy(DiskCacheStrategy.ALL);
        if (type == 1) {//圆形
            options = RequestOptions.circleCropTransform().error(resId).diskCacheStrategy(DiskCacheStrategy.ALL);
        } else if (type == 2) {//圆角
            options = RequestOptions.bitmapTransform(new RoundedCorners(recycleDp)).placeholder(resId).error(resId).diskCacheStrategy
                    (DiskCacheStrategy.ALL);
        }
        Object model = resId;
        if (StringUtil.isNotBlank(url)) {
            model = url;
        }
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    /**
     * 只显示正常图片，失败显示默认图片
     *
     * @param context
     * @param imageView
     * @param resId       默认图片
     * @param url
     */
    public static void loadImage(Context context, ImageView imageView, Integer resId, String url, int type,
                                 int recycleDp, int topOrBottom) {
        RequestOptions options = new RequestOptions().error(resId).diskCacheStrategy(DiskCacheStrategy.ALL);
        if (type == 1) {//圆形
            // In this overload the circle branch sets resId as the placeholder but not as the
            // error image.
            options = RequestOptions.circleCropTransform().placeholder(resId).diskCacheStrategy(DiskCacheStrategy.ALL);
        } else if (type == 2) {//圆角
            options = RequestOptions.bitmapTransform(new RoundedCorners(recycleDp)).placeholder(resId).error(resId).diskCacheStrategy
                    (DiskCacheStrategy.ALL);
        } else if (type == 3) {//竖着的圆角
            // topOrBottom values other than 1 or 2 keep the default options for type 3.
            if (topOrBottom == 1) {//上圆角
                // Rounds only the two top corners with radius recycleDp and a margin of zero.
                RoundedCornersTransformation transformation = new RoundedCornersTransformation(recycleDp, 0, RoundedCornersTransformation
                        .CornerType.TOP);
                // CenterCrop runs first, so the corners are cut on the cropped bitmap that fills
                // the view's bounds.
                options = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), transformation)).placeholder(resId).error(resId).diskCacheStrategy
                        (DiskCacheStrategy.ALL);
            } else if (topOrBottom == 2) {//下圆角
                RoundedCornersTransformation transformation = new RoundedCornersTransformation(recycleDp, 0, RoundedCornersTransformation
                        .CornerType.BOTTOM);
                options = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), transformation)).placeholder(resId).error(resId).diskCacheStrategy
                        (DiskCacheStrategy.ALL);
            }
        }
        Object model = resId;
        if (StringUtil.isNotBlank(url)) {
            model = url;
        }
        Glide.with(context).load(model).apply(options).into(imageView);
    }


    /**
     * 得到视频缩略图
     *
     * @param videoPath 视频文件路径
     * @param width    缩略图的宽
     * @param height   缩略图的高
     * @param kind     微型缩略图 ：MINI_KIND ：512 x 384, 小型缩略图 ：MICRO_KIND: 96 x 96
     * @return
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        // The frame is taken at the size given by kind, then center-cropped and scaled to width by
        // height. OPTIONS_RECYCLE_INPUT recycles the first bitmap, so only the returned one may be
        // used.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        Bitmap bitmap2 = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap2;
    }

    public static void displayByLocal(Context context, String path, ImageView view) {
        Glide.with(context).load("file://" + path).into(view);
    }

    /**
     * 清空图片所有缓存
     */
    public void clearImageAllCache(Context context) {
        // The disk clear may still be running on a background thread when the external folder is
        // deleted. The memory clear is skipped when this is called off the main thread.
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
        String ImageExternalCatchDir = context.getExternalCacheDir() + "/" + ExternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR;
        FileUtil.deleteFolderFile(ImageExternalCatchDir, true);
    }

    /**
     * 获取glide造成的缓存大小
     *
     * @return CacheSize
     */
    public String getCacheSize(Context context) {
        try {
            // Measures Glide's default cache folder under the internal cache dir and returns the
            // size as formatted by FileUtil; any exception yields an empty string.
            return FileUtil.getFormatSize(FileUtil.getFolderSize(new File(context.getCacheDir() + "/" + ExternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 清除图片磁盘缓存
     */
    private void clearImageDiskCache(final Context context) {
        try {
            // Glide refuses to clear the disk cache on the main thread. There the work goes to a
            // new thread, and this method returns before the clearing ends; an exception thrown
            // inside that thread is not caught here.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除图片内存缓存
     */
    private void clearImageMemoryCache(Context context) {
        try {
            // When called from another thread, nothing is cleared and no error is raised.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
