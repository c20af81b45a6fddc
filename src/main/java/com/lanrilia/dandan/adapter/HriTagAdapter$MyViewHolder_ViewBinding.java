/*
 * Finds the name text and underline views of an HriTagAdapter row by id and stores them in the
 * holder, then nulls them on unbind. The underline is looked up as a plain View, so any view type
 * is accepted there. A repeated unbind throws.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class HriTagAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HriTagAdapter.MyViewHolder target;

  @UiThread
  public HriTagAdapter$MyViewHolder_ViewBinding(HriTagAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HriTagAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.line = null;
  }
}
