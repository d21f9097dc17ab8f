// Stand-in for LogUtils (com.apkfuns.logutils): the settings LogUtils.getLogConfig() returns, set in a chain.
package com.apkfuns.logutils;

public final class LogConfig {
    boolean mAllowLog = true;
    String mTagPrefix = "LogUtils";
    boolean mShowBorders;
    int mLevel = 1;

    LogConfig() {
    }

    /** false: nothing is logged. */
    public LogConfig configAllowLog(boolean allowLog) {
        mAllowLog = allowLog;
        return this;
    }

    /** The tag of every message. */
    public LogConfig configTagPrefix(String tagPrefix) {
        mTagPrefix = tagPrefix;
        return this;
    }

    /** true: messages are framed by a line above and below. */
    public LogConfig configShowBorders(boolean showBorders) {
        mShowBorders = showBorders;
        return this;
    }

    /** Lowest level logged: 1 verbose, 2 debug, 3 info, 4 warn, 5 error, 6 assert. */
    public LogConfig configLevel(int level) {
        mLevel = level;
        return this;
    }
}
