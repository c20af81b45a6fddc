/*
 * Looks up TopActivity's two RecyclerViews by id into its fields and clears them on unbind. The
 * one-argument constructor searches the activity's decor view, and a second unbind throws.
 */
package com.lanrilia.dandan.views.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class TopActivity_ViewBinding implements Unbinder {
  private TopActivity target;

  @UiThread
  public TopActivity_ViewBinding(TopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopActivity_ViewBinding(TopActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not a RecyclerView, throws with the quoted field name.
    target.tagListview = Utils.findRequiredViewAsType(source, R.id.tag_listview, "field 'tagListview'", RecyclerView.class);
    target.topListview = Utils.findRequiredViewAsType(source, R.id.top_listview, "field 'topListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagListview = null;
    target.topListview = null;
  }
}
