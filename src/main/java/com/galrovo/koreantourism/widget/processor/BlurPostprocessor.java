package com.galrovo.koreantourism.widget.processor;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Fresco postprocessor that blurs the decoded picture in place with the given radius (0 to 25
 * pixels). Two box-blur passes in each direction come close to a Gaussian blur.
 */
public class BlurPostprocessor extends BasePostprocessor {
    private static final int MAX_RADIUS = 25;
    private static final int PASSES = 2;
    private final int mRadius;

    public BlurPostprocessor(Context context, int radius) {
        mRadius = Math.max(0, Math.min(radius, MAX_RADIUS));
    }

    @Override
    public void process(Bitmap bitmap) {
        if (mRadius == 0) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[Math.max(width, height)];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < PASSES; pass++) {
            for (int y = 0; y < height; y++) {
                boxBlur(pixels, y * width, 1, width, buffer);
            }
            for (int x = 0; x < width; x++) {
                boxBlur(pixels, x, width, height, buffer);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Blurs one row or column: count pixels starting at offset, step apart. Every pixel becomes the
     * average of the pixels within the radius, the edge pixels repeating beyond the ends.
     */
    private void boxBlur(int[] pixels, int offset, int step, int count, int[] buffer) {
        int window = 2 * mRadius + 1;
        int a = 0, r = 0, g = 0, b = 0;
        for (int i = -mRadius; i <= mRadius; i++) {
            int c = pixels[offset + clamp(i, count) * step];
            a += c >>> 24;
            r += (c >> 16) & 0xff;
            g += (c >> 8) & 0xff;
            b += c & 0xff;
        }
        for (int i = 0; i < count; i++) {
            buffer[i] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
            int out = pixels[offset + clamp(i - mRadius, count) * step];
            int in = pixels[offset + clamp(i + mRadius + 1, count) * step];
            a += (in >>> 24) - (out >>> 24);
            r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
            g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
            b += (in & 0xff) - (out & 0xff);
        }
        for (int i = 0; i < count; i++) {
            pixels[offset + i * step] = buffer[i];
        }
    }

    private static int clamp(int index, int count) {
        return index < 0 ? 0 : (index >= count ? count - 1 : index);
    }

    @Override
    public String getName() {
        return "BlurPostprocessor";
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return new SimpleCacheKey("blur radius=" + mRadius);
    }
}
