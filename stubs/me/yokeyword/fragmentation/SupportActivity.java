// Stand-in for Fragmentation (me.yokeyword.fragmentation): an AppCompatActivity that loads, shows/hides and finds fragments and routes Back through onBackPressedSupport.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    /** Adds the fragment to the container as its root (tagged by class name). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentTransactions.loadMultipleRoot(getSupportFragmentManager(), containerId, 0, toFragment);
    }

    /** Adds all fragments to the container; the one at showPosition is visible, the others hidden. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransactions.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows the fragment and hides the activity's other fragments. */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentTransactions.showHide(getSupportFragmentManager(), showFragment);
    }

    /** The fragment of that class this activity loaded, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentTransactions.find(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Back: pops the fragment back stack if it has entries, otherwise finishes. */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
