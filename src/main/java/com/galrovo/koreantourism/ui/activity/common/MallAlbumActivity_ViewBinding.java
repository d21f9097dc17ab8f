/*
 * Finds the title bar, RecyclerView and swipe layout by ID and writes them into the activity's
 * fields; a missing view or wrong type makes the lookup fail and names the field. unbind clears
 * them and may run only once.
 */
package com.galrovo.koreantourism.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.hjq.bar.TitleBar;

public class MallAlbumActivity_ViewBinding implements Unbinder {
  private MallAlbumActivity target;

  @UiThread
  public MallAlbumActivity_ViewBinding(MallAlbumActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallAlbumActivity_ViewBinding(MallAlbumActivity target, View source) {
    this.target = target;

    target.mTbBookTicketTitle = Utils.findRequiredViewAsType(source, R.id.tb_book_ticket_title, "field 'mTbBookTicketTitle'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind finds null and throws instead of clearing twice.
    this.target = null;

    target.mTbBookTicketTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
