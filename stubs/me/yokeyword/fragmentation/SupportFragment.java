// Stand-in for Fragmentation (me.yokeyword.fragmentation): a support-v4 Fragment with child load/show/find and onLazyInitView on first visibility.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    /**
     * Called once, the first time the fragment is visible to the user: its view exists, it is not
     * hidden, its user-visible hint is set (ViewPager pages) and no parent fragment is hidden.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        dispatchLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchLazyInit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchLazyInit();
        }
    }

    private void dispatchLazyInit() {
        if (getView() == null || !isVisibleToUser()) {
            return;
        }
        if (!mLazyInitDone) {
            mLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
        // Children that were waiting for this fragment to become visible get their turn now.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).dispatchLazyInit();
                }
            }
        }
    }

    private boolean isVisibleToUser() {
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden() || !f.getUserVisibleHint()) {
                return false;
            }
        }
        return true;
    }

    /** Adds the fragments to a container of this fragment's view; the one at showPosition is visible. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransactions.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows the child fragment and hides this fragment's other children. */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentTransactions.showHide(getChildFragmentManager(), showFragment);
    }

    /** The child fragment of that class this fragment loaded, or null. */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return FragmentTransactions.find(getChildFragmentManager(), fragmentClass);
    }
}
