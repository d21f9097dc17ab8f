/*
 * Finds the title bar and web container views by id for WebDetailsActivity, searching its decor
 * view or a given root, and clears both fields again on unbind.
 */
package com.galrovo.koreantourism.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class WebDetailsActivity_ViewBinding implements Unbinder {
    private WebDetailsActivity target;

    @UiThread
    public WebDetailsActivity_ViewBinding(WebDetailsActivity target) {
        // Uses the activity window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebDetailsActivity_ViewBinding(WebDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tb_use_clauses, "field 'mTitle'", TitleBar.class);
        target.mLayoutWeb = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'mLayoutWeb'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebDetailsActivity target = this.target;
        // unbind works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mLayoutWeb = null;
    }
}
