/*
 * Connects a ColorAdapter.MyViewHolder to its item view: the constructor finds the view with id
 * img_color, casts it to ImageView and stores it in imgColor, and unbind clears that field again.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class ColorAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ColorAdapter.MyViewHolder target;

  @UiThread
  public ColorAdapter$MyViewHolder_ViewBinding(ColorAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imgColor = Utils.findRequiredViewAsType(source, R.id.img_color, "field 'imgColor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorAdapter.MyViewHolder target = this.target;
    // The holder reference is cleared before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgColor = null;
  }
}
