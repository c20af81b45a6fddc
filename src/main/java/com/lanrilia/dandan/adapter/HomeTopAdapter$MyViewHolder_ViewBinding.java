/*
 * Ties the four fields of a HomeTopAdapter row holder to the rank badge, picture, name and monthly
 * sales views, found by id in the row, and clears them again on unbind. Each lookup fails at once
 * when the id is missing or the view has another type. unbind throws if it is called a second
 * time.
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

public class HomeTopAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeTopAdapter.MyViewHolder target;

  @UiThread
  public HomeTopAdapter$MyViewHolder_ViewBinding(HomeTopAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.yxl = Utils.findRequiredViewAsType(source, R.id.yxl, "field 'yxl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.img = null;
    target.name = null;
    target.yxl = null;
  }
}
