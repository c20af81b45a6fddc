/*
 * Fills the name text and the nested childListview of a SelectParAdapter.MyViewHolder from an
 * item_s_f row, and clears both in unbind.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class SelectParAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectParAdapter.MyViewHolder target;

  @UiThread
  public SelectParAdapter$MyViewHolder_ViewBinding(SelectParAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The view under child_listview must be a RecyclerView, since onBindViewHolder sets a layout
    // manager and an adapter on it.
    target.childListview = Utils.findRequiredViewAsType(source, R.id.child_listview, "field 'childListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectParAdapter.MyViewHolder target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.childListview = null;
  }
}
