/*
 * Fetches a picture over HTTP on a new thread, decodes it and inserts it into the media store,
 * then posts a toast to the main thread saying whether that worked. downloadPicture handles the
 * threading, while save does the blocking work and turns each failure into false.
 */
package com.galrovo.koreantourism.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.galrovo.koreantourism.R;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves a picture from the web (a trip's exported image, a picture in an article) into the
 * phone's gallery. Callers ask for the storage permission first.
 */
public class DownloadPictureUtil2 {
    /**
     * One client is shared by all downloads, so OkHttp reuses its connection pool instead of
     * making a new one for each picture.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Downloads in the background, then tells the user whether the picture was saved.
     */
    public static void downloadPicture(Context context, final String url) {
        // Only the application context is kept, so the background thread does not hold a closed
        // screen in memory.
        final Context appContext = context.getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean saved = save(appContext, url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(appContext.getResources().getString(
                                saved ? R.string.picture_completed : R.string.picture_save_error));
                    }
                });
            }
        }).start();
    }

    private static boolean save(Context context, String url) {
        Bitmap bitmap;
        // try-with-resources closes the response, and its body with it, on every path out of this
        // block.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            byte[] bytes = body.bytes();
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException | IllegalArgumentException e) {
            // A network error, or a malformed url that Request.Builder rejects with
            // IllegalArgumentException, counts as not saved.
            return false;
        }
        // decodeByteArray gives null when the bytes are not an image it can decode.
        if (bitmap == null) {
            return false;
        }
        String title = "IMG_" + System.currentTimeMillis();
        // insertImage returns null when the media store refuses the picture.
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null) != null;
    }
}
