/*
 * Fills the four view fields of a SaleAdapter.MyViewHolder from one item_sela row and clears them
 * in unbind; ButterKnife.bind in the holder's constructor uses it.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class SaleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SaleAdapter.MyViewHolder target;

  /**
   * A missing id, or a view of the wrong class in the row, makes the matching lookup throw, and
   * holder creation fails with it.
   */
  @UiThread
  public SaleAdapter$MyViewHolder_ViewBinding(SaleAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind, so the holder fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name1 = null;
    target.name2 = null;
    target.state = null;
    target.layout = null;
  }
}
