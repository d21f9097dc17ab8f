package com.galrovo.koreantourism.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the app's open screens (BaseActivity registers each one in onCreate) so that the exit
 * action can close them all at once.
 */
public class AppManager {
    private static AppManager sInstance;
    private final List<Activity> mActivityList = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    /**
     * Screens that have already finished are dropped here, since BaseActivity never unregisters
     * them.
     */
    public void addActivity(Activity activity) {
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isFinishing()) {
                iterator.remove();
            }
        }
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    /**
     * 退出应用: finishes every registered screen, newest first.
     */
    public void AppExit() {
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            Activity activity = mActivityList.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityList.clear();
    }
}
