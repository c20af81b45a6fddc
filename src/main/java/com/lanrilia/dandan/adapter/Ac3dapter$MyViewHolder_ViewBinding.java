/*
 * Connects an Ac3dapter.MyViewHolder to the views of one row. The constructor finds seven views by
 * id and stores them in the holder: icon, car image, three texts and the two containers that
 * Ac3dapter shows one at a time. unbind nulls all seven fields.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class Ac3dapter$MyViewHolder_ViewBinding implements Unbinder {
  private Ac3dapter.MyViewHolder target;

  @UiThread
  public Ac3dapter$MyViewHolder_ViewBinding(Ac3dapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The layout must hold
    // every id even though each row shows only one of more and layout_public.
    target.smallImg = Utils.findRequiredViewAsType(source, R.id.small_img, "field 'smallImg'", ImageView.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.shoufu = Utils.findRequiredViewAsType(source, R.id.shoufu, "field 'shoufu'", TextView.class);
    target.yuegong = Utils.findRequiredViewAsType(source, R.id.yuegong, "field 'yuegong'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", RelativeLayout.class);
    target.layout_public = Utils.findRequiredViewAsType(source, R.id.layout_public, "field 'layout_public'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac3dapter.MyViewHolder target = this.target;
    // Once target is cleared, any further unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the holder's references to the row's views after bindings are cleared.
    target.smallImg = null;
    target.carImg = null;
    target.name = null;
    target.shoufu = null;
    target.yuegong = null;
    target.more = null;
    target.layout_public = null;
  }
}
