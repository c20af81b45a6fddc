/*
 * Attaches the eight row views of a store item to the matching fields of
 * StoreAdapter.MyViewHolder, and detaches them again. ButterKnife.bind in the holder's constructor
 * creates this binder from the item view. Each lookup finds a view by id and casts it, and unbind
 * later nulls every field.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class StoreAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StoreAdapter.MyViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from the inflated
   * item_store layout or the view has another type, so that layout must contain all eight ids.
   */
  @UiThread
  public StoreAdapter$MyViewHolder_ViewBinding(StoreAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'callPhone'", LinearLayout.class);
    target.btnDaohang = Utils.findRequiredViewAsType(source, R.id.btn_daohang, "field 'btnDaohang'", LinearLayout.class);
    target.imgIsFavorite = Utils.findRequiredViewAsType(source, R.id.img_IsFavorite, "field 'imgIsFavorite'", ImageView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAdapter.MyViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call throws here instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.address = null;
    target.tvKm = null;
    target.callPhone = null;
    target.btnDaohang = null;
    target.imgIsFavorite = null;
    target.btnFollow = null;
  }
}
