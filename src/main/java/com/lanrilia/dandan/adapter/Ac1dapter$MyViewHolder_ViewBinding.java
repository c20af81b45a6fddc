/*
 * Connects an Ac1dapter.MyViewHolder to the views of one row. The constructor finds four views by
 * id in the row and stores them in the holder, and unbind sets those fields back to null.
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

public class Ac1dapter$MyViewHolder_ViewBinding implements Unbinder {
  private Ac1dapter.MyViewHolder target;

  @UiThread
  public Ac1dapter$MyViewHolder_ViewBinding(Ac1dapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the row
    // layout must contain all four ids.
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.shoufu = Utils.findRequiredViewAsType(source, R.id.shoufu, "field 'shoufu'", TextView.class);
    target.yuegong = Utils.findRequiredViewAsType(source, R.id.yuegong, "field 'yuegong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac1dapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind hits the null check above
    // and throws.
    this.target = null;

    target.carImg = null;
    target.name = null;
    target.shoufu = null;
    target.yuegong = null;
  }
}
