/*
 * Binds GiftBagCActivity's open image and forwards each click to onViewClicked(). That handler
 * needs no view argument because open is the only clickable view. unbind removes the listener and
 * clears the field, and may be called once only.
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

public class GiftBagCActivity_ViewBinding implements Unbinder {
  private GiftBagCActivity target;

  private View openView;

  @UiThread
  public GiftBagCActivity_ViewBinding(GiftBagCActivity target) {
    // Looks views up under the window's decor view, so the content layout must be set first or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftBagCActivity_ViewBinding(final GiftBagCActivity target, View source) {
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
    GiftBagCActivity target = this.target;
    // Because the first call nulls target here, any repeated call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.open = null;

    openView.setOnClickListener(null);
    openView = null;
  }
}
