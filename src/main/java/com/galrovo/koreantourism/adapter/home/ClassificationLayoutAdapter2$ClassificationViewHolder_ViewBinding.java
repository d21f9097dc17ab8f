/*
 * Connects the five LinearLayout fields of ClassificationLayoutAdapter2's view holder to views
 * found in a source view, and releases them on unbind.
 */
package com.galrovo.koreantourism.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;

public class ClassificationLayoutAdapter2$ClassificationViewHolder_ViewBinding implements Unbinder {
  private ClassificationLayoutAdapter2.ClassificationViewHolder target;

  @UiThread
  public ClassificationLayoutAdapter2$ClassificationViewHolder_ViewBinding(
      ClassificationLayoutAdapter2.ClassificationViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // a LinearLayout; the quoted field name goes into that message.
    target.mLayoutDaHanTV = Utils.findRequiredViewAsType(source, R.id.layout_daHanTV, "field 'mLayoutDaHanTV'", LinearLayout.class);
    target.mLayoutTravelAdvisory = Utils.findRequiredViewAsType(source, R.id.layout_travelAdvisory, "field 'mLayoutTravelAdvisory'", LinearLayout.class);
    target.mLayoutTravelGoods = Utils.findRequiredViewAsType(source, R.id.layout_travelGoods, "field 'mLayoutTravelGoods'", LinearLayout.class);
    target.mLayoutAttractionGate = Utils.findRequiredViewAsType(source, R.id.layout_attractionGate, "field 'mLayoutAttractionGate'", LinearLayout.class);
    target.mLayoutNewbieGuide = Utils.findRequiredViewAsType(source, R.id.layout_newbieGuide, "field 'mLayoutNewbieGuide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationLayoutAdapter2.ClassificationViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views so they can be collected.
    target.mLayoutDaHanTV = null;
    target.mLayoutTravelAdvisory = null;
    target.mLayoutTravelGoods = null;
    target.mLayoutAttractionGate = null;
    target.mLayoutNewbieGuide = null;
  }
}
