package com.galrovo.koreantourism.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Loads the pictures of the Qiyu customer-service chat through the app's Fresco pipeline, so
 * they share its caches.
 */
public class FrescoImageLoader implements UnicornImageLoader {
    private final Context mContext;

    public FrescoImageLoader(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The picture if Fresco has it decoded in memory, else null (Qiyu then calls loadImage).
     */
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchImageFromBitmapCache(buildRequest(uri, width, height), mContext);
        CloseableReference<CloseableImage> reference = null;
        try {
            reference = dataSource.getResult();
            if (reference != null && reference.get() instanceof CloseableBitmap) {
                Bitmap bitmap = ((CloseableBitmap) reference.get()).getUnderlyingBitmap();
                // The cached bitmap is released with the reference, so the caller gets a copy.
                return bitmap.copy(bitmap.getConfig(), false);
            }
            return null;
        } finally {
            CloseableReference.closeSafely(reference);
            dataSource.close();
        }
    }

    /**
     * Loads and decodes the picture; the listener is called on the main thread.
     */
    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(buildRequest(uri, width, height), mContext);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (listener == null) {
                    return;
                }
                if (bitmap == null) {
                    listener.onLoadFailed(new IllegalStateException("no picture"));
                } else {
                    // Fresco releases its bitmap after this call, so the listener gets a copy.
                    listener.onLoadComplete(bitmap.copy(bitmap.getConfig(), false));
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (listener != null) {
                    listener.onLoadFailed(dataSource.getFailureCause());
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    private static ImageRequest buildRequest(String uri, int width, int height) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri));
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        return builder.build();
    }
}
