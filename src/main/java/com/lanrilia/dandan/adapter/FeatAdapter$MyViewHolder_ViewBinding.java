/*
 * Connects a FeatAdapter.MyViewHolder to its item view: the constructor finds eight views by id,
 * one per holder field, and casts each to that field's type. Each lookup is a required one, so the
 * layout must hold all eight ids. unbind clears the fields.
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

public class FeatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FeatAdapter.MyViewHolder target;

  @UiThread
  public FeatAdapter$MyViewHolder_ViewBinding(FeatAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.zdj = Utils.findRequiredViewAsType(source, R.id.zdj, "field 'zdj'", TextView.class);
    target.sf = Utils.findRequiredViewAsType(source, R.id.sf, "field 'sf'", TextView.class);
    target.yg = Utils.findRequiredViewAsType(source, R.id.yg, "field 'yg'", TextView.class);
    target.ask = Utils.findRequiredViewAsType(source, R.id.ask, "field 'ask'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatAdapter.MyViewHolder target = this.target;
    // Clearing the target first makes a repeated unbind fail here. After the fields are nulled,
    // the holder keeps no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tag = null;
    target.name = null;
    target.zdj = null;
    target.sf = null;
    target.yg = null;
    target.ask = null;
    target.buy = null;
  }
}
