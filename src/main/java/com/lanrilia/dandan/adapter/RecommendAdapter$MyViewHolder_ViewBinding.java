/*
 * Connects a RecommendAdapter.MyViewHolder to one inflated row: the constructor fills the holder's
 * six view fields from that row and unbind clears them again. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's binary class name plus _ViewBinding.
 */
package com.lanrilia.dandan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.dandan.R;

public class RecommendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.MyViewHolder target;

  /**
   * Each lookup throws if the row has no view with that id or the view has the wrong class, so the
   * row layout must contain all six ids.
   */
  @UiThread
  public RecommendAdapter$MyViewHolder_ViewBinding(RecommendAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.sf = Utils.findRequiredViewAsType(source, R.id.sf, "field 'sf'", TextView.class);
    target.zjj = Utils.findRequiredViewAsType(source, R.id.zjj, "field 'zjj'", TextView.class);
    target.yg = Utils.findRequiredViewAsType(source, R.id.yg, "field 'yg'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ask = Utils.findRequiredViewAsType(source, R.id.ask, "field 'ask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAdapter.MyViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.sf = null;
    target.zjj = null;
    target.yg = null;
    target.name = null;
    target.ask = null;
  }
}
