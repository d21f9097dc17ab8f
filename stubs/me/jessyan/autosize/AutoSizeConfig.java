// Stand-in for AutoSize (me.jessyan.autosize): its settings. The stand-in does no screen-density adaptation, so screens keep the system density.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Logging of the adaptation; with no adaptation done there is nothing to log, whatever the value. */
    public AutoSizeConfig setLog(boolean log) {
        return this;
    }
}
