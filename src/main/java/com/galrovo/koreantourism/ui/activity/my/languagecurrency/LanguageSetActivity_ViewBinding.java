/*
 * Assigns a LanguageSetActivity's title bar and list view from its layout when constructed and
 * nulls them in unbind; since no listeners are attached, unbinding only clears fields.
 */
package com.galrovo.koreantourism.ui.activity.my.languagecurrency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

/**
 * Binds views by id. The findRequired calls throw when a view is missing from the layout.
 */
public class LanguageSetActivity_ViewBinding implements Unbinder {
  private LanguageSetActivity target;

  @UiThread
  public LanguageSetActivity_ViewBinding(LanguageSetActivity target) {
    // Convenience form that searches the activity's whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSetActivity_ViewBinding(final LanguageSetActivity target, View source) {
    this.target = target;

    // The quoted text names the field and appears only in the exception thrown when the id is
    // absent or the view has another type.
    target.mTbLanguageSetTitle = Utils.findRequiredViewAsType(source, R.id.tb_language_set_title, "field 'mTbLanguageSetTitle'", TitleBar.class);
    target.mRvLanguageSet = Utils.findRequiredViewAsType(source, R.id.rv_language_set, "field 'mRvLanguageSet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSetActivity target = this.target;
    // Guards against a double unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbLanguageSetTitle = null;
    target.mRvLanguageSet = null;
  }
}
