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
 * Binds the row views of item_car_rem by id. findRequiredViewAsType throws if an id is missing from the
 * layout or has another type.
 */
public class CarRemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CarRemAdapter.MyViewHolder target;

  @UiThread
  public CarRemAdapter$MyViewHolder_ViewBinding(CarRemAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarRemAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
  }
}
