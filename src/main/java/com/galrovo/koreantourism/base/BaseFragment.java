package com.galrovo.koreantourism.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's fragments (the main tabs and their pages): sets the status bar for the
 * fragment whenever it comes into view, and opens screens like BaseActivity does.
 */
public class BaseFragment extends SupportFragment {
    private boolean mLazyInitDone;

    /**
     * Status-bar setup of this fragment. Called the first time the fragment is shown and each
     * time it is shown again; subclasses apply their ImmersionBar settings here.
     */
    public void initImmersionBar() {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mLazyInitDone = true;
        initImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The first showing goes through onLazyInitView; later ones come here.
        boolean shownBefore = mLazyInitDone;
        super.onHiddenChanged(hidden);
        if (!hidden && shownBefore) {
            initImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean shownBefore = mLazyInitDone;
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && shownBefore && getView() != null) {
            initImmersionBar();
        }
    }

    /**
     * 跳转下一个页面
     *
     * @param cls 要跳转的activity
     */
    protected void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    /**
     * 跳转下一个页面
     *
     * @param cls    要跳转的activity
     * @param values 传递数据的bundle，可为null
     */
    protected void gotoActivity(Class<?> cls, Bundle values) {
        Intent intent = new Intent(getActivity(), cls);
        if (values != null) {
            intent.putExtras(values);
        }
        startActivity(intent);
    }
}
