/*
 * Looks up the img, name and sf views of an item_top_car row for TopCarAdapter's holder and nulls
 * them on unbind.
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

public class TopCarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TopCarAdapter.MyViewHolder target;

  @UiThread
  public TopCarAdapter$MyViewHolder_ViewBinding(TopCarAdapter.MyViewHolder target, View source) {
    this.target = target;

    // img must be an ImageView, and name and sf must be TextViews; any missing id or wrong type
    // throws during binding.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sf = Utils.findRequiredViewAsType(source, R.id.sf, "field 'sf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopCarAdapter.MyViewHolder target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.sf = null;
  }
}
