/*
 * Connects each view field of a FollowShopAdapter row holder to its child view in the row layout
 * and releases them again. The constructor looks up the image, name, address, phone and
 * collect-count views by id, and fails if any is absent or of the wrong type. unbind nulls those
 * fields and clears the stored holder, so a second unbind throws.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.SquareImageView;

public class FollowShopAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FollowShopAdapter.MyViewHolder target;

  @UiThread
  public FollowShopAdapter$MyViewHolder_ViewBinding(FollowShopAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SquareImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.howFollow = Utils.findRequiredViewAsType(source, R.id.how_follow, "field 'howFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowShopAdapter.MyViewHolder target = this.target;
    // A null target means unbind has already run, so the release can happen only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.address = null;
    target.phone = null;
    target.howFollow = null;
  }
}
