/*
 * Connects an Ac4dapter.MyViewHolder to one row's views. The constructor finds carImg, sf, name
 * and yg by id and stores them in the holder; unbind sets them back to null.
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

public class Ac4dapter$MyViewHolder_ViewBinding implements Unbinder {
  private Ac4dapter.MyViewHolder target;

  @UiThread
  public Ac4dapter$MyViewHolder_ViewBinding(Ac4dapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so all
    // four ids must exist in the row.
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
    target.sf = Utils.findRequiredViewAsType(source, R.id.sf, "field 'sf'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.yg = Utils.findRequiredViewAsType(source, R.id.yg, "field 'yg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac4dapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a repeated unbind fails at the null check above.
    this.target = null;

    target.carImg = null;
    target.sf = null;
    target.name = null;
    target.yg = null;
  }
}
