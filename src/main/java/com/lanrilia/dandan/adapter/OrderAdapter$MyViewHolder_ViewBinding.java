/*
 * Connects an order row's views to the fields of OrderAdapter.MyViewHolder for ButterKnife. The
 * constructor finds each view under the row's root by id and stores it in the holder. unbind
 * clears those same fields and drops the holder reference. The holder runs this through
 * ButterKnife.bind in its own constructor, so the fields are filled before any adapter code reads
 * them.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class OrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private OrderAdapter.MyViewHolder target;

  @UiThread
  public OrderAdapter$MyViewHolder_ViewBinding(OrderAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the inflated layout
    // or the view is not the given class. So a layout that lacks any one of these sixteen ids
    // stops holder creation at once.
    target.djLayout = Utils.findRequiredViewAsType(source, R.id.dj_layout, "field 'djLayout'", LinearLayout.class);
    target.sfLayout = Utils.findRequiredViewAsType(source, R.id.sf_layout, "field 'sfLayout'", LinearLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.dj = Utils.findRequiredViewAsType(source, R.id.dj, "field 'dj'", TextView.class);
    target.sf = Utils.findRequiredViewAsType(source, R.id.sf, "field 'sf'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.upData = Utils.findRequiredViewAsType(source, R.id.up_data, "field 'upData'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.see_order = Utils.findRequiredViewAsType(source, R.id.see_order, "field 'see_order'", TextView.class);
    target.deleteOrder = Utils.findRequiredViewAsType(source, R.id.delete_order, "field 'deleteOrder'", TextView.class);
    target.lianxizhuanyuan = Utils.findRequiredViewAsType(source, R.id.lianxizhuanyuan, "field 'lianxizhuanyuan'", TextView.class);
    target.applu_bag = Utils.findRequiredViewAsType(source, R.id.applu_bag, "field 'applu_bag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws instead of silently repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer references the row views after unbinding.
    target.djLayout = null;
    target.sfLayout = null;
    target.state = null;
    target.img = null;
    target.name = null;
    target.orderNo = null;
    target.dj = null;
    target.sf = null;
    target.time = null;
    target.upData = null;
    target.pay = null;
    target.sign = null;
    target.see_order = null;
    target.deleteOrder = null;
    target.lianxizhuanyuan = null;
    target.applu_bag = null;
  }
}
