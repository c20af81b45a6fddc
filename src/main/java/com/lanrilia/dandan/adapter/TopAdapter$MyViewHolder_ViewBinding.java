/*
 * Attaches the five text views of a ranking row to the fields of TopAdapter.MyViewHolder and nulls
 * them on unbind. ButterKnife.bind in the holder's constructor creates this binder.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class TopAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TopAdapter.MyViewHolder target;

  /**
   * Each lookup throws an exception naming the field when item_top lacks the id or holds a view of
   * another type there.
   */
  @UiThread
  public TopAdapter$MyViewHolder_ViewBinding(TopAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.see = Utils.findRequiredViewAsType(source, R.id.see, "field 'see'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopAdapter.MyViewHolder target = this.target;
    // Because target is nulled first, any repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.name1 = null;
    target.name2 = null;
    target.count = null;
    target.see = null;
  }
}
