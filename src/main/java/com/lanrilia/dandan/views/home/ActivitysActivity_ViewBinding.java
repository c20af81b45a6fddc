/*
 * Connects ActivitysActivity's four view fields to views under a root view and sends clicks on the
 * rule button to onViewClicked. Only that button's view is kept, so unbind can remove its listener
 * after clearing the fields. unbind may run only once.
 */
package com.lanrilia.dandan.views.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class ActivitysActivity_ViewBinding implements Unbinder {
  private ActivitysActivity target;

  private View view2131296376;

  @UiThread
  public ActivitysActivity_ViewBinding(ActivitysActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitysActivity_ViewBinding(final ActivitysActivity target, View source) {
    this.target = target;

    View view;
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    // Throws if the id is missing from the layout. The text names the field and method for the
    // error.
    view = Utils.findRequiredView(source, R.id.btn_guize, "field 'btn_guize' and method 'onViewClicked'");
    target.btn_guize = Utils.castView(view, R.id.btn_guize, "field 'btn_guize'", ImageView.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bgImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitysActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImg = null;
    target.btn_guize = null;
    target.listview = null;
    target.bgImg = null;

    // Detaching the listener stops the button from keeping a reference to the unbound activity.
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
