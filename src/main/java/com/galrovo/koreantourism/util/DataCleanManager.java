package com.galrovo.koreantourism.util;

import android.content.Context;
import android.os.Environment;

import com.common.cm.cn.utils.FileUtil;

import java.io.File;

/**
 * The app's cache (internal and external cache folders) as the settings screen shows and clears
 * it.
 */
public class DataCleanManager {

    /** Size of both cache folders, e.g. "1.25MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = FileUtil.getFolderSize(context.getCacheDir());
        File externalCache = getExternalCacheDir(context);
        if (externalCache != null) {
            size += FileUtil.getFolderSize(externalCache);
        }
        return FileUtil.getFormatSize(size);
    }

    /** Deletes everything inside both cache folders; the folders themselves stay. */
    public static void clearAllCache(Context context) {
        FileUtil.deleteFolderFile(context.getCacheDir().getPath(), false);
        File externalCache = getExternalCacheDir(context);
        if (externalCache != null) {
            FileUtil.deleteFolderFile(externalCache.getPath(), false);
        }
    }

    private static File getExternalCacheDir(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return context.getExternalCacheDir();
        }
        return null;
    }
}
