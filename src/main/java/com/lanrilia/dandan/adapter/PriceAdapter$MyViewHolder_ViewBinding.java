package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

/**
 * Binds the row views of item_price by id. findRequiredViewAsType throws if an id is missing from the
 * layout or has another type.
 */
public class PriceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PriceAdapter.MyViewHolder target;

  @UiThread
  public PriceAdapter$MyViewHolder_ViewBinding(PriceAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
