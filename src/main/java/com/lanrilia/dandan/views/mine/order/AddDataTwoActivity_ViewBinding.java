/*
 * Binds AddDataTwoActivity's img1, img2, btn_next and load views to its fields and sends clicks on
 * the first three to onViewClicked. Each lookup requires the view to be present in the source
 * view. The clickable views are remembered so unbind can remove their listeners, and unbind can be
 * called only once.
 */
package com.lanrilia.dandan.views.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AddDataTwoActivity_ViewBinding implements Unbinder {
  private AddDataTwoActivity target;

  /**
   * These references outlive the target's fields, which lets unbind reach the views to clear their
   * click listeners.
   */
  private View view2131296609;

  private View view2131296611;

  private View view2131296386;

  @UiThread
  public AddDataTwoActivity_ViewBinding(AddDataTwoActivity target) {
    // The activity's decor view serves as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDataTwoActivity_ViewBinding(final AddDataTwoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    view2131296609 = view;
    // ButterKnife's debouncing listener filters clicks that arrive in rapid succession, so a
    // double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable, so only the field is assigned and no view is stored.
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDataTwoActivity target = this.target;
    // Calling unbind a second time throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.img2 = null;
    target.btnNext = null;
    target.load = null;

    // Clearing the listeners stops later clicks from reaching the activity.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
