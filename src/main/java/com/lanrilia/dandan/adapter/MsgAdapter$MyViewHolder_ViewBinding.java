/*
 * Binds the title, content and time text views of a MsgAdapter row into the holder's
 * package-private fields and releases them on unbind.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class MsgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MsgAdapter.MyViewHolder target;

  @UiThread
  public MsgAdapter$MyViewHolder_ViewBinding(MsgAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when item_msg lacks the id or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.time = null;
  }
}
