// Stand-in for ImmersionBar's older package (com.gyf.barlibrary): the same status/navigation bar set-up as com.gyf.immersionbar.ImmersionBar.
package com.gyf.barlibrary;

import android.support.v4.app.Fragment;

public final class ImmersionBar {
    private ImmersionBar() {
    }

    public static com.gyf.immersionbar.ImmersionBar with(Fragment fragment) {
        return com.gyf.immersionbar.ImmersionBar.with(fragment);
    }
}
