/*
 * Looks up the four views of a MakeUpAdapter row (image, car name, order number, state) and stores
 * them in the holder's fields; unbind nulls the same fields so the holder no longer references the
 * row's views.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.SquareImageView;

public class MakeUpAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MakeUpAdapter.MyViewHolder target;

  @UiThread
  public MakeUpAdapter$MyViewHolder_ViewBinding(MakeUpAdapter.MyViewHolder target, View source) {
    this.target = target;

    // img must be a SquareImageView in item_make_up, or the lookup throws.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SquareImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeUpAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call finds null here and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.orderNum = null;
    target.state = null;
  }
}
