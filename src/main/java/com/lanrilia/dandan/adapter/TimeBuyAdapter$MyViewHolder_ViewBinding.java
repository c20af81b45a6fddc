/*
 * Attaches the five row views of a car offer item to the fields of TimeBuyAdapter.MyViewHolder and
 * nulls them again on unbind. ButterKnife.bind in the holder's constructor creates this binder.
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

public class TimeBuyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TimeBuyAdapter.MyViewHolder target;

  /**
   * If the item_time_buy layout lacks any of the five ids, or one of them is a view of another
   * type, the lookup throws an exception naming that field.
   */
  @UiThread
  public TimeBuyAdapter$MyViewHolder_ViewBinding(TimeBuyAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.how = Utils.findRequiredViewAsType(source, R.id.how, "field 'how'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.howCar = Utils.findRequiredViewAsType(source, R.id.how_car, "field 'howCar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeBuyAdapter.MyViewHolder target = this.target;
    // A second unbind call throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.how = null;
    target.name = null;
    target.price = null;
    target.howCar = null;
  }
}
