/*
 * Binds OnCarLocationActivity's title bar and list to the ids tb_title and mRecyclerView. It
 * searches the window's decor view unless a root view is passed in. unbind nulls both fields and
 * throws if it is called a second time.
 */
package com.galrovo.koreantourism.ui.activity.home.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class OnCarLocationActivity_ViewBinding implements Unbinder {
    private OnCarLocationActivity target;

    @UiThread
    public OnCarLocationActivity_ViewBinding(OnCarLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnCarLocationActivity_ViewBinding(OnCarLocationActivity target, View source) {
        this.target = target;

        // Fails at once if the layout lacks either id or the view has another type.
        target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTbTitle'", TitleBar.class);
        target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnCarLocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbTitle = null;
        target.mMRecyclerView = null;
    }
}
