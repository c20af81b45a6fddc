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
 * Binds the row views of item_brand by id. findRequiredViewAsType throws if an id is missing from the
 * layout or has another type.
 */
public class BrandAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BrandAdapter.MyViewHolder target;

  @UiThread
  public BrandAdapter$MyViewHolder_ViewBinding(BrandAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
  }
}
