/*
 * Connects FeatTopActivity's bg, topBg, back and listview fields to views in the layout and sends
 * clicks on back to onViewClicked. The one-argument constructor uses the window's decor view as
 * the search root. unbind nulls the fields and drops the listener, and throws if it is called
 * again.
 */
package com.lanrilia.dandan.views.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class FeatTopActivity_ViewBinding implements Unbinder {
  private FeatTopActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View view2131296313;

  @UiThread
  public FeatTopActivity_ViewBinding(FeatTopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatTopActivity_ViewBinding(final FeatTopActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, quoting the description, when a view is absent or of another type.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296313 = view;
    // Rapid repeat taps are debounced before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatTopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.topBg = null;
    target.back = null;
    target.listview = null;

    // Drops the listener so the view stops referring to the activity.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
