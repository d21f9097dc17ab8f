// Stand-in for AutoSize (me.jessyan.autosize.internal): marks an activity that is left out of screen adaptation (the stand-in adapts none).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
