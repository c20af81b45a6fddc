/*
 * Connects a ZreoAdapter.MyViewHolder to its row. The constructor finds the image view and three
 * text views by id in the inflated row and stores them in the holder. unbind nulls those fields
 * and the binding's own target, so neither keeps the row views referenced.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

/**
 * Binds the row views of item_zreo by id. findRequiredViewAsType throws if an id is missing from the
 * layout or has another type.
 */
public class ZreoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ZreoAdapter.MyViewHolder target;

  @UiThread
  public ZreoAdapter$MyViewHolder_ViewBinding(ZreoAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sf = Utils.findRequiredViewAsType(source, R.id.sf, "field 'sf'", TextView.class);
    target.yg = Utils.findRequiredViewAsType(source, R.id.yg, "field 'yg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZreoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the check above and
    // throws, rather than nulling the fields twice.
    this.target = null;

    target.img = null;
    target.name = null;
    target.sf = null;
    target.yg = null;
  }
}
