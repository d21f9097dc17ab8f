// Stand-in for Fragmentation (me.yokeyword.fragmentation): the fragment transactions SupportActivity and SupportFragment share.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

final class FragmentTransactions {
    private FragmentTransactions() {
    }

    /** Adds the fragments to the container, tagged by class name; all but the one at showPosition are hidden. */
    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    /** Shows the fragment and hides every other fragment of the same manager. */
    static void showHide(FragmentManager fm, ISupportFragment show) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != show && fragment.getId() != 0) {
                ft.hide(fragment);
            }
        }
        ft.show((Fragment) show);
        ft.commitNowAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        return (T) fm.findFragmentByTag(fragmentClass.getName());
    }
}
