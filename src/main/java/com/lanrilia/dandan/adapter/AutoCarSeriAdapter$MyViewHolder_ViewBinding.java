package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

/**
 * Binds the row views of item_auto_car_seri by id. findRequiredViewAsType throws if an id is missing from the
 * layout or has another type.
 */
public class AutoCarSeriAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AutoCarSeriAdapter.MyViewHolder target;

  @UiThread
  public AutoCarSeriAdapter$MyViewHolder_ViewBinding(AutoCarSeriAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoCarSeriAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
