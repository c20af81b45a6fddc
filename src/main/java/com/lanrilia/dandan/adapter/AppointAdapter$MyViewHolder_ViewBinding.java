/*
 * Fills the three TextView fields of an AppointAdapter row holder from the inflated item_appoint
 * view and clears them again in unbind. findRequiredViewAsType throws if an id is missing or
 * points at another view type, so the layout and these ids must match.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class AppointAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AppointAdapter.MyViewHolder target;

  @UiThread
  public AppointAdapter$MyViewHolder_ViewBinding(AppointAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.intention = Utils.findRequiredViewAsType(source, R.id.intention, "field 'intention'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intention = null;
    target.time = null;
    target.state = null;
  }
}
