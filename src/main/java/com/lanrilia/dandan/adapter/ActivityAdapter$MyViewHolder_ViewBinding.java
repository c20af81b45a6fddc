/*
 * Connects an ActivityAdapter row holder to its views. The constructor looks up five child views
 * of the inflated row and writes them into the holder's fields. unbind later nulls those same
 * fields so the holder drops its view references, and each binding object is used once per holder.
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

/**
 * Binds the row views of item_activity by id. findRequiredViewAsType throws if an id is missing from the
 * layout or has another type.
 */
public class ActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ActivityAdapter.MyViewHolder target;

  @UiThread
  public ActivityAdapter$MyViewHolder_ViewBinding(ActivityAdapter.MyViewHolder target, View source) {
    // Kept so unbind can reach the same holder.
    this.target = target;

    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sf = Utils.findRequiredViewAsType(source, R.id.sf, "field 'sf'", TextView.class);
    target.yg = Utils.findRequiredViewAsType(source, R.id.yg, "field 'yg'", TextView.class);
    target.zjj = Utils.findRequiredViewAsType(source, R.id.zjj, "field 'zjj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAdapter.MyViewHolder target = this.target;
    // A second unbind on the same object fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carImg = null;
    target.name = null;
    target.sf = null;
    target.yg = null;
    target.zjj = null;
  }
}
