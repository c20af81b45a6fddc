/*
 * Looks up the nine views OrderDetailsActivity declares with @BindView in the given root and
 * assigns them to its fields, failing if any id is missing or of another type. unbind clears all
 * nine fields and the target, and throws if it has already run.
 */
package com.lanrilia.dandan.views.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Defaults the root to the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or mistyped view can be traced to
    // that field.
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.djPrice = Utils.findRequiredViewAsType(source, R.id.dj_price, "field 'djPrice'", TextView.class);
    target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.sfPrice = Utils.findRequiredViewAsType(source, R.id.sf_price, "field 'sfPrice'", TextView.class);
    target.bcPrice = Utils.findRequiredViewAsType(source, R.id.bc_price, "field 'bcPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat call is caught by the check above.
    this.target = null;

    target.orderNo = null;
    target.time = null;
    target.state = null;
    target.img = null;
    target.djPrice = null;
    target.pay_time = null;
    target.layout1 = null;
    target.sfPrice = null;
    target.bcPrice = null;
  }
}
