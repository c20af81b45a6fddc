/*
 * Fills the ColorAdapter1 row holder's colour swatch and name views from the inflated row and
 * clears them again on unbind; ButterKnife.bind in the holder reaches this class through the
 * holder's binary name.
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

public class ColorAdapter1$MyViewHolder_ViewBinding implements Unbinder {
  private ColorAdapter1.MyViewHolder target;

  @UiThread
  public ColorAdapter1$MyViewHolder_ViewBinding(ColorAdapter1.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from item_color1 or the view is not of the given
    // type, so the layout must keep both ids.
    target.imgColor = Utils.findRequiredViewAsType(source, R.id.img_color, "field 'imgColor'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorAdapter1.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgColor = null;
    target.name = null;
  }
}
