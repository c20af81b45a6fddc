/*
 * Fills the name text and the line view of a SchoolTagAdapter.MyViewHolder from an item_school_tag
 * row, and clears both in unbind.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class SchoolTagAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SchoolTagAdapter.MyViewHolder target;

  @UiThread
  public SchoolTagAdapter$MyViewHolder_ViewBinding(SchoolTagAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // line is looked up as a plain View, so any view class under that id is accepted, while name
    // must be a TextView.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolTagAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.line = null;
  }
}
