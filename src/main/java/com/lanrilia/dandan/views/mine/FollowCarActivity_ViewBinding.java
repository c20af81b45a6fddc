/*
 * Binds the list and count views of a FollowCarActivity by id, throwing if either is missing or of
 * the wrong type, and clears both fields in unbind. The target is nulled first, so a second unbind
 * throws IllegalStateException.
 */
package com.lanrilia.dandan.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class FollowCarActivity_ViewBinding implements Unbinder {
  private FollowCarActivity target;

  @UiThread
  public FollowCarActivity_ViewBinding(FollowCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowCarActivity_ViewBinding(FollowCarActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.count = null;
  }
}
