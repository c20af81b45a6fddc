/*
 * Looks up both lists under a source view, which the one-argument constructor takes from the
 * window's decor view, so it must run after the activity's content view is set.
 */
package com.lanrilia.dandan.views.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

/**
 * Binds DDSchoolActivity's tag strip and article list; unbind() nulls them, and a second call throws.
 */
public class DDSchoolActivity_ViewBinding implements Unbinder {
  private DDSchoolActivity target;

  @UiThread
  public DDSchoolActivity_ViewBinding(DDSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DDSchoolActivity_ViewBinding(DDSchoolActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a RecyclerView, naming the field
    // in the message; tagListview is resolved first.
    target.tagListview = Utils.findRequiredViewAsType(source, R.id.tag_listview, "field 'tagListview'", RecyclerView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DDSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagListview = null;
    target.listview = null;
  }
}
