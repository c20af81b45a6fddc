/*
 * Connects a BootPageActivity to its layout. It looks up the view with id in_viewpager once,
 * stores it in the activity's mIn_vp field as a ViewPager, and gives it a debouncing click
 * listener that forwards to the activity's onClick. The view is kept so unbind can detach that
 * listener.
 */
package com.lanrilia.dandan.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class BootPageActivity_ViewBinding implements Unbinder {
  private BootPageActivity target;

  private View view2131296620;

  @UiThread
  public BootPageActivity_ViewBinding(BootPageActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BootPageActivity_ViewBinding(final BootPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.in_viewpager, "field 'mIn_vp' and method 'onClick'");
    target.mIn_vp = Utils.castView(view, R.id.in_viewpager, "field 'mIn_vp'", ViewPager.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BootPageActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIn_vp = null;

    view2131296620.setOnClickListener(null);
    view2131296620 = null;
  }
}
