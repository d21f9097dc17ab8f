package com.galrovo.koreantourism;

import android.content.Context;

import com.galrovo.koreantourism.base.BaseApplication;

import java.io.File;

/**
 * The app's BaseApplication as Robolectric hosts it. Android gives every installed app a native
 * library directory; Robolectric leaves ApplicationInfo.nativeLibraryDir null, and Fresco's
 * SoLoader (started from BaseApplication.onCreate) reads it. This sets an empty one, nothing else.
 */
public class HostApplication extends BaseApplication {
    @Override
    protected void attachBaseContext(Context base) {
        File dir = new File(System.getProperty("java.io.tmpdir"), "koreantourism-lib");
        dir.mkdirs();
        base.getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
        super.attachBaseContext(base);
    }
}
