/*
 * Looks up the picture, name, guide price and payment TextViews of an item_car row and stores them
 * in a CarAdapter holder. unbind clears the four fields and drops target, so a binding serves one
 * bind-unbind cycle.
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

public class CarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CarAdapter.MyViewHolder target;

  @UiThread
  public CarAdapter$MyViewHolder_ViewBinding(CarAdapter.MyViewHolder target, View source) {
    // Kept so unbind can clear this holder's fields.
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.zdj = Utils.findRequiredViewAsType(source, R.id.zdj, "field 'zdj'", TextView.class);
    target.sfYg = Utils.findRequiredViewAsType(source, R.id.sf_yg, "field 'sfYg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAdapter.MyViewHolder target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.zdj = null;
    target.sfYg = null;
  }
}
