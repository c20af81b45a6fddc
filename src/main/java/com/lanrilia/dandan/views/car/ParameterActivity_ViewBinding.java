/*
 * Fills ParameterActivity's two RecyclerView fields, listview and tagListview, from the given view
 * tree, which defaults to the window's decor view; unbind() nulls both fields and its own target
 * reference.
 */
package com.lanrilia.dandan.views.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class ParameterActivity_ViewBinding implements Unbinder {
  private ParameterActivity target;

  @UiThread
  public ParameterActivity_ViewBinding(ParameterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParameterActivity_ViewBinding(ParameterActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or not a RecyclerView; the quoted field name goes into that
    // error message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.tagListview = Utils.findRequiredViewAsType(source, R.id.tag_listview, "field 'tagListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParameterActivity target = this.target;
    // A repeat unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tagListview = null;
  }
}
