/*
 * Binds the single name TextView of a ParamerTagAdapter row and nulls it again on unbind;
 * ButterKnife.bind in the holder constructs this class.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class ParamerTagAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ParamerTagAdapter.MyViewHolder target;

  @UiThread
  public ParamerTagAdapter$MyViewHolder_ViewBinding(ParamerTagAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParamerTagAdapter.MyViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
