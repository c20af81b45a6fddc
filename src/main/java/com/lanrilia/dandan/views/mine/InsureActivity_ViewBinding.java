/*
 * Connects InsureActivity's annotated fields to the views in its layout and sends clicks on down1,
 * add1, down2 and add2 to onViewClicked. The constructor finds each required view in source, casts
 * it, and keeps the clickable ones so unbind can remove their listeners. unbind then clears every
 * field and may run only once.
 */
package com.lanrilia.dandan.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class InsureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the binder as spent.
   */
  private InsureActivity target;

  /**
   * Clickable views kept so that unbind can detach their listeners.
   */
  private View down1View;

  private View add1View;

  private View down2View;

  private View add2View;

  /**
   * Searches from the window's decor view, so the content layout must already be set.
   */
  @UiThread
  public InsureActivity_ViewBinding(InsureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsureActivity_ViewBinding(final InsureActivity target, View source) {
    this.target = target;

    View view;
    target.downimg1 = Utils.findRequiredViewAsType(source, R.id.downimg1, "field 'downimg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.down1, "field 'down1' and method 'onViewClicked'");
    target.down1 = Utils.castView(view, R.id.down1, "field 'down1'", TextView.class);
    down1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add1, "field 'add1' and method 'onViewClicked'");
    target.add1 = Utils.castView(view, R.id.add1, "field 'add1'", ImageView.class);
    add1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.downimg2 = Utils.findRequiredViewAsType(source, R.id.downimg2, "field 'downimg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.down2, "field 'down2' and method 'onViewClicked'");
    target.down2 = Utils.castView(view, R.id.down2, "field 'down2'", TextView.class);
    down2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add2, "field 'add2' and method 'onViewClicked'");
    target.add2 = Utils.castView(view, R.id.add2, "field 'add2'", ImageView.class);
    add2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downimg1 = null;
    target.down1 = null;
    target.add1 = null;
    target.downimg2 = null;
    target.down2 = null;
    target.add2 = null;
    target.layout1 = null;
    target.layout2 = null;

    down1View.setOnClickListener(null);
    down1View = null;
    add1View.setOnClickListener(null);
    add1View = null;
    down2View.setOnClickListener(null);
    down2View = null;
    add2View.setOnClickListener(null);
    add2View = null;
  }
}
