/*
 * Extends a Fresco drawee view with helpers that build image requests with downscaling, blur
 * post-processing, low-then-high resolution loading and animation autoplay. Most entry points pass
 * the string through TextUtil.filterNull, turn it into a source Uri with getUri, and then install
 * a new controller built over the old one. setImageURI(Uri) and setImageURIInAdapter take the
 * target size from the measured view, then from positive layout params, and otherwise load without
 * resizing.
 */
package com.galrovo.koreantourism.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galrovo.koreantourism.util.ImageUtil;
import com.galrovo.koreantourism.util.TextUtil;
import com.galrovo.koreantourism.widget.processor.BlurPostprocessor;

import java.io.File;

/**
 * Fresco图片加载控件
 */

public class FrescoImageView extends SimpleDraweeView {

    /**
     * Prefix of absolute paths that getUri turns into file Uris instead of media-store lookups.
     */
    private static final String KSchemeSdCard = "/storage";

    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Displays an image given by the uri.
     *
     * @param uriString the uri of the image
     */
    @Override
    public void setImageURI(String uriString) {
        // Goes through the Uri overload so that string callers get the same automatic resizing.
        this.setImageURI(Uri.parse(TextUtil.filterNull(uriString)));
    }

    @Override
    public void setImageURI(Uri uri) {
        // Measured size is zero before the first layout pass, so layout params serve as a
        // fallback. MATCH_PARENT and WRAP_CONTENT are negative and fail the > 0 test.
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            this.resize(uri, width, height);
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams != null) {
            int expectedWidth = layoutParams.width;
            int expectedHeight = layoutParams.height;
            if (expectedWidth > 0 && expectedHeight > 0) {
                this.resize(uri, expectedWidth, expectedHeight);
                return;
            }
        }
        // Reached when no positive size is known. The string still passes through getUri, so a
        // bare relative name becomes a media-store content Uri.
        super.setImageURI(this.getUri(uri.toString()));
    }

    public void setImageGifURI(String imgPath, int widthPixel, int highPixel) {
        // Decodes the image downscaled to the given size, and autoplay starts animated images such
        // as GIFs as soon as they load.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(this.getUri(imgPath))
                .setResizeOptions(new ResizeOptions(widthPixel, highPixel))
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController())
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .build();
        this.setController(controller);
    }

    public void setImageURI(String imagePath, int width) {
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        // Example: width 300 with aspect ratio 1.5 gives height 200. Width -1 means use the
        // measured view size. Any other case falls back to the string overload, which picks its
        // own size.
        if (width > 0 && this.getAspectRatio() > 0.0F) {
            int height = (int) (width / this.getAspectRatio());
            this.resize(TextUtil.filterNull(imagePath), width, height);
        } else if (width == -1 && viewWidth != 0 && viewHeight != 0) {
            this.resize(TextUtil.filterNull(imagePath), viewWidth, viewHeight);
        } else {
            this.setImageURI(TextUtil.filterNull(imagePath));
        }
    }

    public void setImageURI(@DrawableRes int rawRes) {
        this.setImageURI(Uri.parse(ImageUtil.getFrescoDrawableUri(rawRes)));
    }

    /**
     * 先加载低分辨率图Uri，再加载高分辨率图
     */
    public void setImageUri(String previewUri, String highUri, int widthPixel, int highPixel) {
        // The preview request uses ImageRequest.fromUri directly and skips getUri, so it must
        // already be a full Uri string. Only the high-resolution request is rewritten and resized.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(ImageRequest.fromUri(previewUri))
                .setImageRequest(ImageRequestBuilder
                        .newBuilderWithSource(getUri(highUri))
                        .setResizeOptions(new ResizeOptions(widthPixel, highPixel))
                        .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build())
                        .build())
                .setOldController(this.getController())
                .setAutoPlayAnimations(true)
                .build();
        this.setController(controller);
    }

    public void setImageURIInAdapter(String url) {
        // If the tag already holds this url and a drawable is present, the method returns early,
        // so rebinding the same url in a list does not restart the load.
        if (TextUtils.equals(url, (String) getTag())) {
            Drawable drawable = getDrawable();
            if (null != drawable) {
                return;
            }
        }

        // A null url leaves whatever image is currently shown.
        if (url == null) {
            return;
        }
        ResizeOptions resizeOptions = null;
        int width = this.getWidth();
        int height = this.getHeight();
        // Size lookup mirrors setImageURI(Uri). When neither the measured size nor the layout
        // params are positive, the request is built without resize options.
        if (width > 0 && height > 0) {
            resizeOptions = new ResizeOptions(width, height);
        } else {
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            if (layoutParams != null) {
                int expectedWidth = layoutParams.width;
                int expectedHeight = layoutParams.height;
                if (expectedWidth > 0 && expectedHeight > 0) {
                    resizeOptions = new ResizeOptions(expectedWidth, expectedHeight);
                }
            }
        }
        ImageRequestBuilder builder = ImageRequestBuilder
                .newBuilderWithSource(getUri(Uri.parse(TextUtil.filterNull(url)).toString()));
        if (resizeOptions != null) {
            builder.setResizeOptions(resizeOptions);
        }
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController())
                .setImageRequest(builder.build())
                .build();
        // The tag records the url so the check at the top can recognise it on the next bind.
        setTag(url);
        this.setController(controller);
    }

    /**
     * 重设尺寸
     *
     * @param url  图片地址
     * @param desW 目标宽
     * @param desH 目标高
     */
    public void resize(@Nullable String url, int desW, int desH) {
        Uri origin = Uri.parse(TextUtil.filterNull(url));

        this.resize(origin, desW, desH);
    }

    /**
     * 重设尺寸
     *
     * @param origin 原图Uri
     * @param desW   目标宽
     * @param desH   目标高
     */
    public void resize(@NonNull Uri origin, int desW, int desH) {
        // The request is downscaled to desW by desH, and the preview-frame option asks for a
        // preview frame of animated images to be decoded.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(this.getUri(origin.toString()))
                .setResizeOptions(new ResizeOptions(desW, desH))
                .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build())
                .build();

        // Passing the old controller lets Fresco reuse it rather than discard it on every call.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController())
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .build();

        this.setController(controller);
    }

    /**
     * 模糊
     *
     * @param originRes 原图Url
     * @param radius    模糊半径 0-25
     */
    public void blur(@Nullable String originRes, @IntRange(from = 0, to = 25) int radius) {
        Uri origin = Uri.parse(TextUtil.filterNull(originRes));

        this.blur(origin, radius);
    }

    /**
     * 模糊
     *
     * @param origin 原图Uri
     * @param radius 模糊半径 0-25
     */
    public void blur(@NonNull Uri origin, @IntRange(from = 0, to = 25) int radius) {
        // No resize options are set, so the full-size image is decoded before BlurPostprocessor
        // blurs it with the given radius.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(this.getUri(origin.toString()))
                .setPostprocessor(new BlurPostprocessor(this.getContext(), radius))
                .build();

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController())
                .setImageRequest(imageRequest)
                .build();

        this.setController(controller);
    }

    /**
     * 重设尺寸，并模糊
     *
     * @param originRes 原图
     * @param desW      目标宽
     * @param desH      目标高
     * @param radius    模糊半径 0-25
     */
    public void resizeBlur(@Nullable String originRes, int desW, int desH, @IntRange(from = 0, to = 25) int radius) {
        Uri origin = Uri.parse(TextUtil.filterNull(originRes));
        this.resizeBlur(origin, desW, desH, radius);
    }

    /**
     * 重设尺寸，并模糊
     *
     * @param origin 原图Uri
     * @param desW   目标宽
     * @param desH   目标高
     * @param radius 模糊半径 0-25
     */
    public void resizeBlur(@NonNull Uri origin, int desW, int desH, @IntRange(from = 0, to = 25) int radius) {
        // Resize options come before the blur postprocessor, so the bitmap it blurs is the
        // downscaled one rather than the full image.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(this.getUri(origin.toString()))
                .setResizeOptions(new ResizeOptions(desW, desH))
                .setPostprocessor(new BlurPostprocessor(this.getContext(), radius))
                .build();

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController())
                .setImageRequest(imageRequest)
                .build();

        this.setController(controller);
    }


    private Uri getUri(String value) {
        if (TextUtil.isEmpty(value)) {
            return Uri.EMPTY;
        }

        if (value.startsWith(KSchemeSdCard)) {
            return Uri.fromFile(new File(value));
        } else if (!value.startsWith("http") && !value.startsWith("res")) {
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
        }
        return Uri.parse(value);
    }

    public void loadResPic(Context context, SimpleDraweeView view, int res) {
        Uri uri = Uri.parse("res://" + context.getPackageName() + "/" + res);
        view.setImageURI(uri);
    }

    public void loadAssetsPic(Context context, SimpleDraweeView view, String assetsFileName) {
        Uri uri = Uri.parse("asset:///" + assetsFileName);
        view.setImageURI(uri);
    }

}
