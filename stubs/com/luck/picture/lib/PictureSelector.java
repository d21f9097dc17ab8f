// Stand-in for PictureSelector (com.luck.picture.lib): picks pictures through the system's pick/camera intents and returns them as local files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import cc.shinichi.library.ImagePreview;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The request whose result is awaited; its options shape obtainMultipleResult. */
    static PictureSelectionModel sPending;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks pictures from the device's gallery/documents. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, false);
    }

    /** Takes a photo with the device's camera app. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, true);
    }

    /** The system screens keep their own look; the style is not used. */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /** Shows the pictures full screen, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath());
        }
        ImagePreview.getInstance().setContext(mActivity).setIndex(position).setImageList(paths).start();
    }

    /**
     * The pictures of a RESULT_OK pick: those passed to selectionMedia first, then the new ones
     * (copied into the app's cache, cropped/compressed as requested), at most maxSelectNum.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel request = sPending;
        sPending = null;
        List<LocalMedia> result = new ArrayList<>();
        if (request == null) {
            return result;
        }
        result.addAll(request.mSelection);
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (request.isFull(result.size())) {
                break;
            }
            LocalMedia media = request.fromUri(uri);
            if (media != null) {
                result.add(media);
            }
        }
        // The camera app returns its photo as a bitmap when no output file was given.
        Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
        if (photo instanceof Bitmap && !request.isFull(result.size())) {
            LocalMedia media = request.fromBitmap((Bitmap) photo);
            if (media != null) {
                result.add(media);
            }
        }
        return result;
    }
}
