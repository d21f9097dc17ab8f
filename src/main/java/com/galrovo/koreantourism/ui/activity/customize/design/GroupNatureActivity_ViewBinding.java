/*
 * Binds GroupNatureActivity's title bar and RecyclerView from a root view into its fields, and
 * unbind clears both once. The activity's onCreate reads these fields right after binding.
 */
package com.galrovo.koreantourism.ui.activity.customize.design;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

/**
 * <p>功   能：团体模块分类</p>
 */
public class GroupNatureActivity_ViewBinding implements Unbinder {

    private GroupNatureActivity target;

    @UiThread
    public GroupNatureActivity_ViewBinding(GroupNatureActivity target) {
        // The decor view is the search root, so binding must follow setContentView, as it does in
        // GroupNatureActivity's onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupNatureActivity_ViewBinding(GroupNatureActivity target, View source) {
        this.target = target;

        // Throws if either view is missing or has another type.
        target.mTbGroupNatureTitle = Utils.findRequiredViewAsType(source, R.id.tb_group_nature_title, "field 'mTbGroupNatureTitle'", TitleBar.class);
        target.mRvGroupNature = Utils.findRequiredViewAsType(source, R.id.rv_group_nature, "field 'mRvGroupNature'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupNatureActivity target = this.target;
        // Rejects a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbGroupNatureTitle = null;
        target.mRvGroupNature = null;
    }
}
