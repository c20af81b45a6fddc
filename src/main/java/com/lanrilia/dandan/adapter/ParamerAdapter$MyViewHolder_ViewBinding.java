/*
 * Sets the group name TextView and the params LinearLayout of a ParamerAdapter row from the
 * inflated item_paramer view, and nulls both on unbind.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class ParamerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ParamerAdapter.MyViewHolder target;

  @UiThread
  public ParamerAdapter$MyViewHolder_ViewBinding(ParamerAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // params must be a LinearLayout in the layout, because ParamerAdapter adds child rows to it;
    // otherwise the lookup throws.
    target.params = Utils.findRequiredViewAsType(source, R.id.params, "field 'params'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParamerAdapter.MyViewHolder target = this.target;
    // Calling unbind again after the target was cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.params = null;
  }
}
