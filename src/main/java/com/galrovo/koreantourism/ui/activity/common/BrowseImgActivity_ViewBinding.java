/*
 * Looks up the title bar and the image list of BrowseImgActivity in its layout and stores them in
 * the activity's fields. unbind clears them again. No click listeners are attached here, so unbind
 * has only the two fields to clear.
 */
package com.galrovo.koreantourism.ui.activity.common;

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
public class BrowseImgActivity_ViewBinding implements Unbinder {
  private BrowseImgActivity target;

  @UiThread
  public BrowseImgActivity_ViewBinding(BrowseImgActivity target) {
    // Uses the window's decor view as the root, so the ids are searched over the whole window. The
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseImgActivity_ViewBinding(final BrowseImgActivity target, View source) {
    this.target = target;

    target.mTbBookTicketTitle = Utils.findRequiredViewAsType(source, R.id.tb_book_ticket_title, "field 'mTbBookTicketTitle'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbBookTicketTitle = null;
    target.mRecyclerView = null;
  }
}
