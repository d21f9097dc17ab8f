// Stand-in for PictureSelector (com.luck.picture.lib): options of one pick; forResult starts the system's pick or camera intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The options theme, imageSpanCount, previewImage, isCamera, isZoomAnim, synOrAsy, sizeMultiplier,
 * glideOverride, previewEggs, freeStyleCropEnabled, circleDimmedLayer, hideBottomControls,
 * showCropFrame and showCropGrid style the library's own picker screens, which the system's
 * picker replaces here; they are accepted and not used. Cropping is a centred square.
 */
public class PictureSelectionModel {

    private static final int MAX_SIDE = 1280;

    private final Activity mActivity;
    private final boolean mCamera;
    final List<LocalMedia> mSelection = new ArrayList<>();
    private int mMaxSelectNum = -1;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private String mImageFormat = ".jpg";
    private boolean mCompress;
    private int mMinimumCompressSizeKb;
    private boolean mCrop;

    PictureSelectionModel(Activity activity, boolean camera) {
        mActivity = activity;
        mCamera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    /**
     * The system picker does not stop at this count, unlike the library's own picker screen, which
     * refuses picks beyond it; here a value of 1 only turns off multiple choice in forResult.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * The minimum is ignored: the system picker lets the user finish with fewer pictures, unlike
     * the library's own picker screen, which asks for at least this many.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /** PictureConfig.SINGLE (1) or MULTIPLE (2). */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    /** Suffix of a camera photo's file, e.g. PictureMimeType.PNG. */
    public PictureSelectionModel imageFormat(String suffix) {
        mImageFormat = suffix;
        return this;
    }

    /** Adds a compressed copy (getCompressPath) to each picture. */
    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synchronous) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float multiplier) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    /** Pictures up to this size in KB are not recompressed; their compressed path is the file itself. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        mMinimumCompressSizeKb = kb;
        return this;
    }

    /** Pictures already chosen; the result lists them first. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selection) {
        mSelection.clear();
        if (selection != null) {
            mSelection.addAll(selection);
        }
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enable) {
        return this;
    }

    /** Adds a centred square crop (getCutPath) to each picture. */
    public PictureSelectionModel enableCrop(boolean enable) {
        mCrop = enable;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    /** Starts the pick; the activity's onActivityResult gets requestCode, read with obtainMultipleResult. */
    public void forResult(int requestCode) {
        Intent intent;
        if (mCamera) {
            // No EXTRA_OUTPUT is given, so under Android's rule the camera app returns only a
            // small preview bitmap in the "data" extra; camera pictures here are that preview,
            // whereas the library has the camera write the full photo to a file.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectionMode == PictureConfig.MULTIPLE && mMaxSelectNum != 1);
        }
        PictureSelector.sPending = this;
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            // No picker/camera app, or the camera permission is missing: nothing is picked.
            PictureSelector.sPending = null;
        }
    }

    boolean isFull(int count) {
        int max = mSelectionMode == PictureConfig.SINGLE ? 1 : mMaxSelectNum;
        return max > 0 && count >= max;
    }

    /** Copies the picked content into the cache and adds the requested copies; null if unreadable. */
    LocalMedia fromUri(Uri uri) {
        ContentResolver resolver = mActivity.getContentResolver();
        String type = resolver.getType(uri);
        File file = newFile("image/png".equals(type) ? ".png" : ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        return finish(file, type != null ? type : "image/jpeg");
    }

    LocalMedia fromBitmap(Bitmap photo) {
        boolean png = PictureMimeType.PNG.equalsIgnoreCase(mImageFormat);
        File file = newFile(png ? ".png" : ".jpg");
        if (!write(photo, file, png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95)) {
            return null;
        }
        return finish(file, png ? "image/png" : "image/jpeg");
    }

    private LocalMedia finish(File file, String mimeType) {
        LocalMedia media = new LocalMedia(file.getAbsolutePath(), 0, PictureMimeType.ofImage(), mimeType);
        String source = media.getPath();
        if (mCrop) {
            Bitmap bitmap = decode(source);
            if (bitmap != null) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
                File cut = newFile(".jpg");
                if (write(square, cut, Bitmap.CompressFormat.JPEG, 90)) {
                    media.setCutPath(cut.getAbsolutePath());
                    source = media.getCutPath();
                }
            }
        }
        if (mCompress) {
            if (new File(source).length() <= mMinimumCompressSizeKb * 1024L) {
                media.setCompressPath(source);
            } else {
                Bitmap bitmap = decode(source);
                File small = newFile(".jpg");
                if (bitmap != null && write(bitmap, small, Bitmap.CompressFormat.JPEG, 80)) {
                    media.setCompressPath(small.getAbsolutePath());
                }
            }
        }
        return media;
    }

    private File newFile(String suffix) {
        File dir = new File(mActivity.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, System.nanoTime() + suffix);
    }

    /** Decodes the picture with its longer side at most about MAX_SIDE. */
    private static Bitmap decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static boolean write(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
