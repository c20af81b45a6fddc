/*
 * Binds GiftBagBActivity's open image and forwards its clicks to onViewClicked(). That handler
 * takes no view because open is the only clickable view. unbind detaches the listener and clears
 * the field, and may run only once.
 */
package com.lanrilia.dandan.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class GiftBagBActivity_ViewBinding implements Unbinder {
  private GiftBagBActivity target;

  private View openView;

  @UiThread
  public GiftBagBActivity_ViewBinding(GiftBagBActivity target) {
    // Searches from the window's decor view, so the layout must already be set or the required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftBagBActivity_ViewBinding(final GiftBagBActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", ImageView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftBagBActivity target = this.target;
    // A second call finds target null and throws, because the first call cleared it here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.open = null;

    openView.setOnClickListener(null);
    openView = null;
  }
}
