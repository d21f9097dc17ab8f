/*
 * Binds CountryCodeActivity's four annotated view fields to their views by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any root it is given. Each lookup throws, naming the field, if the id
 * is missing or the view has another type. unbind sets the fields and the stored target to null.
 */
package com.galrovo.koreantourism.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.widget.sidebar.WaveSideBar;
import com.hjq.bar.TitleBar;

public class CountryCodeActivity_ViewBinding implements Unbinder {
  private CountryCodeActivity target;

  @UiThread
  public CountryCodeActivity_ViewBinding(CountryCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryCodeActivity_ViewBinding(CountryCodeActivity target, View source) {
    this.target = target;

    target.tbNationalTitle = Utils.findRequiredViewAsType(source, R.id.tb_national_title, "field 'tbNationalTitle'", TitleBar.class);
    target.editNational = Utils.findRequiredViewAsType(source, R.id.edit_national, "field 'editNational'", EditText.class);
    target.sideBarNational = Utils.findRequiredViewAsType(source, R.id.sideBar_national, "field 'sideBarNational'", WaveSideBar.class);
    target.rvNational = Utils.findRequiredViewAsType(source, R.id.rv_national, "field 'rvNational'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeActivity target = this.target;
    // The target is set to null just below, so a second unbind call is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbNationalTitle = null;
    target.editNational = null;
    target.sideBarNational = null;
    target.rvNational = null;
  }
}
