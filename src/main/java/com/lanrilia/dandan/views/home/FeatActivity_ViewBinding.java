/*
 * Connects FeatActivity's annotated view fields to the views in its layout and sends clicks on the
 * back view to onViewClicked. The one-argument constructor searches the window's decor view.
 * unbind clears every field and the listener, and may run only once.
 */
package com.lanrilia.dandan.views.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class FeatActivity_ViewBinding implements Unbinder {
  private FeatActivity target;

  /**
   * Holds the back view so unbind can remove the listener it was given.
   */
  private View view2131296313;

  @UiThread
  public FeatActivity_ViewBinding(FeatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatActivity_ViewBinding(final FeatActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception quoting the given description if the view is
    // missing or is of another type.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    // The back view is both stored in a field and given the click handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296313 = view;
    // The debouncing listener ignores repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.back = null;
    target.listview = null;
    target.title = null;

    // Removing the listener leaves the view no longer pointing back at the activity.
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
